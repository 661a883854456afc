/*
 * Assigns the web view and title bar from the source view to CommonWebViewActivity's fields.
 * unbind clears them and may run only once.
 */
package com.norvoria.motherandbaby.module.login.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvatra.framlib.commonwidget.MyWebView;
import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.norvoria.motherandbaby.R;

public class CommonWebViewActivity_ViewBinding implements Unbinder {
    private CommonWebViewActivity target;

    @UiThread
    public CommonWebViewActivity_ViewBinding(CommonWebViewActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or of the wrong type, so both views must exist in
        // the layout.
        target.wenzhang_web = Utils.findRequiredViewAsType(source, R.id.wenzhang_web, "field 'wenzhang_web'", MyWebView.class);
        target.ntb_web_details = Utils.findRequiredViewAsType(source, R.id.ntb_web_details, "field 'ntb_web_details'", NormalTitleBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CommonWebViewActivity target = this.target;
        // A null target means the bindings were already cleared, so a second call throws instead
        // of silently succeeding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.wenzhang_web = null;
        target.ntb_web_details = null;
    }
}
