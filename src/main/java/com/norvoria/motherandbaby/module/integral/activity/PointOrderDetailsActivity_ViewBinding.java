/*
 * Wires the activity's view fields to views found by id in a root view, and sends taps on the
 * operation and confirm-receipt buttons to the activity's OnClick. The constructor fills every
 * field and keeps the two clickable views so unbind can detach their listeners later. unbind nulls
 * all fields and listeners and may run only once; a second call throws.
 */
package com.norvoria.motherandbaby.module.integral.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvatra.framlib.commonwidget.NoScrollListview;
import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.norvoria.motherandbaby.R;

public class PointOrderDetailsActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity, set to null by unbind, which is how a repeated unbind is detected.
     */
    private PointOrderDetailsActivity target;
    /**
     * Kept only so unbind can remove the click listener it set on this view.
     */
    private View operationView;
    private View confirmReceiptView;

    @UiThread
    public PointOrderDetailsActivity_ViewBinding(PointOrderDetailsActivity target, View source) {
        this.target = target;
        target.ntb_order_details = Utils.findRequiredViewAsType(source, R.id.ntb_order_details, "field 'ntb_order_details'", NormalTitleBar.class);
        target.tv_remainder_time = Utils.findRequiredViewAsType(source, R.id.tv_remainder_time, "field 'tv_remainder_time'", TextView.class);
        // The operation button is looked up as a plain View first so the same reference can get
        // both the field cast and the click listener.
        operationView = Utils.findRequiredView(source, R.id.tv_proder_order_operation, "field 'tv_proder_order_operation' and method 'OnClick'");
        target.tv_proder_order_operation = Utils.castView(operationView, R.id.tv_proder_order_operation, "field 'tv_proder_order_operation'", TextView.class);
        // The debouncing listener filters rapid repeat taps before forwarding to OnClick, which
        // applies its own throttle as well.
        operationView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        target.tv_product_order_total_prices = Utils.findRequiredViewAsType(source, R.id.tv_product_order_total_prices, "field 'tv_product_order_total_prices'", TextView.class);
        target.tv_product_order_total_money = Utils.findRequiredViewAsType(source, R.id.tv_product_order_total_money, "field 'tv_product_order_total_money'", TextView.class);
        target.tv_quantity_goods = Utils.findRequiredViewAsType(source, R.id.tv_quantity_goods, "field 'tv_quantity_goods'", TextView.class);
        target.nslv_proder_order_details = Utils.findRequiredViewAsType(source, R.id.nslv_proder_order_details, "field 'nslv_proder_order_details'", NoScrollListview.class);
        target.brl_my_order_details = Utils.findRequiredViewAsType(source, R.id.brl_my_order_details, "field 'brl_my_order_details'", SmartRefreshLayout.class);
        target.tv_address_name = Utils.findRequiredViewAsType(source, R.id.tv_address_name, "field 'tv_address_name'", TextView.class);
        target.tv_address_phono = Utils.findRequiredViewAsType(source, R.id.tv_address_phono, "field 'tv_address_phono'", TextView.class);
        target.tv_address_details = Utils.findRequiredViewAsType(source, R.id.tv_address_details, "field 'tv_address_details'", TextView.class);
        target.tv_order_number = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tv_order_number'", TextView.class);
        target.tv_order_integral = Utils.findRequiredViewAsType(source, R.id.tv_order_integral, "field 'tv_order_integral'", TextView.class);
        target.tv_actual_integral = Utils.findRequiredViewAsType(source, R.id.tv_actual_integral, "field 'tv_actual_integral'", TextView.class);
        target.tv_order_state = Utils.findRequiredViewAsType(source, R.id.tv_order_state, "field 'tv_order_state'", TextView.class);
        confirmReceiptView = Utils.findRequiredView(source, R.id.tv_confirmation_receipt, "field 'tv_confirmation_receipt' and method 'OnClick'");
        target.tv_confirmation_receipt = Utils.castView(confirmReceiptView, R.id.tv_confirmation_receipt, "field 'tv_confirmation_receipt'", TextView.class);
        confirmReceiptView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PointOrderDetailsActivity target = this.target;
        // A second unbind finds target already null and throws, so bindings can be cleared only
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.ntb_order_details = null;
        target.tv_remainder_time = null;
        target.tv_proder_order_operation = null;
        target.tv_product_order_total_prices = null;
        target.tv_product_order_total_money = null;
        target.tv_quantity_goods = null;
        target.nslv_proder_order_details = null;
        target.brl_my_order_details = null;
        target.tv_address_name = null;
        target.tv_address_phono = null;
        target.tv_address_details = null;
        target.tv_order_number = null;
        target.tv_order_integral = null;
        target.tv_actual_integral = null;
        target.tv_order_state = null;
        target.tv_confirmation_receipt = null;
        // Removing the listeners drops their references to the activity, so the retained views no
        // longer hold onto it.
        operationView.setOnClickListener(null);
        operationView = null;
        confirmReceiptView.setOnClickListener(null);
        confirmReceiptView = null;
    }
}
