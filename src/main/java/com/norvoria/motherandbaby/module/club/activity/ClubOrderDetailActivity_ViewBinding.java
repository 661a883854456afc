/*
 * Wires the order detail layout to ClubOrderDetailActivity by looking up each required view under
 * `source` by id, casting it to the declared type and storing it in the activity's matching field.
 * The left, center and right text buttons are kept in fields and are also click targets. The
 * copy-code row is only a click target. All four forward taps to the activity's single `onClick`,
 * which must tell them apart by view id. Private `view*` fields keep the four clickable views so
 * that `unbind` can detach their listeners after the activity fields are cleared. `unbind` may run
 * once per binding; a second call throws.
 */
package com.norvoria.motherandbaby.module.club.activity;

import android.view.View;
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.norvoria.motherandbaby.R;

public class ClubOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; it is set to null in `unbind`, which is how a repeated `unbind` is
   * detected.
   */
  private ClubOrderDetailActivity target;

  /**
   * Kept here rather than read back from the activity because `unbind` nulls the activity fields
   * before it removes the listeners.
   */
  private View viewLeft;

  private View viewCenter;

  private View viewRight;

  /**
   * The copy-code view has no field on the activity, so this reference is the only way `unbind`
   * can reach it.
   */
  private View viewCodeCopy;

  /**
   * Must run on the UI thread: it touches views and installs listeners. A missing id or a view of
   * the wrong type throws an exception whose message includes the quoted description.
   */
  @UiThread
  public ClubOrderDetailActivity_ViewBinding(final ClubOrderDetailActivity target, View source) {
    this.target = target;

    // Reused for each clickable view in turn. Every listener below captures `target` rather than
    // this variable, so reassigning it does not affect earlier listeners.
    View view;
    target.ntb_club_order_details = Utils.findRequiredViewAsType(source, R.id.ntb_club_order_details, "field 'ntb_club_order_details'", NormalTitleBar.class);
    target.ll_club_order_detail = Utils.findRequiredViewAsType(source, R.id.ll_club_order_detail, "field 'll_club_order_detail'", LinearLayout.class);
    target.srf_club_order_details = Utils.findRequiredViewAsType(source, R.id.srf_club_order_details, "field 'srf_club_order_details'", SmartRefreshLayout.class);
    target.rl_show_order_detail_opera_view = Utils.findRequiredViewAsType(source, R.id.rl_show_order_detail_opera_view, "field 'rl_show_order_detail_opera_view'", RelativeLayout.class);
    // The description names both the field and the method, so a failure message shows that the
    // view is needed for both roles.
    view = Utils.findRequiredView(source, R.id.tv_club_order_detail_left, "field 'tv_club_order_detail_left' and method 'onClick'");
    target.tv_club_order_detail_left = Utils.castView(view, R.id.tv_club_order_detail_left, "field 'tv_club_order_detail_left'", TextView.class);
    viewLeft = view;
    // ButterKnife's debouncing listener filters rapid repeat taps before `doClick` is called. The
    // activity receives the tapped view itself, not a separate callback per button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Left, center and right all reach the same handler, so changing what a button does means
        // branching on `v.getId()` in the activity.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_club_order_detail_center, "field 'tv_club_order_detail_center' and method 'onClick'");
    target.tv_club_order_detail_center = Utils.castView(view, R.id.tv_club_order_detail_center, "field 'tv_club_order_detail_center'", TextView.class);
    viewCenter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_club_order_detail_right, "field 'tv_club_order_detail_right' and method 'onClick'");
    target.tv_club_order_detail_right = Utils.castView(view, R.id.tv_club_order_detail_right, "field 'tv_club_order_detail_right'", TextView.class);
    viewRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Everything from here through the order-number row is bound for display only: these views get
    // no listeners and need no entries in the `view*` fields.
    target.tv_club_order_detail_tip = Utils.findRequiredViewAsType(source, R.id.tv_club_order_detail_tip, "field 'tv_club_order_detail_tip'", TextView.class);
    target.img_club_order_detail_state = Utils.findRequiredViewAsType(source, R.id.img_club_order_detail_state, "field 'img_club_order_detail_state'", ImageView.class);
    target.tv_club_order_detail_title = Utils.findRequiredViewAsType(source, R.id.tv_club_order_detail_title, "field 'tv_club_order_detail_title'", TextView.class);
    target.tv_club_address_name = Utils.findRequiredViewAsType(source, R.id.tv_club_address_name, "field 'tv_club_address_name'", TextView.class);
    target.tv_club_address_phone = Utils.findRequiredViewAsType(source, R.id.tv_club_address_phone, "field 'tv_club_address_phone'", TextView.class);
    target.tv_club_address_detail = Utils.findRequiredViewAsType(source, R.id.tv_club_address_detail, "field 'tv_club_address_detail'", TextView.class);
    target.ll_service_exchange_code = Utils.findRequiredViewAsType(source, R.id.ll_service_exchange_code, "field 'll_service_exchange_code'", LinearLayout.class);
    target.img_service_exchange_code = Utils.findRequiredViewAsType(source, R.id.img_service_exchange_code, "field 'img_service_exchange_code'", ImageView.class);
    target.img_service_exchange_invalid = Utils.findRequiredViewAsType(source, R.id.img_service_exchange_invalid, "field 'img_service_exchange_invalid'", ImageView.class);
    target.tv_service_exchange_code = Utils.findRequiredViewAsType(source, R.id.tv_service_exchange_code, "field 'tv_service_exchange_code'", TextView.class);
    target.ll_club_update_time = Utils.findRequiredViewAsType(source, R.id.ll_club_update_time, "field 'll_club_update_time'", LinearLayout.class);
    target.tv_order_appoint_date_time = Utils.findRequiredViewAsType(source, R.id.tv_order_appoint_date_time, "field 'tv_order_appoint_date_time'", TextView.class);
    target.tv_club_order_detail_name = Utils.findRequiredViewAsType(source, R.id.tv_club_order_detail_name, "field 'tv_club_order_detail_name'", TextView.class);
    target.rcimg_club_order_detail_ablum = Utils.findRequiredViewAsType(source, R.id.rcimg_club_order_detail_ablum, "field 'rcimg_club_order_detail_ablum'", RoundedConnerImageView.class);
    target.tv_order_detail_service_name = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_service_name, "field 'tv_order_detail_service_name'", TextView.class);
    target.tv_order_detail_appoint_time = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_appoint_time, "field 'tv_order_detail_appoint_time'", TextView.class);
    target.tv_order_detail_die_name = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_die_name, "field 'tv_order_detail_die_name'", TextView.class);
    target.rl_order_coupon = Utils.findRequiredViewAsType(source, R.id.rl_order_coupon, "field 'rl_order_coupon'", RelativeLayout.class);
    target.tv_order_detail_coupon_data = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_coupon_data, "field 'tv_order_detail_coupon_data'", TextView.class);
    target.rl_club_order_time = Utils.findRequiredViewAsType(source, R.id.rl_club_order_time, "field 'rl_club_order_time'", RelativeLayout.class);
    target.tv_club_order_time = Utils.findRequiredViewAsType(source, R.id.tv_club_order_time, "field 'tv_club_order_time'", TextView.class);
    target.rl_club_recei_time = Utils.findRequiredViewAsType(source, R.id.rl_club_recei_time, "field 'rl_club_recei_time'", RelativeLayout.class);
    target.tv_club_recei_time = Utils.findRequiredViewAsType(source, R.id.tv_club_recei_time, "field 'tv_club_recei_time'", TextView.class);
    target.rl_club_complete_time = Utils.findRequiredViewAsType(source, R.id.rl_club_complete_time, "field 'rl_club_complete_time'", RelativeLayout.class);
    target.tv_club_complete_time = Utils.findRequiredViewAsType(source, R.id.tv_club_complete_time, "field 'tv_club_complete_time'", TextView.class);
    target.rl_club_cancel_time = Utils.findRequiredViewAsType(source, R.id.rl_club_cancel_time, "field 'rl_club_cancel_time'", RelativeLayout.class);
    target.tv_club_cancel_time = Utils.findRequiredViewAsType(source, R.id.tv_club_cancel_time, "field 'tv_club_cancel_time'", TextView.class);
    target.rl_club_close_time = Utils.findRequiredViewAsType(source, R.id.rl_club_close_time, "field 'rl_club_close_time'", RelativeLayout.class);
    target.tv_club_close_time = Utils.findRequiredViewAsType(source, R.id.tv_club_close_time, "field 'tv_club_close_time'", TextView.class);
    target.rl_club_order_no = Utils.findRequiredViewAsType(source, R.id.rl_club_order_no, "field 'rl_club_order_no'", RelativeLayout.class);
    target.tv_club_order_no = Utils.findRequiredViewAsType(source, R.id.tv_club_order_no, "field 'tv_club_order_no'", TextView.class);
    // Bound with `findRequiredView` and no cast, because only the click is needed: the description
    // mentions just the method, and no activity field is assigned.
    view = Utils.findRequiredView(source, R.id.ll_club_code_copy, "method 'onClick'");
    viewCodeCopy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ClubOrderDetailActivity target = this.target;
    // A second call finds `target` already null and fails here, before anything is touched twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields are cleared, so the guard above still holds if clearing is
    // interrupted.
    this.target = null;

    // Each field assigned in the constructor is nulled here. A view added to the constructor must
    // be added here too, or the activity keeps a reference to it.
    target.ntb_club_order_details = null;
    target.ll_club_order_detail = null;
    target.srf_club_order_details = null;
    target.rl_show_order_detail_opera_view = null;
    target.tv_club_order_detail_left = null;
    target.tv_club_order_detail_center = null;
    target.tv_club_order_detail_right = null;
    target.tv_club_order_detail_tip = null;
    target.img_club_order_detail_state = null;
    target.tv_club_order_detail_title = null;
    target.tv_club_address_name = null;
    target.tv_club_address_phone = null;
    target.tv_club_address_detail = null;
    target.ll_service_exchange_code = null;
    target.img_service_exchange_code = null;
    target.img_service_exchange_invalid = null;
    target.tv_service_exchange_code = null;
    target.ll_club_update_time = null;
    target.tv_order_appoint_date_time = null;
    target.tv_club_order_detail_name = null;
    target.rcimg_club_order_detail_ablum = null;
    target.tv_order_detail_service_name = null;
    target.tv_order_detail_appoint_time = null;
    target.tv_order_detail_die_name = null;
    target.rl_order_coupon = null;
    target.tv_order_detail_coupon_data = null;
    target.rl_club_order_time = null;
    target.tv_club_order_time = null;
    target.rl_club_recei_time = null;
    target.tv_club_recei_time = null;
    target.rl_club_complete_time = null;
    target.tv_club_complete_time = null;
    target.rl_club_cancel_time = null;
    target.tv_club_cancel_time = null;
    target.rl_club_close_time = null;
    target.tv_club_close_time = null;
    target.rl_club_order_no = null;
    target.tv_club_order_no = null;

    // Each anonymous listener captured `target`. Removing the listeners breaks the link from the
    // still-live views back to the activity.
    viewLeft.setOnClickListener(null);
    viewLeft = null;
    viewCenter.setOnClickListener(null);
    viewCenter = null;
    viewRight.setOnClickListener(null);
    viewRight = null;
    viewCodeCopy.setOnClickListener(null);
    viewCodeCopy = null;
  }
}
