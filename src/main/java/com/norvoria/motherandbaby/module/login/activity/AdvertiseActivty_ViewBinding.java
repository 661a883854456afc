/*
 * Finds the activity's four views by id and assigns them to its bound fields; unbind later sets
 * those fields back to null. findRequiredViewAsType throws if an id is missing from the source
 * view or is bound to a different view type.
 */
package com.norvoria.motherandbaby.module.login.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvatra.framlib.commonwidget.MyWebView;
import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.norvoria.motherandbaby.R;

public class AdvertiseActivty_ViewBinding implements Unbinder {
    private AdvertiseActivty activity;


    @UiThread
    public AdvertiseActivty_ViewBinding(AdvertiseActivty activity, View source) {
        this.activity = activity;
        activity.ntb_docoment = Utils.findRequiredViewAsType(source, R.id.ntb_docoment,"field 'ntb_docoment'", NormalTitleBar.class);
        activity.web_docoment = Utils.findRequiredViewAsType(source, R.id.web_docoment,"field 'web_docoment'", MyWebView.class);
        activity.progress_webview = Utils.findRequiredViewAsType(source, R.id.progress_webview,"field 'progress_webview'", ProgressBar.class);
        activity.ll_common_web_data = Utils.findRequiredViewAsType(source, R.id.ll_common_web_data,"field 'll_common_web_data'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind(){
        AdvertiseActivty target = this.activity;
        // A second unbind finds the activity already null and throws, so each binding can be
        // unbound only once.
        if(target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.activity = null;
        target.ntb_docoment = null;
        target.web_docoment = null;
        target.progress_webview = null;
        target.ll_common_web_data = null;
    }
}
