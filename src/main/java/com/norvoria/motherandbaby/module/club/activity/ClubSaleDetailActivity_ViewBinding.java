/*
 * Binds ClubSaleDetailActivity's fourteen view fields to the inflated layout by id and routes
 * clicks on four views to its onClick method. Each lookup throws if the id is missing or the view
 * has another type. The four click targets are kept in their own fields so unbind can detach their
 * listeners; only the cancel view is also one of the activity's fields. unbind nulls the fields,
 * detaches the listeners, and throws if called a second time.
 */
package com.norvoria.motherandbaby.module.club.activity;

import android.view.View;
import android.widget.LinearLayout;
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

public class ClubSaleDetailActivity_ViewBinding implements Unbinder {
  private ClubSaleDetailActivity target;

  /**
   * Kept only so unbind can remove the listener; the other three view fields below do the same for
   * views that have no field in the activity.
   */
  private View viewAfterSaleCancel;

  private View viewContactService;

  private View viewContactDie;

  private View viewTalkProcess;

  @UiThread
  public ClubSaleDetailActivity_ViewBinding(final ClubSaleDetailActivity target, View source) {
    this.target = target;

    // Reused for each click target; it holds the current view only long enough to attach its
    // listener and save it.
    View view;
    target.ntb_club_sale_detail = Utils.findRequiredViewAsType(source, R.id.ntb_club_sale_detail, "field 'ntb_club_sale_detail'", NormalTitleBar.class);
    target.srf_club_sale_detail = Utils.findRequiredViewAsType(source, R.id.srf_club_sale_detail, "field 'srf_club_sale_detail'", SmartRefreshLayout.class);
    target.tv_sale_detail_take_user = Utils.findRequiredViewAsType(source, R.id.tv_sale_detail_take_user, "field 'tv_sale_detail_take_user'", TextView.class);
    target.tv_sale_detail_take_time = Utils.findRequiredViewAsType(source, R.id.tv_sale_detail_take_time, "field 'tv_sale_detail_take_time'", TextView.class);
    target.rcimg_sale_detail_ablum = Utils.findRequiredViewAsType(source, R.id.rcimg_sale_detail_ablum, "field 'rcimg_sale_detail_ablum'", RoundedConnerImageView.class);
    target.tv_club_service_name = Utils.findRequiredViewAsType(source, R.id.tv_club_service_name, "field 'tv_club_service_name'", TextView.class);
    target.tv_sale_detail_appoint_time = Utils.findRequiredViewAsType(source, R.id.tv_sale_detail_appoint_time, "field 'tv_sale_detail_appoint_time'", TextView.class);
    target.tv_sale_detail_die_name = Utils.findRequiredViewAsType(source, R.id.tv_sale_detail_die_name, "field 'tv_sale_detail_die_name'", TextView.class);
    target.tv_sale_detail_reason_data = Utils.findRequiredViewAsType(source, R.id.tv_sale_detail_reason_data, "field 'tv_sale_detail_reason_data'", TextView.class);
    target.tv_sale_detail_apply_data = Utils.findRequiredViewAsType(source, R.id.tv_sale_detail_apply_data, "field 'tv_sale_detail_apply_data'", TextView.class);
    target.tv_sale_detail_no_data = Utils.findRequiredViewAsType(source, R.id.tv_sale_detail_no_data, "field 'tv_sale_detail_no_data'", TextView.class);
    // The cancel view is looked up once and then cast, so one View both fills the activity field
    // and receives the click listener.
    view = Utils.findRequiredView(source, R.id.tv_after_sale_cancela, "field 'tv_after_sale_cancela' and method 'onClick'");
    target.tv_after_sale_cancela = Utils.castView(view, R.id.tv_after_sale_cancela, "field 'tv_after_sale_cancela'", TextView.class);
    viewAfterSaleCancel = view;
    // ButterKnife's DebouncingOnClickListener drops further clicks until it re-enables itself on a
    // later main-loop pass; the activity's ClickThrottle check then applies its own per-id limit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_sale_detail_take_tip = Utils.findRequiredViewAsType(source, R.id.tv_sale_detail_take_tip, "field 'tv_sale_detail_take_tip'", TextView.class);
    target.ll_club_sale_detail_take = Utils.findRequiredViewAsType(source, R.id.ll_club_sale_detail_take, "field 'll_club_sale_detail_take'", LinearLayout.class);
    // The negotiation row, the two contact rows below and the cancel view all feed one onClick,
    // which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.rl_sale_detail_talk_process, "method 'onClick'");
    viewTalkProcess = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_contact_service, "method 'onClick'");
    viewContactService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_contact_die, "method 'onClick'");
    viewContactDie = view;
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
    ClubSaleDetailActivity target = this.target;
    // this.target is cleared right after this check, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ntb_club_sale_detail = null;
    target.srf_club_sale_detail = null;
    target.tv_sale_detail_take_user = null;
    target.tv_sale_detail_take_time = null;
    target.rcimg_sale_detail_ablum = null;
    target.tv_club_service_name = null;
    target.tv_sale_detail_appoint_time = null;
    target.tv_sale_detail_die_name = null;
    target.tv_sale_detail_reason_data = null;
    target.tv_sale_detail_apply_data = null;
    target.tv_sale_detail_no_data = null;
    target.tv_after_sale_cancela = null;
    target.tv_sale_detail_take_tip = null;
    target.ll_club_sale_detail_take = null;

    // Detaching the listeners means these views no longer reach the activity through the anonymous
    // listeners, which capture target.
    viewAfterSaleCancel.setOnClickListener(null);
    viewAfterSaleCancel = null;
    viewTalkProcess.setOnClickListener(null);
    viewTalkProcess = null;
    viewContactService.setOnClickListener(null);
    viewContactService = null;
    viewContactDie.setOnClickListener(null);
    viewContactDie = null;
  }
}
