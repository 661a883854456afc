/*
 * Connects PrizeOrderActivity's view fields to the views in its layout and routes clicks on the
 * two action buttons to its OnClick method. The constructor looks up each view by id in the source
 * view and casts it to the field's type. For the two clickable views it also keeps its own
 * reference so unbind can remove the listeners later. unbind nulls every field of the activity,
 * and it can run only once for each binding.
 */
package com.norvoria.motherandbaby.module.tools.lottery.activity;

import android.view.View;
import android.widget.LinearLayout;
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

public class PrizeOrderActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in; unbind sets it to null, and that null is how a second
   * unbind call is detected.
   */
  private PrizeOrderActivity target;

  /**
   * Kept apart from the activity's field so unbind can still detach the listener after it has
   * nulled that field.
   */
  private View viewPrizeOrderOperation;

  private View viewConfirmationReceipt;

  @UiThread
  public PrizeOrderActivity_ViewBinding(final PrizeOrderActivity target, View source) {
    this.target = target;

    View view;
    target.ntb_prize_order_details = Utils.findRequiredViewAsType(source, R.id.ntb_prize_order_details, "field 'ntb_prize_order_details'", NormalTitleBar.class);
    target.tv_remainder_time = Utils.findRequiredViewAsType(source, R.id.tv_remainder_time, "field 'tv_remainder_time'", TextView.class);
    // The clickable views are found first as plain View and then cast, so the same instance can be
    // stored for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_prize_order_operation, "field 'tv_prize_order_operation' and method 'OnClick'");
    target.tv_prize_order_operation = Utils.castView(view, R.id.tv_prize_order_operation, "field 'tv_prize_order_operation'", TextView.class);
    viewPrizeOrderOperation = view;
    // Clicks pass through DebouncingOnClickListener before reaching OnClick, where ClickThrottle
    // adds a second per-id check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    target.ll_prize_order_details = Utils.findRequiredViewAsType(source, R.id.ll_prize_order_details, "field 'll_prize_order_details'", LinearLayout.class);
    target.nslv_prize_order_details = Utils.findRequiredViewAsType(source, R.id.nslv_prize_order_details, "field 'nslv_prize_order_details'", NoScrollListview.class);
    target.srl_prize_order_details = Utils.findRequiredViewAsType(source, R.id.srl_prize_order_details, "field 'srl_prize_order_details'", RefreshLayout.class);
    target.tv_address_name = Utils.findRequiredViewAsType(source, R.id.tv_address_name, "field 'tv_address_name'", TextView.class);
    target.tv_address_phono = Utils.findRequiredViewAsType(source, R.id.tv_address_phono, "field 'tv_address_phono'", TextView.class);
    target.tv_address_details = Utils.findRequiredViewAsType(source, R.id.tv_address_details, "field 'tv_address_details'", TextView.class);
    target.tv_order_number = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tv_order_number'", TextView.class);
    target.tv_order_state = Utils.findRequiredViewAsType(source, R.id.tv_order_state, "field 'tv_order_state'", TextView.class);
    target.tv_quantity_goods = Utils.findRequiredViewAsType(source, R.id.tv_quantity_goods, "field 'tv_quantity_goods'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirmation_receipt, "field 'tv_confirmation_receipt' and method 'OnClick'");
    target.tv_confirmation_receipt = Utils.castView(view, R.id.tv_confirmation_receipt, "field 'tv_confirmation_receipt'", TextView.class);
    viewConfirmationReceipt = view;
    // Same routing as the operation button: both views share the activity's OnClick, which
    // switches on the view id.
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
    PrizeOrderActivity target = this.target;
    // A second call finds target already null and throws IllegalStateException instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ntb_prize_order_details = null;
    target.tv_remainder_time = null;
    target.tv_prize_order_operation = null;
    target.ll_prize_order_details = null;
    target.nslv_prize_order_details = null;
    target.srl_prize_order_details = null;
    target.tv_address_name = null;
    target.tv_address_phono = null;
    target.tv_address_details = null;
    target.tv_order_number = null;
    target.tv_order_state = null;
    target.tv_quantity_goods = null;
    target.tv_confirmation_receipt = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer reach it.
    viewPrizeOrderOperation.setOnClickListener(null);
    viewPrizeOrderOperation = null;
    viewConfirmationReceipt.setOnClickListener(null);
    viewConfirmationReceipt = null;
  }
}
