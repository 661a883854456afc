/*
 * Connects the views of AboutXhXnActivity to its fields in the ButterKnife style. The constructor
 * looks up each required view in the source view by id and assigns it to the activity, failing if
 * a view is missing or has the wrong type. It also routes clicks on img_online_order to the
 * activity's OnClick through a debouncing listener. unbind nulls those fields and detaches the
 * listener, and throws if it is called a second time.
 */
package com.norvoria.motherandbaby.module.tools.xhxn.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvatra.framlib.commonwidget.MyWebView;
import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.norvoria.motherandbaby.R;

public class AboutXhXnActivity_ViewBinding implements Unbinder {
    private AboutXhXnActivity target;

    /**
     * Kept so that unbind can remove the click listener it installed.
     */
    private View viewImgOnlineOrder;

    @UiThread
    public AboutXhXnActivity_ViewBinding(final AboutXhXnActivity target, View source) {
        this.target = target;

        View view;
        target.ntb_about_xhxn = Utils.findRequiredViewAsType(source, R.id.ntb_about_xhxn, "field 'ntb_about_xhxn'", NormalTitleBar.class);
        target.ll_about_xhxn = Utils.findRequiredViewAsType(source, R.id.ll_about_xhxn, "field 'll_about_xhxn'", LinearLayout.class);
        target.srl_about_xhxn = Utils.findRequiredViewAsType(source, R.id.srl_about_xhxn, "field 'srl_about_xhxn'", RefreshLayout.class);
        target.web_about_xhxn = Utils.findRequiredViewAsType(source, R.id.web_about_xhxn, "field 'web_about_xhxn'", MyWebView.class);
        view = Utils.findRequiredView(source, R.id.img_online_order, "method 'OnClick'");
        viewImgOnlineOrder = view;
        // The debouncing listener drops a second click that arrives before the first one has been
        // handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });

    }

    @Override
    @CallSuper
    public void unbind() {
        AboutXhXnActivity target = this.target;
        // A null target marks bindings that are already cleared, so a repeated unbind fails rather
        // than silently passing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ntb_about_xhxn = null;
        target.ll_about_xhxn = null;
        target.srl_about_xhxn = null;
        target.web_about_xhxn = null;

        viewImgOnlineOrder.setOnClickListener(null);
        viewImgOnlineOrder = null;
    }
}
