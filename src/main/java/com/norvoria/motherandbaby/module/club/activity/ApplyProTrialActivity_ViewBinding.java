/*
 * Wires ApplyProTrialActivity to its inflated layout. The constructor finds each required view in
 * source by id, casts it into the matching activity field, and attaches debouncing click listeners
 * that forward to the activity's OnClick. These listeners go on the address card, the
 * empty-address prompt and the apply button. The three clickable views are also kept here so
 * unbind can detach their listeners, while unbind nulls every field it set on the activity. unbind
 * may run only once.
 */
package com.norvoria.motherandbaby.module.club.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.norvoria.motherandbaby.R;

public class ApplyProTrialActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which marks the bindings as cleared.
     */
    private ApplyProTrialActivity target;

    /**
     * These three views are kept only so unbind can remove their click listeners.
     */
    private View rlAddressDataView;
    private View llAddressEmptyView;
    private View applyButtonView;

    @UiThread
    public ApplyProTrialActivity_ViewBinding(final ApplyProTrialActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the id is missing or the view has another type. The
        // quoted description is used in that error message.
        target.ntb_apply_pro_trial = Utils.findRequiredViewAsType(source, R.id.ntb_apply_pro_trial, "field 'ntb_apply_pro_trial'", NormalTitleBar.class);
        // This view backs both a field and the OnClick method, which is why the description names
        // both.
        View rlAddressView = Utils.findRequiredView(source, R.id.rl_appoint_address_data, "field 'rl_appoint_address_data' and method 'OnClick'");
        target.rl_appoint_address_data = Utils.castView(rlAddressView, R.id.rl_appoint_address_data, "field 'rl_appoint_address_data'", RelativeLayout.class);
        rlAddressDataView = rlAddressView;
        // Each DebouncingOnClickListener captures the final target and forwards the clicked view,
        // so OnClick can switch on its id.
        rlAddressView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.tv_address_user_name = Utils.findRequiredViewAsType(source, R.id.tv_address_user_name, "field 'tv_address_user_name'", TextView.class);
        target.tv_address_user_phone = Utils.findRequiredViewAsType(source, R.id.tv_address_user_phone, "field 'tv_address_user_phone'", TextView.class);
        target.tv_address_receiving_detail = Utils.findRequiredViewAsType(source, R.id.tv_address_receiving_detail, "field 'tv_address_receiving_detail'", TextView.class);
        View llAddrssEmptyView = Utils.findRequiredView(source, R.id.ll_appoint_address_empty, "field 'll_appoint_address_empty' and method 'OnClick'");
        target.ll_appoint_address_empty = Utils.castView(llAddrssEmptyView, R.id.ll_appoint_address_empty, "field 'll_appoint_address_empty'", LinearLayout.class);
        llAddressEmptyView = llAddrssEmptyView;
        llAddrssEmptyView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });

        // The apply button gets only a click listener; the activity has no field for it.
        applyButtonView = Utils.findRequiredView(source, R.id.tv_apply_pro_trial, "method 'OnClick'");
        applyButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ApplyProTrialActivity target = this.target;
        // A second unbind call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.ntb_apply_pro_trial = null;
        target.rl_appoint_address_data = null;
        target.tv_address_user_name = null;
        target.tv_address_user_phone = null;
        target.tv_address_receiving_detail = null;
        target.ll_appoint_address_empty = null;

        // Removing the listeners stops the views from holding the activity through the anonymous
        // listeners.
        rlAddressDataView.setOnClickListener(null);
        rlAddressDataView = null;
        llAddressEmptyView.setOnClickListener(null);
        llAddressEmptyView = null;
        applyButtonView.setOnClickListener(null);
        applyButtonView = null;
    }
}
