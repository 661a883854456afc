/*
 * Looks up the order details screen's views inside a given root view and stores each one in the
 * matching field of the activity. It also wires the cancel-order text to the activity's OnClick.
 * The constructor does every lookup at once, so each listed id must exist in the layout with the
 * expected type, or binding fails before the activity can use any field. The binding's only state
 * is the activity and the cancel view. unbind drops both, clears the fields on the activity and
 * removes the click listener, and it may run once per binding.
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
import com.calvatra.framlib.commonwidget.NoScrollListview;
import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.calvatra.framlib.commonwidget.RoundedConnerImageView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.norvoria.motherandbaby.R;

public class XhXnOrderDetailsActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled. unbind sets this to null, and that null marks the
     * binding as cleared.
     */
    private XhXnOrderDetailsActivity target;

    /**
     * Kept only so unbind can detach the click listener from this same view later.
     */
    private View cancelOrderView;

    /**
     * The target is final so the anonymous listener can call it. Each lookup searches under
     * source. The quoted text names the field in the exception thrown when a view is absent or of
     * another type; for example, a layout lacking tv_delivery_no stops binding at that lookup.
     */
    @UiThread
    public XhXnOrderDetailsActivity_ViewBinding(final XhXnOrderDetailsActivity target, View source) {
        this.target = target;

        View view;
        target.ntb_xhxn_order_details = Utils.findRequiredViewAsType(source, R.id.ntb_xhxn_order_details, "field 'ntb_xhxn_order_details'", NormalTitleBar.class);
        target.ll_xhxn_order_details = Utils.findRequiredViewAsType(source, R.id.ll_xhxn_order_details, "field 'll_xhxn_order_details'", LinearLayout.class);
        target.srf_order_details = Utils.findRequiredViewAsType(source, R.id.srf_order_details, "field 'srf_order_details'", RefreshLayout.class);
        target.tv_delivery_no = Utils.findRequiredViewAsType(source, R.id.tv_delivery_no, "field 'tv_delivery_no'", TextView.class);
        target.lv_state_order_details = Utils.findRequiredViewAsType(source, R.id.lv_state_order_details, "field 'lv_state_order_details'", NoScrollListview.class);
        target.tv_receiving_address_p = Utils.findRequiredViewAsType(source, R.id.tv_receiving_address_p, "field 'tv_receiving_address_p'", TextView.class);
        target.tv_receiving_address_detail = Utils.findRequiredViewAsType(source, R.id.tv_receiving_address_detail, "field 'tv_receiving_address_detail'", TextView.class);
        target.tv_address_user_name = Utils.findRequiredViewAsType(source, R.id.tv_address_user_name, "field 'tv_address_user_name'", TextView.class);
        target.tv_address_user_phone = Utils.findRequiredViewAsType(source, R.id.tv_address_user_phone, "field 'tv_address_user_phone'", TextView.class);
        target.rcimg_order_img = Utils.findRequiredViewAsType(source, R.id.rcimg_order_img, "field 'rcimg_order_img'", RoundedConnerImageView.class);
        target.tv_order_product_name = Utils.findRequiredViewAsType(source, R.id.tv_order_product_name, "field 'tv_order_product_name'", TextView.class);
        target.tv_order_sku_price = Utils.findRequiredViewAsType(source, R.id.tv_order_sku_price, "field 'tv_order_sku_price'", TextView.class);
        target.tv_order_meal_num = Utils.findRequiredViewAsType(source, R.id.tv_order_meal_num, "field 'tv_order_meal_num'", TextView.class);
        target.rcimv_xhxn_gift_detail = Utils.findRequiredViewAsType(source, R.id.rcimv_xhxn_gift_detail, "field 'rcimv_xhxn_gift_detail'", RoundedConnerImageView.class);
        target.tv_order_delivery_data = Utils.findRequiredViewAsType(source, R.id.tv_order_delivery_data, "field 'tv_order_delivery_data'", TextView.class);
        target.tv_order_product_num = Utils.findRequiredViewAsType(source, R.id.tv_order_product_num, "field 'tv_order_product_num'", TextView.class);
        target.tv_order_price_data = Utils.findRequiredViewAsType(source, R.id.tv_order_price_data, "field 'tv_order_price_data'", TextView.class);
        target.tv_order_msg_data = Utils.findRequiredViewAsType(source, R.id.tv_order_msg_data, "field 'tv_order_msg_data'", TextView.class);
        target.tv_order_detail_state = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_state, "field 'tv_order_detail_state'", TextView.class);
        // The cancel view is fetched as a plain View first because it has two roles, typed field
        // and click target, and the description mentions both.
        view = Utils.findRequiredView(source, R.id.tv_cancel_order, "field 'tv_cancel_order' and method 'OnClick'");
        // castView checks the type on its own, so the same View object can still take the listener
        // below.
        target.tv_cancel_order = Utils.castView(view, R.id.tv_cancel_order, "field 'tv_cancel_order'", TextView.class);
        cancelOrderView = view;
        // Clicks pass through a debouncing listener that drops fast repeat taps. They then reach
        // target.OnClick with the clicked view, so OnClick can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        target.rl_order_detail_confirm = Utils.findRequiredViewAsType(source, R.id.rl_order_detail_confirm, "field 'rl_order_detail_confirm'", RelativeLayout.class);
        target.rl_order_gift = Utils.findRequiredViewAsType(source, R.id.rl_order_gift, "field 'rl_order_gift'", RelativeLayout.class);
        target.rl_order_detail_service = Utils.findRequiredViewAsType(source, R.id.rl_order_detail_service, "field 'rl_order_detail_service'", RelativeLayout.class);
        target.tv_order_detail_service_cycle = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_service_cycle, "field 'tv_order_detail_service_cycle'", TextView.class);
        target.nsgv_order_detail_service = Utils.findRequiredViewAsType(source, R.id.nsgv_order_detail_service, "field 'nsgv_order_detail_service'", NoScrollGridView.class);
        target.tv_order_detail_baby_bith_title = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_baby_bith_title, "field 'tv_order_detail_baby_bith_title'", TextView.class);
        target.tv_order_detail_baby_bith_content = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_baby_bith_content, "field 'tv_order_detail_baby_bith_content'", TextView.class);
        target.tv_order_detail_baby_relate_content = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_baby_relate_content, "field 'tv_order_detail_baby_relate_content'", TextView.class);
        target.tv_order_detail_phone_title = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_phone_title, "field 'tv_order_detail_phone_title'", TextView.class);
        target.tv_order_detail_phone_content = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_phone_content, "field 'tv_order_detail_phone_content'", TextView.class);
    }

    /**
     * Reads this.target and then sets it to null, so a second call throws IllegalStateException
     * instead of clearing twice. CallSuper requires any override to call this.
     */
    @Override
    @CallSuper
    public void unbind() {
        XhXnOrderDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Fields are set to null so the activity no longer holds its views after unbind. Any later
        // use of them sees null.
        target.ntb_xhxn_order_details = null;
        target.ll_xhxn_order_details = null;
        target.srf_order_details = null;
        target.tv_delivery_no = null;
        target.lv_state_order_details = null;
        target.tv_receiving_address_p = null;
        target.tv_receiving_address_detail = null;
        target.tv_address_user_name = null;
        target.tv_address_user_phone = null;
        target.rcimg_order_img = null;
        target.tv_order_product_name = null;
        target.tv_order_sku_price = null;
        target.tv_order_meal_num = null;
        target.rcimv_xhxn_gift_detail = null;
        target.tv_order_delivery_data = null;
        target.tv_order_product_num = null;
        target.tv_order_price_data = null;
        target.tv_order_msg_data = null;
        target.tv_order_detail_state = null;
        target.tv_cancel_order = null;
        target.rl_order_detail_confirm = null;
        target.rl_order_gift = null;
        target.rl_order_detail_service = null;
        target.tv_order_detail_service_cycle = null;
        target.nsgv_order_detail_service = null;
        target.tv_order_detail_baby_bith_title = null;
        target.tv_order_detail_baby_bith_content = null;
        target.tv_order_detail_baby_relate_content = null;
        target.tv_order_detail_phone_title = null;
        target.tv_order_detail_phone_content = null;

        // Removing the listener breaks the link from the view back to the activity that the
        // anonymous class holds. The view reference is then dropped too.
        cancelOrderView.setOnClickListener(null);
        cancelOrderView = null;
    }
}
