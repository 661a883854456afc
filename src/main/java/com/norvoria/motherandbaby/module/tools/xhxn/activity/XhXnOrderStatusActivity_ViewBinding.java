/*
 * Binds the order result screen's five views from a root view into the activity's fields. It
 * routes clicks on the details button to the activity's OnClick. Each lookup requires its id to
 * exist with the given type. unbind undoes this once: it clears the fields, detaches the listener
 * and marks the binding cleared.
 */
package com.norvoria.motherandbaby.module.tools.xhxn.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.norvoria.motherandbaby.R;

public class XhXnOrderStatusActivity_ViewBinding implements Unbinder {
    private XhXnOrderStatusActivity target;

    /**
     * The details button, kept so unbind can remove the listener set on it.
     */
    private View seeOrderDetailsView;

    @UiThread
    public XhXnOrderStatusActivity_ViewBinding(final XhXnOrderStatusActivity target, View source) {
        this.target = target;

        View view;
        target.ntb_xhxn_order_status = Utils.findRequiredViewAsType(source, R.id.ntb_xhxn_order_status, "field 'ntb_xhxn_order_status'", NormalTitleBar.class);
        target.img_order_state = Utils.findRequiredViewAsType(source, R.id.img_order_state, "field 'img_order_state'", ImageView.class);
        target.tv_show_phone = Utils.findRequiredViewAsType(source, R.id.tv_show_phone, "field 'tv_show_phone'", TextView.class);
        // Fetched as a plain View first, so the same object serves as the typed field and as the
        // click target.
        view = Utils.findRequiredView(source, R.id.tv_see_order_details, "field 'tv_see_order_details' and method 'OnClick'");
        target.tv_see_order_details = Utils.castView(view, R.id.tv_see_order_details, "field 'tv_see_order_details'", TextView.class);
        seeOrderDetailsView = view;
        // The debouncing listener drops quick repeat taps before OnClick runs. OnClick then
        // applies its own throttle as well.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        target.tv_order_tip = Utils.findRequiredViewAsType(source, R.id.tv_order_tip, "field 'tv_order_tip'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        XhXnOrderStatusActivity target = this.target;
        // A second unbind finds target null and throws rather than clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ntb_xhxn_order_status = null;
        target.img_order_state = null;
        target.tv_show_phone = null;
        target.tv_see_order_details = null;
        target.tv_order_tip = null;

        // Clearing the listener stops the view from keeping the activity reachable through the
        // anonymous class.
        seeOrderDetailsView.setOnClickListener(null);
        seeOrderDetailsView = null;
    }
}
