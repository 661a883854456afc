/*
 * Assigns the four views the web document screen needs, looked up in the source view, to
 * CommonWebTvActivity's fields. No click listeners are attached. unbind nulls the fields once and
 * throws if called again.
 */
package com.norvoria.motherandbaby.module.login.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.norvoria.motherandbaby.R;

public class CommonWebTvActivity_ViewBinding implements Unbinder {
    private CommonWebTvActivity target;

    @UiThread
    public CommonWebTvActivity_ViewBinding(CommonWebTvActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or has the wrong view type, so binding fails fast
        // rather than leaving a null field for initViews to hit.
        target.ntb_docoment = Utils.findRequiredViewAsType(source, R.id.ntb_docoment, "field 'ntb_docoment'", NormalTitleBar.class);
        target.web_docoment = Utils.findRequiredViewAsType(source, R.id.web_docoment, "field 'web_docoment'", WebView.class);
        target.progress_webview = Utils.findRequiredViewAsType(source, R.id.progress_webview, "field 'progress_webview'", ProgressBar.class);
        target.ll_common_web_data = Utils.findRequiredViewAsType(source, R.id.ll_common_web_data, "field 'll_common_web_data'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CommonWebTvActivity target = this.target;
        // A cleared target means unbind already ran, so repeating it is reported as an error.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ntb_docoment = null;
        target.web_docoment = null;
        target.progress_webview = null;
        target.ll_common_web_data = null;
    }
}
