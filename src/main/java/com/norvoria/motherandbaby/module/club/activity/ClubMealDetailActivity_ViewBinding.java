/*
 * Wires a ClubMealDetailActivity to the views of its already-inflated layout through Butter Knife.
 * The constructor looks up each required view by id, stores it in the activity's fields, and
 * attaches click listeners that all forward to the activity's single onClick method. The binder
 * keeps the activity and the six clickable views so that unbind can later clear the activity's
 * view fields and detach every listener. The constructor must run first, and unbind may run only
 * once per instance.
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

import com.calvatra.framlib.commonwidget.MyWebView;
import com.calvatra.framlib.commonwidget.NoScrollListview;
import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.calvatra.framlib.commonwidget.bannerview.BannerViewPager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.view.starview.RatingBarView;

public class ClubMealDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and set back to null by unbind; a null value marks this binding as
   * already released.
   */
  private ClubMealDetailActivity target;

  /**
   * Each of the six View fields below holds a view that received a click listener, kept only so
   * unbind can remove that listener again.
   */
  private View commentMoreView;

  private View fetCouponsView;

  private View reservationServiceView;

  private View clubTelView;

  private View mealCollectView;

  private View clubDetailsView;

  /**
   * Runs on the UI thread; source is the root view to search, usually the activity's content view,
   * and every lookup is required, so a layout lacking any id aborts binding with an exception.
   */
  @UiThread
  public ClubMealDetailActivity_ViewBinding(final ClubMealDetailActivity target, View source) {
    this.target = target;

    // Reused for each of the six click bindings, since each one needs the raw View before or
    // instead of a typed field.
    View view;
    // Throws IllegalStateException if the id is absent or the view is not of the given class; the
    // quoted string names the field in that error message.
    target.ntb_club_meal_detail = Utils.findRequiredViewAsType(source, R.id.ntb_club_meal_detail, "field 'ntb_club_meal_detail'", NormalTitleBar.class);
    target.srf_club_meal_detail = Utils.findRequiredViewAsType(source, R.id.srf_club_meal_detail, "field 'srf_club_meal_detail'", SmartRefreshLayout.class);
    target.bv_club_meal_detail = Utils.findRequiredViewAsType(source, R.id.bv_club_meal_detail, "field 'bv_club_meal_detail'", BannerViewPager.class);
    target.tv_club_meal_name = Utils.findRequiredViewAsType(source, R.id.tv_club_meal_name, "field 'tv_club_meal_name'", TextView.class);
    target.img_club_certificate_one = Utils.findRequiredViewAsType(source, R.id.img_club_certificate_one, "field 'img_club_certificate_one'", ImageView.class);
    target.tv_club_meal_appoint_nums = Utils.findRequiredViewAsType(source, R.id.tv_club_meal_appoint_nums, "field 'tv_club_meal_appoint_nums'", TextView.class);
    target.rbv_club_meal_level = Utils.findRequiredViewAsType(source, R.id.rbv_club_meal_level, "field 'rbv_club_meal_level'", RatingBarView.class);
    target.tv_club_meal_level_num = Utils.findRequiredViewAsType(source, R.id.tv_club_meal_level_num, "field 'tv_club_meal_level_num'", TextView.class);
    target.ll_club_meal_comment_data = Utils.findRequiredViewAsType(source, R.id.ll_club_meal_comment_data, "field 'll_club_meal_comment_data'", LinearLayout.class);
    // Looked up untyped and then cast because this view is both an activity field and a click
    // source; the description names both uses for error reporting.
    view = Utils.findRequiredView(source, R.id.ll_club_meal_comment_more, "field 'll_club_meal_comment_more' and method 'onClick'");
    target.ll_club_meal_comment_more = Utils.castView(view, R.id.ll_club_meal_comment_more, "field 'll_club_meal_comment_more'", LinearLayout.class);
    commentMoreView = view;
    // DebouncingOnClickListener drops a repeat click that arrives before its reset runs on the
    // main thread, so one quick double tap reaches onClick once; the anonymous class captures
    // target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_club_meal_comment_title = Utils.findRequiredViewAsType(source, R.id.tv_club_meal_comment_title, "field 'tv_club_meal_comment_title'", TextView.class);
    target.tv_club_meal_comment_count = Utils.findRequiredViewAsType(source, R.id.tv_club_meal_comment_count, "field 'tv_club_meal_comment_count'", TextView.class);
    target.nslv_club_meal_comment_data = Utils.findRequiredViewAsType(source, R.id.nslv_club_meal_comment_data, "field 'nslv_club_meal_comment_data'", NoScrollListview.class);
    target.web_club_meal_introduce = Utils.findRequiredViewAsType(source, R.id.web_club_meal_introduce, "field 'web_club_meal_introduce'", MyWebView.class);
    target.rl_submit_appoint_time = Utils.findRequiredViewAsType(source, R.id.rl_submit_appoint_time, "field 'rl_submit_appoint_time'", RelativeLayout.class);
    target.img_club_meal_collect = Utils.findRequiredViewAsType(source, R.id.img_club_meal_collect, "field 'img_club_meal_collect'", ImageView.class);
    target.tv_club_meal_collect = Utils.findRequiredViewAsType(source, R.id.tv_club_meal_collect, "field 'tv_club_meal_collect'", TextView.class);
    // Same pattern as the comment-more view: this view is stored on the activity and also forwards
    // clicks.
    view = Utils.findRequiredView(source, R.id.ll_fet_coupons, "field 'll_fet_coupons' and method 'onClick'");
    target.ll_fet_coupons = Utils.castView(view, R.id.ll_fet_coupons, "field 'll_fet_coupons'", LinearLayout.class);
    fetCouponsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // From here on, views are bound for clicks only and never stored on the activity; only this
    // binder keeps them.
    view = Utils.findRequiredView(source, R.id.tv_reservation_service, "method 'onClick'");
    reservationServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_club_tel, "method 'onClick'");
    clubTelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_club_meal_collect, "method 'onClick'");
    mealCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_club_details, "method 'onClick'");
    clubDetailsView = view;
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
    ClubMealDetailActivity target = this.target;
    // A second call finds target already null and fails instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets, so even if a later step throws, the binding counts as
    // released.
    this.target = null;

    // Nulling the activity's view fields stops it from holding onto the old view hierarchy after
    // release.
    target.ntb_club_meal_detail = null;
    target.srf_club_meal_detail = null;
    target.bv_club_meal_detail = null;
    target.tv_club_meal_name = null;
    target.img_club_certificate_one = null;
    target.tv_club_meal_appoint_nums = null;
    target.rbv_club_meal_level = null;
    target.tv_club_meal_level_num = null;
    target.ll_club_meal_comment_data = null;
    target.ll_club_meal_comment_more = null;
    target.tv_club_meal_comment_title = null;
    target.tv_club_meal_comment_count = null;
    target.nslv_club_meal_comment_data = null;
    target.web_club_meal_introduce = null;
    target.rl_submit_appoint_time = null;
    target.img_club_meal_collect = null;
    target.tv_club_meal_collect = null;
    target.ll_fet_coupons = null;

    // Removing each listener drops the captured activity reference from the view, so views that
    // outlive the activity cannot call its onClick.
    commentMoreView.setOnClickListener(null);
    commentMoreView = null;
    fetCouponsView.setOnClickListener(null);
    fetCouponsView = null;
    reservationServiceView.setOnClickListener(null);
    reservationServiceView = null;
    clubTelView.setOnClickListener(null);
    clubTelView = null;
    mealCollectView.setOnClickListener(null);
    mealCollectView = null;
    clubDetailsView.setOnClickListener(null);
    clubDetailsView = null;
  }
}
