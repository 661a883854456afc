/*
 * Binds ConfirmPaymentActivity's five views by resource id into its fields and sends taps on the
 * confirm-payment view to the activity's OnClick. unbind clears those fields and the listener, and
 * throws if it is called twice.
 */
package com.norvoria.motherandbaby.module.integral.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.norvoria.motherandbaby.R;

/**
 * 确认支付(积分商城)
 */
public class ConfirmPaymentActivity_ViewBinding implements Unbinder {
    private ConfirmPaymentActivity target;

    /**
     * Holds the confirm view itself so its click listener can be removed in unbind, independently
     * of the activity's field.
     */
    private View confirmPaymentView;

    @UiThread
    public ConfirmPaymentActivity_ViewBinding(final ConfirmPaymentActivity target, View source) {
        this.target = target;

        View view;
        target.ntb_confirm_payment = Utils.findRequiredViewAsType(source, R.id.ntb_confirm_payment, "field 'ntb_confirm_payment'", NormalTitleBar.class);
        target.tv_countdown_payment = Utils.findRequiredViewAsType(source, R.id.tv_countdown_payment, "field 'tv_countdown_payment'", TextView.class);
        target.tv_trade_no = Utils.findRequiredViewAsType(source, R.id.tv_trade_no, "field 'tv_trade_no'", TextView.class);
        target.tv_order_total_price = Utils.findRequiredViewAsType(source, R.id.tv_order_total_price, "field 'tv_order_total_price'", TextView.class);
        // The confirm view is looked up once, then cast into the activity's field and also reused
        // as the click source. One lookup serves both the field binding and the method binding.
        view = Utils.findRequiredView(source, R.id.tv_confirm_payment, "field 'tv_confirm_payment' and method 'OnClick'");
        target.tv_confirm_payment = Utils.castView(view, R.id.tv_confirm_payment, "field 'tv_confirm_payment'", TextView.class);
        confirmPaymentView = view;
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
        ConfirmPaymentActivity target = this.target;
        // target doubles as the "still bound" flag: it is copied to a local and nulled before the
        // fields are cleared, so a repeated unbind throws instead of working on cleared state.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ntb_confirm_payment = null;
        target.tv_countdown_payment = null;
        target.tv_trade_no = null;
        target.tv_order_total_price = null;
        target.tv_confirm_payment = null;

        confirmPaymentView.setOnClickListener(null);
        confirmPaymentView = null;
    }
}
