/*
 * Binds AffirmPaymentActivity's annotated view fields by looking each id up in a source view and
 * checking its type. It also routes clicks on the address, confirm and customer-service views to
 * the activity's OnClick. unbind reverses both steps: it clears the fields and detaches the
 * listeners. Calling unbind a second time throws.
 */
package com.norvoria.motherandbaby.module.integral.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvatra.framlib.commonwidget.NoScrollListview;
import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.norvoria.motherandbaby.R;

public class AffirmPaymentActivity_ViewBinding implements Unbinder {
    /**
     * Cleared in unbind; a null here means the bindings were already released.
     */
    private AffirmPaymentActivity target;

    /**
     * The three clickable views are kept so unbind can remove their listeners; tv_link_service has
     * no field on the activity.
     */
    private View teplaceAddressView;

    private View affirmPaymentView;

    private View linkServiceView;

    @UiThread
    public AffirmPaymentActivity_ViewBinding(final AffirmPaymentActivity target, View source) {
        this.target = target;

        // Reused for each clickable view, because a click view must be kept both as a field and as
        // the listener holder.
        View view;
        // findRequiredViewAsType fails with the quoted description when the id is missing or the
        // view has another type.
        target.ntb_affirm_payment = Utils.findRequiredViewAsType(source, R.id.ntb_affirm_payment, "field 'ntb_affirm_payment'", NormalTitleBar.class);
        target.nslv_product_list = Utils.findRequiredViewAsType(source, R.id.nslv_product_list, "field 'nslv_product_list'", NoScrollListview.class);
        target.rl_receiving_address = Utils.findRequiredViewAsType(source, R.id.rl_receiving_address, "field 'rl_receiving_address'", RelativeLayout.class);
        target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
        target.tv_user_phone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tv_user_phone'", TextView.class);
        target.tv_receiving_address = Utils.findRequiredViewAsType(source, R.id.tv_receiving_address, "field 'tv_receiving_address'", TextView.class);
        // The description names both the field and the method, so a missing view reports both
        // uses.
        view = Utils.findRequiredView(source, R.id.tv_teplace_address, "field 'tv_teplace_address' and method 'OnClick'");
        target.tv_teplace_address = Utils.castView(view, R.id.tv_teplace_address, "field 'tv_teplace_address'", TextView.class);
        teplaceAddressView = view;
        // The debouncing listener drops clicks that come in too fast before OnClick runs, and
        // OnClick then applies its own ClickThrottle check on top.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        target.rl_service_data = Utils.findRequiredViewAsType(source, R.id.rl_service_data, "field 'rl_service_data'", RelativeLayout.class);
        target.tv_tip_goods = Utils.findRequiredViewAsType(source, R.id.tv_tip_goods, "field 'tv_tip_goods'", TextView.class);
        target.tv_available_integral = Utils.findRequiredViewAsType(source, R.id.tv_available_integral, "field 'tv_available_integral'", TextView.class);
        target.tv_after_settlement = Utils.findRequiredViewAsType(source, R.id.tv_after_settlement, "field 'tv_after_settlement'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_affirm_payment, "field 'tv_affirm_payment' and method 'OnClick'");
        target.tv_affirm_payment = Utils.castView(view, R.id.tv_affirm_payment, "field 'tv_affirm_payment'", TextView.class);
        affirmPaymentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        target.tv_product_nums = Utils.findRequiredViewAsType(source, R.id.tv_product_nums, "field 'tv_product_nums'", TextView.class);
        target.tv_product_points = Utils.findRequiredViewAsType(source, R.id.tv_product_points, "field 'tv_product_points'", TextView.class);
        target.byt_addirm_payment = Utils.findRequiredViewAsType(source, R.id.byt_addirm_payment, "field 'byt_addirm_payment'", RefreshLayout.class);
        // Only a listener is bound here; the activity has no field for this view.
        view = Utils.findRequiredView(source, R.id.tv_link_service, "method 'OnClick'");
        linkServiceView = view;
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
        // Copies the target to a local and nulls the member first, so any later call fails the
        // null check above.
        AffirmPaymentActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ntb_affirm_payment = null;
        target.nslv_product_list = null;
        target.rl_receiving_address = null;
        target.tv_user_name = null;
        target.tv_user_phone = null;
        target.tv_receiving_address = null;
        target.tv_teplace_address = null;
        target.rl_service_data = null;
        target.tv_tip_goods = null;
        target.tv_available_integral = null;
        target.tv_after_settlement = null;
        target.tv_affirm_payment = null;
        target.tv_product_nums = null;
        target.tv_product_points = null;
        target.byt_addirm_payment = null;

        // Removing the listeners stops the views from keeping the activity alive through the
        // anonymous click handlers.
        teplaceAddressView.setOnClickListener(null);
        teplaceAddressView = null;
        affirmPaymentView.setOnClickListener(null);
        affirmPaymentView = null;
        linkServiceView.setOnClickListener(null);
        linkServiceView = null;
    }
}
