/*
 * Connects PurchaseServiceActivity's annotated fields to views in the given source view, and
 * routes clicks on the coupon row and the purchase button to the activity's OnClick. The
 * constructor looks up each view by id and fails if a view is missing or has the wrong type.
 * unbind reverses this exactly once by clearing the fields and detaching both click listeners.
 */
package com.norvoria.motherandbaby.module.consulta.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.norvoria.motherandbaby.R;

/**
 * @desc : 购买服务页面init
 */
public class PurchaseServiceActivity_ViewBinding implements Unbinder {
  private PurchaseServiceActivity target;

  /**
   * Kept only so unbind can remove the purchase button's listener.
   */
  private View purchaseServiceView;

  /**
   * Kept only so unbind can remove the coupon row's listener; the same view is also stored in
   * rl_coupon_layout.
   */
  private View couponLayoutView;

  @UiThread
  public PurchaseServiceActivity_ViewBinding(final PurchaseServiceActivity target, View source) {
    this.target = target;

    View view;
    target.ntb_purchase_service = Utils.findRequiredViewAsType(source, R.id.ntb_purchase_service, "field 'ntb_purchase_service'", NormalTitleBar.class);
    target.tv_service_type = Utils.findRequiredViewAsType(source, R.id.tv_service_type, "field 'tv_service_type'", TextView.class);
    target.tv_expert_name = Utils.findRequiredViewAsType(source, R.id.tv_expert_name, "field 'tv_expert_name'", TextView.class);
    target.tv_service_amount = Utils.findRequiredViewAsType(source, R.id.tv_service_amount, "field 'tv_service_amount'", TextView.class);
    // The coupon row is both a field and a click source, so it is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.rl_coupon_layout, "field 'rl_coupon_layout' and method 'OnClick'");
    target.rl_coupon_layout = Utils.castView(view, R.id.rl_coupon_layout, "field 'rl_coupon_layout'", RelativeLayout.class);
    couponLayoutView = view;
    // Clicks pass through ButterKnife's debouncing listener before reaching OnClick, which
    // throttles again by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    target.tv_coupon_value = Utils.findRequiredViewAsType(source, R.id.tv_coupon_value, "field 'tv_coupon_value'", TextView.class);
    target.rl_coupon_amount_layout = Utils.findRequiredViewAsType(source, R.id.rl_coupon_amount_layout, "field 'rl_coupon_amount_layout'", RelativeLayout.class);
    target.tv_coupon_amount = Utils.findRequiredViewAsType(source, R.id.tv_coupon_amount, "field 'tv_coupon_amount'", TextView.class);
    target.tv_pay_value = Utils.findRequiredViewAsType(source, R.id.tv_pay_value, "field 'tv_pay_value'", TextView.class);
    // The purchase button has no field; it is bound only for its click.
    view = Utils.findRequiredView(source, R.id.tv_purchase_service, "method 'OnClick'");
    purchaseServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PurchaseServiceActivity target = this.target;
    // Calling unbind a second time throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what makes any later unbind call fail fast.
    this.target = null;

    target.ntb_purchase_service = null;
    target.tv_service_type = null;
    target.tv_expert_name = null;
    target.tv_service_amount = null;
    target.rl_coupon_layout = null;
    target.tv_coupon_value = null;
    target.rl_coupon_amount_layout = null;
    target.tv_coupon_amount = null;
    target.tv_pay_value = null;

    // Removing the listeners drops their references to the activity after the views are released.
    couponLayoutView.setOnClickListener(null);
    couponLayoutView = null;
    purchaseServiceView.setOnClickListener(null);
    purchaseServiceView = null;
  }
}
