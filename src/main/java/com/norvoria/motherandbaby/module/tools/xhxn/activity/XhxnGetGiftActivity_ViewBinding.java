/*
 * Connects XhxnGetGiftActivity to its layout and its click handling. The constructor finds each
 * required view by id, casts it into the activity's fields, and sends clicks on the address card,
 * the add-address prompt and the submit button to the activity's OnClick through debouncing
 * listeners. The three clicked views are also kept here so unbind can detach their listeners after
 * it clears the activity's view fields. A second unbind throws IllegalStateException because
 * target is cleared first.
 */
package com.norvoria.motherandbaby.module.tools.xhxn.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvatra.framlib.commonwidget.NoScrollGridView;
import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.norvoria.motherandbaby.R;

public class XhxnGetGiftActivity_ViewBinding implements Unbinder {
    private XhxnGetGiftActivity target;

    /**
     * Held so unbind can remove the listeners, including the one on the submit button, which has
     * no field in the activity.
     */
    private View viewReceviAddress;
    private View viewReceivingAddress;
    private View viewSubmitInfo;

    @UiThread
    public XhxnGetGiftActivity_ViewBinding(final XhxnGetGiftActivity target, View source) {
        this.target = target;

        View view;
        target.ntb_xhxn_get_gift = Utils.findRequiredViewAsType(source, R.id.ntb_xhxn_get_gift, "field 'ntb_xhxn_get_gift'", NormalTitleBar.class);
        target.ll_xhxn_get_gift = Utils.findRequiredViewAsType(source, R.id.ll_xhxn_get_gift, "field 'll_xhxn_get_gift'", LinearLayout.class);
        // One lookup serves both the field and the listener. The description names both uses, for
        // the error raised if the id is missing.
        view = Utils.findRequiredView(source, R.id.rl_recevi_address, "field 'rl_recevi_address' and method 'OnClick'");
        target.rl_recevi_address = Utils.castView(view, R.id.rl_recevi_address, "field 'rl_recevi_address'", RelativeLayout.class);
        viewReceviAddress = view;
        // The debouncing listener ignores a repeated click that comes in quick succession, so
        // rapid taps reach OnClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        target.tv_receiving_address_p = Utils.findRequiredViewAsType(source, R.id.tv_receiving_address_p, "field 'tv_receiving_address_p'", TextView.class);
        target.tv_receiving_address_detail = Utils.findRequiredViewAsType(source, R.id.tv_receiving_address_detail, "field 'tv_receiving_address_detail'", TextView.class);
        target.tv_address_user_name = Utils.findRequiredViewAsType(source, R.id.tv_address_user_name, "field 'tv_address_user_name'", TextView.class);
        target.tv_address_user_phone = Utils.findRequiredViewAsType(source, R.id.tv_address_user_phone, "field 'tv_address_user_phone'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_receiving_address, "field 'll_receiving_address' and method 'OnClick'");
        target.ll_receiving_address = Utils.castView(view, R.id.ll_receiving_address, "field 'll_receiving_address'", LinearLayout.class);
        viewReceivingAddress = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        target.gv_select_gift_data = Utils.findRequiredViewAsType(source, R.id.gv_select_gift_data, "field 'gv_select_gift_data'", NoScrollGridView.class);
        // The submit view is looked up only to attach the listener, and it is stored here rather
        // than in the activity.
        view = Utils.findRequiredView(source, R.id.tv_submit_info, "method 'OnClick'");
        viewSubmitInfo = view;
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
        XhxnGetGiftActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ntb_xhxn_get_gift = null;
        target.ll_xhxn_get_gift = null;
        target.rl_recevi_address = null;
        target.tv_receiving_address_p = null;
        target.tv_receiving_address_detail = null;
        target.tv_address_user_name = null;
        target.tv_address_user_phone = null;
        target.ll_receiving_address = null;
        target.gv_select_gift_data = null;

        // The listeners capture target, so detaching them leaves the views without a reference to
        // the activity.
        viewReceviAddress.setOnClickListener(null);
        viewReceviAddress = null;
        viewReceivingAddress.setOnClickListener(null);
        viewReceivingAddress = null;
        viewSubmitInfo.setOnClickListener(null);
        viewSubmitInfo = null;
    }
}
