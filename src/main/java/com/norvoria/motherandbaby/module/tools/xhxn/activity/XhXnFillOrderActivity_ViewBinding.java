/*
 * Binds the order-filling screen of XhXnFillOrderActivity. The constructor finds each view by id
 * under the given root and assigns most of them to fields of the activity. It also attaches
 * debouncing click listeners to six views, each of which passes the clicked view to the activity's
 * one OnClick method. Views that receive clicks are also kept in this binding's own fields, so
 * unbind can detach their listeners. unbind clears every activity field, removes the six
 * listeners, and can run only once.
 */
package com.norvoria.motherandbaby.module.tools.xhxn.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.calvatra.framlib.commonwidget.RoundedConnerImageView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.module.tools.xhxn.view.XhXnBabyBithView;

public class XhXnFillOrderActivity_ViewBinding implements Unbinder {
  private XhXnFillOrderActivity target;

  /**
   * References to the clickable views, held so unbind can remove their listeners, including views
   * the activity has no field for.
   */
  private View llReceivingAddressView;

  private View tvOrderPaymentView;

  private View rlReceviAddressView;

  private View rlBabyRelateTitleView;

  private View rlMomPhoneTitleView;

  private View tvRecondChangeProductView;

  @UiThread
  public XhXnFillOrderActivity_ViewBinding(final XhXnFillOrderActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: found once, cast into an activity field where there is one,
    // then given a listener.
    View view;
    target.ntb_xhxn_fill_title = Utils.findRequiredViewAsType(source, R.id.ntb_xhxn_fill_title, "field 'ntb_xhxn_fill_title'", NormalTitleBar.class);
    // findRequiredView throws if the id is absent. The description names both the field and the
    // OnClick method, so the error points at everything that needs this view.
    view = Utils.findRequiredView(source, R.id.rl_recevi_address, "field 'rl_recevi_address' and method 'OnClick'");
    // castView throws unless the found view is a RelativeLayout; that same view object then serves
    // as both the field and the listener holder.
    target.rl_recevi_address = Utils.castView(view, R.id.rl_recevi_address, "field 'rl_recevi_address'", RelativeLayout.class);
    rlReceviAddressView = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks, on any view using it, until
    // the main thread has finished handling the current one, so a fast double tap calls OnClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // target is final so the anonymous listener can capture it; clicks keep reaching this
        // activity until unbind detaches the listener.
        target.OnClick(v);
      }
    });
    target.tv_receiving_address_p = Utils.findRequiredViewAsType(source, R.id.tv_receiving_address_p, "field 'tv_receiving_address_p'", TextView.class);
    target.tv_receiving_address_detail = Utils.findRequiredViewAsType(source, R.id.tv_receiving_address_detail, "field 'tv_receiving_address_detail'", TextView.class);
    target.tv_address_user_name = Utils.findRequiredViewAsType(source, R.id.tv_address_user_name, "field 'tv_address_user_name'", TextView.class);
    target.tv_address_user_phone = Utils.findRequiredViewAsType(source, R.id.tv_address_user_phone, "field 'tv_address_user_phone'", TextView.class);
    // This view and rl_recevi_address both forward to OnClick, so OnClick receives clicks from
    // both ids.
    view = Utils.findRequiredView(source, R.id.ll_receiving_address, "field 'll_receiving_address' and method 'OnClick'");
    target.ll_receiving_address = Utils.castView(view, R.id.ll_receiving_address, "field 'll_receiving_address'", LinearLayout.class);
    llReceivingAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.rcimg_order_img = Utils.findRequiredViewAsType(source, R.id.rcimg_order_img, "field 'rcimg_order_img'", ImageView.class);
    target.tv_order_product_name = Utils.findRequiredViewAsType(source, R.id.tv_order_product_name, "field 'tv_order_product_name'", TextView.class);
    target.tv_order_sku_price = Utils.findRequiredViewAsType(source, R.id.tv_order_sku_price, "field 'tv_order_sku_price'", TextView.class);
    target.tv_order_meal_num = Utils.findRequiredViewAsType(source, R.id.tv_order_meal_num, "field 'tv_order_meal_num'", TextView.class);
    target.rl_order_gift = Utils.findRequiredViewAsType(source, R.id.rl_order_gift, "field 'rl_order_gift'", RelativeLayout.class);
    target.rcimv_xhxn_gift_detail = Utils.findRequiredViewAsType(source, R.id.rcimv_xhxn_gift_detail, "field 'rcimv_xhxn_gift_detail'", RoundedConnerImageView.class);
    target.tv_order_delivery_data = Utils.findRequiredViewAsType(source, R.id.tv_order_delivery_data, "field 'tv_order_delivery_data'", TextView.class);
    target.tv_order_product_num = Utils.findRequiredViewAsType(source, R.id.tv_order_product_num, "field 'tv_order_product_num'", TextView.class);
    target.tv_order_price_data = Utils.findRequiredViewAsType(source, R.id.tv_order_price_data, "field 'tv_order_price_data'", TextView.class);
    target.edt_order_msg = Utils.findRequiredViewAsType(source, R.id.edt_order_msg, "field 'edt_order_msg'", EditText.class);
    // Bound through the RefreshLayout interface, so any view implementing it passes the type
    // check.
    target.srf_fill_order = Utils.findRequiredViewAsType(source, R.id.srf_fill_order, "field 'srf_fill_order'", RefreshLayout.class);
    target.xxbv_show_bith_day = Utils.findRequiredViewAsType(source, R.id.xxbv_show_bith_day, "field 'xxbv_show_bith_day'", XhXnBabyBithView.class);
    target.tv_xhxn_recond_title = Utils.findRequiredViewAsType(source, R.id.tv_xhxn_recond_title, "field 'tv_xhxn_recond_title'", TextView.class);
    target.tv_xhxn_recond_content = Utils.findRequiredViewAsType(source, R.id.tv_xhxn_recond_content, "field 'tv_xhxn_recond_content'", TextView.class);
    target.rl_recond_product_data = Utils.findRequiredViewAsType(source, R.id.rl_recond_product_data, "field 'rl_recond_product_data'", RelativeLayout.class);
    target.rcimg_recond_img = Utils.findRequiredViewAsType(source, R.id.rcimg_recond_img, "field 'rcimg_recond_img'", ImageView.class);
    target.tv_recond_product_name = Utils.findRequiredViewAsType(source, R.id.tv_recond_product_name, "field 'tv_recond_product_name'", TextView.class);
    target.tv_baby_relate_select = Utils.findRequiredViewAsType(source, R.id.tv_baby_relate_select, "field 'tv_baby_relate_select'", TextView.class);
    target.ll_mom_phone_view = Utils.findRequiredViewAsType(source, R.id.ll_mom_phone_view, "field 'll_mom_phone_view'", LinearLayout.class);
    target.tv_relate_phone_select = Utils.findRequiredViewAsType(source, R.id.tv_relate_phone_select, "field 'tv_relate_phone_select'", TextView.class);
    target.ect_relate_phone = Utils.findRequiredViewAsType(source, R.id.ect_relate_phone, "field 'ect_relate_phone'", EditText.class);
    // Plain findRequiredView returns a View, so no type check is made and the field gets whatever
    // view has this id.
    target.view_line_phone = Utils.findRequiredView(source, R.id.view_line_phone, "field 'view_line_phone'");
    // From here on, views are looked up only for their clicks: the description names only the
    // method, and the activity gets no field for them.
    view = Utils.findRequiredView(source, R.id.tv_order_payment, "method 'OnClick'");
    tvOrderPaymentView = view;
    // The payment tap goes through the same debounced path, so an immediate second tap does not
    // reach OnClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_baby_relate_title, "method 'OnClick'");
    rlBabyRelateTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_mom_phone_title, "method 'OnClick'");
    rlMomPhoneTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_recond_change_product, "method 'OnClick'");
    tvRecondChangeProductView = view;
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
    XhXnFillOrderActivity target = this.target;
    // Reading and nulling target first means a second unbind throws rather than clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity holds no references to views of the layout, so any activity code
    // that runs after unbind finds these fields null.
    target.ntb_xhxn_fill_title = null;
    target.rl_recevi_address = null;
    target.tv_receiving_address_p = null;
    target.tv_receiving_address_detail = null;
    target.tv_address_user_name = null;
    target.tv_address_user_phone = null;
    target.ll_receiving_address = null;
    target.rcimg_order_img = null;
    target.tv_order_product_name = null;
    target.tv_order_sku_price = null;
    target.tv_order_meal_num = null;
    target.rl_order_gift = null;
    target.rcimv_xhxn_gift_detail = null;
    target.tv_order_delivery_data = null;
    target.tv_order_product_num = null;
    target.tv_order_price_data = null;
    target.edt_order_msg = null;
    target.srf_fill_order = null;
    target.xxbv_show_bith_day = null;
    target.tv_xhxn_recond_title = null;
    target.tv_xhxn_recond_content = null;
    target.rl_recond_product_data = null;
    target.rcimg_recond_img = null;
    target.tv_recond_product_name = null;
    target.tv_baby_relate_select = null;
    target.ll_mom_phone_view = null;
    target.tv_relate_phone_select = null;
    target.ect_relate_phone = null;
    target.view_line_phone = null;

    // Each listener holds the activity through the captured target, so removing the listeners cuts
    // that link from the views; the private references are dropped afterwards.
    rlReceviAddressView.setOnClickListener(null);
    rlReceviAddressView = null;
    llReceivingAddressView.setOnClickListener(null);
    llReceivingAddressView = null;
    tvOrderPaymentView.setOnClickListener(null);
    tvOrderPaymentView = null;
    rlBabyRelateTitleView.setOnClickListener(null);
    rlBabyRelateTitleView = null;
    rlMomPhoneTitleView.setOnClickListener(null);
    rlMomPhoneTitleView = null;
    tvRecondChangeProductView.setOnClickListener(null);
    tvRecondChangeProductView = null;
  }
}
