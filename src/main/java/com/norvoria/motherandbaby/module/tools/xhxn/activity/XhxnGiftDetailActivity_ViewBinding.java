/*
 * Connects XhxnGiftDetailActivity's fields to the views in its inflated layout and routes three
 * clicks to its OnClick. The constructor looks up each id in source, checks its type and assigns
 * it to the matching field on target. The logistics row is both a field and a click target, while
 * the two copy buttons are click targets only. Views that get listeners are kept so unbind can
 * detach them, and unbind clears every field. The binder is built once after the layout exists and
 * may be unbound only once.
 */
package com.norvoria.motherandbaby.module.tools.xhxn.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.norvoria.motherandbaby.R;

public class XhxnGiftDetailActivity_ViewBinding implements Unbinder {

    /**
     * Set by the constructor and set to null by unbind. A null value marks that the bindings are
     * already cleared.
     */
    private XhxnGiftDetailActivity target;
    /**
     * Kept only so unbind can detach the listener from the logistics row.
     */
    private View logicJumpView;
    private View orderNumCopyView;
    private View logicNumCopyView;

    @UiThread
    public XhxnGiftDetailActivity_ViewBinding(final XhxnGiftDetailActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing from the layout or the view is not of
        // the given class. The quoted text names the field in that message.
        target.ntb_gift_order_detail = Utils.findRequiredViewAsType(source, R.id.ntb_gift_order_detail, "field 'ntb_gift_order_detail'", NormalTitleBar.class);
        target.sv_gift_order_detail = Utils.findRequiredViewAsType(source, R.id.sv_gift_order_detail, "field 'sv_gift_order_detail'", ScrollView.class);
        target.tv_gift_order_state = Utils.findRequiredViewAsType(source, R.id.tv_gift_order_state, "field 'tv_gift_order_state'", TextView.class);
        target.tv_gift_order_remark = Utils.findRequiredViewAsType(source, R.id.tv_gift_order_remark, "field 'tv_gift_order_remark'", TextView.class);
        target.ll_send_gift_data = Utils.findRequiredViewAsType(source, R.id.ll_send_gift_data, "field 'll_send_gift_data'", LinearLayout.class);
        target.tv_gift_order_num = Utils.findRequiredViewAsType(source, R.id.tv_gift_order_num, "field 'tv_gift_order_num'", TextView.class);
        target.tv_gift_order_creat_time = Utils.findRequiredViewAsType(source, R.id.tv_gift_order_creat_time, "field 'tv_gift_order_creat_time'", TextView.class);
        target.tv_gift_order_send_time = Utils.findRequiredViewAsType(source, R.id.tv_gift_order_send_time, "field 'tv_gift_order_send_time'", TextView.class);
        target.tv_gift_order_logic_num = Utils.findRequiredViewAsType(source, R.id.tv_gift_order_logic_num, "field 'tv_gift_order_logic_num'", TextView.class);
        target.img_gift_logic_pic = Utils.findRequiredViewAsType(source, R.id.img_gift_logic_pic, "field 'img_gift_logic_pic'", ImageView.class);
        target.tv_gift_logic_data = Utils.findRequiredViewAsType(source, R.id.tv_gift_logic_data, "field 'tv_gift_logic_data'", TextView.class);
        target.tv_gift_logic_time = Utils.findRequiredViewAsType(source, R.id.tv_gift_logic_time, "field 'tv_gift_logic_time'", TextView.class);
        // Fetched once as a plain view and then cast for the field, because the same view also
        // gets a click listener. The message names both uses.
        view = Utils.findRequiredView(source, R.id.rl_gift_order_logic_jump, "field 'rl_gift_order_logic_jump' and method 'OnClick'");
        target.rl_gift_order_logic_jump = Utils.castView(view, R.id.rl_gift_order_logic_jump, "field 'rl_gift_order_logic_jump'", RelativeLayout.class);
        logicJumpView = view;
        // Butterknife's DebouncingOnClickListener drops a click that arrives while an earlier one
        // is still pending, then passes the view to OnClick, which switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.OnClick(clicked);
            }
        });
        target.tv_receiving_address_p = Utils.findRequiredViewAsType(source, R.id.tv_receiving_address_p, "field 'tv_receiving_address_p'", TextView.class);
        target.tv_receiving_address_detail = Utils.findRequiredViewAsType(source, R.id.tv_receiving_address_detail, "field 'tv_receiving_address_detail'", TextView.class);
        target.tv_address_user_name = Utils.findRequiredViewAsType(source, R.id.tv_address_user_name, "field 'tv_address_user_name'", TextView.class);
        target.tv_address_user_phone = Utils.findRequiredViewAsType(source, R.id.tv_address_user_phone, "field 'tv_address_user_phone'", TextView.class);
        target.rcimg_order_img = Utils.findRequiredViewAsType(source, R.id.rcimg_order_img, "field 'rcimg_order_img'", ImageView.class);
        target.tv_order_product_name = Utils.findRequiredViewAsType(source, R.id.tv_order_product_name, "field 'tv_order_product_name'", TextView.class);
        target.tv_order_meal_num = Utils.findRequiredViewAsType(source, R.id.tv_order_meal_num, "field 'tv_order_meal_num'", TextView.class);
        // The copy buttons have no field on the activity. They are looked up only so the listener
        // can be attached.
        view = Utils.findRequiredView(source, R.id.tv_gift_order_num_copy, "method 'OnClick'");
        orderNumCopyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.OnClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_gift_order_logic_num_copy, "method 'OnClick'");
        logicNumCopyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.OnClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        XhxnGiftDetailActivity target = this.target;
        // A second call throws, since the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, the activity holds no references to these views, and any later use of the
        // fields sees null.
        target.ntb_gift_order_detail = null;
        target.sv_gift_order_detail = null;
        target.tv_gift_order_state = null;
        target.tv_gift_order_remark = null;
        target.ll_send_gift_data = null;
        target.tv_gift_order_num = null;
        target.tv_gift_order_creat_time = null;
        target.tv_gift_order_send_time = null;
        target.tv_gift_order_logic_num = null;
        target.img_gift_logic_pic = null;
        target.tv_gift_logic_data = null;
        target.tv_gift_logic_time = null;
        target.rl_gift_order_logic_jump = null;
        target.tv_receiving_address_p = null;
        target.tv_receiving_address_detail = null;
        target.tv_address_user_name = null;
        target.tv_address_user_phone = null;
        target.rcimg_order_img = null;
        target.tv_order_product_name = null;
        target.tv_order_meal_num = null;

        // Listeners are removed before the references are dropped, so the views no longer call
        // back into the activity.
        logicJumpView.setOnClickListener(null);
        logicJumpView = null;
        orderNumCopyView.setOnClickListener(null);
        orderNumCopyView = null;
        logicNumCopyView.setOnClickListener(null);
        logicNumCopyView = null;
    }
}
