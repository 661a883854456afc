/*
 * Binds the club details activity's views and click handlers from a root view, and later releases
 * them. The constructor looks up every view by id, stores it in the matching field of the
 * activity, and attaches debouncing click listeners to seven views. Every one of those listeners
 * calls the same target.OnClick(View). unbind() reverses this: it clears the activity's fields,
 * then detaches and forgets the seven clicked views. The two steps must be called in that order,
 * and unbind only once.
 */
package com.norvoria.motherandbaby.module.club.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvatra.framlib.commonwidget.bannerview.BannerViewPager;
import com.calvatra.framlib.commonwidget.flycotab.SlidingTabLayout;
import com.calvatra.framlib.commonwidget.vertical.VerticalGridView;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.norvoria.motherandbaby.R;

public class ClubDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity being filled in. unbind() sets it to null, and that null is how a second unbind
   * is detected and rejected.
   */
  private ClubDetailsActivity target;

  /**
   * Each view that gets a click listener is kept in its own field like this one, so unbind() can
   * remove that listener later without looking the view up again.
   */
  private View viewBusinessBack;

  private View viewBusinessShare;

  private View viewBusinessCoupon;

  private View viewBusinessCollect;

  private View viewCallClubTel;

  private View viewClubNavigation;

  /**
   * This view has no matching field in the activity. It is only kept here so unbind() can detach
   * its click handler.
   */
  private View viewCreateInfoLayout;

  @UiThread
  public ClubDetailsActivity_ViewBinding(final ClubDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.srl_club_business = Utils.findRequiredViewAsType(source, R.id.srl_club_business, "field 'srl_club_business'", SmartRefreshLayout.class);
    target.abl_club_business = Utils.findRequiredViewAsType(source, R.id.abl_club_business, "field 'abl_club_business'", AppBarLayout.class);
    target.rl_club_business_title = Utils.findRequiredViewAsType(source, R.id.rl_club_business_title, "field 'rl_club_business_title'", RelativeLayout.class);
    target.tv_club_business_title = Utils.findRequiredViewAsType(source, R.id.tv_club_business_title, "field 'tv_club_business_title'", TextView.class);
    // Views that need a listener are found and cast in two separate steps. The untyped View held
    // in `view` is then reused to remember the view and to attach the listener.
    view = Utils.findRequiredView(source, R.id.img_club_business_back, "field 'img_club_business_back' and method 'OnClick'");
    target.img_club_business_back = Utils.castView(view, R.id.img_club_business_back, "field 'img_club_business_back'", ImageView.class);
    viewBusinessBack = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick. Every
    // clickable view sends its click to the single method target.OnClick, so that method must tell
    // the views apart by the id of the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_club_business_share, "field 'img_club_business_share' and method 'OnClick'");
    target.img_club_business_share = Utils.castView(view, R.id.img_club_business_share, "field 'img_club_business_share'", ImageView.class);
    viewBusinessShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_club_business_coupon, "field 'img_club_business_coupon' and method 'OnClick'");
    target.img_club_business_coupon = Utils.castView(view, R.id.img_club_business_coupon, "field 'img_club_business_coupon'", ImageView.class);
    viewBusinessCoupon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_club_business_collect, "field 'img_club_business_collect' and method 'OnClick'");
    target.img_club_business_collect = Utils.castView(view, R.id.img_club_business_collect, "field 'img_club_business_collect'", ImageView.class);
    viewBusinessCollect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.bv_club_details_banner = Utils.findRequiredViewAsType(source, R.id.bv_club_details_banner, "field 'bv_club_details_banner'", BannerViewPager.class);
    target.tv_store_name = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tv_store_name'", TextView.class);
    target.img_store_type = Utils.findRequiredViewAsType(source, R.id.img_store_type, "field 'img_store_type'", ImageView.class);
    target.img_club_state = Utils.findRequiredViewAsType(source, R.id.img_club_state, "field 'img_club_state'", ImageView.class);
    target.tv_store_business_time = Utils.findRequiredViewAsType(source, R.id.tv_store_business_time, "field 'tv_store_business_time'", TextView.class);
    target.tv_club_area = Utils.findRequiredViewAsType(source, R.id.tv_club_area, "field 'tv_club_area'", TextView.class);
    target.tv_club_region = Utils.findRequiredViewAsType(source, R.id.tv_club_region, "field 'tv_club_region'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_call_club_tel, "field 'img_call_club_tel' and method 'OnClick'");
    target.img_call_club_tel = Utils.castView(view, R.id.img_call_club_tel, "field 'img_call_club_tel'", ImageView.class);
    viewCallClubTel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_club_navigation, "field 'img_club_navigation' and method 'OnClick'");
    target.img_club_navigation = Utils.castView(view, R.id.img_club_navigation, "field 'img_club_navigation'", ImageView.class);
    viewClubNavigation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.ll_club_elegant_display = Utils.findRequiredViewAsType(source, R.id.ll_club_elegant_display, "field 'll_club_elegant_display'", LinearLayout.class);
    // The id looked up here is gvsv_horizontal_view, not an id named after the field. Renaming
    // that id in the layout means changing this line, or the lookup will throw.
    target.gvsv_club_elegant_display = Utils.findRequiredViewAsType(source, R.id.gvsv_horizontal_view, "field 'gvsv_club_elegant_display'", VerticalGridView.class);
    target.ll_club_business_die = Utils.findRequiredViewAsType(source, R.id.ll_club_business_die, "field 'll_club_business_die'", LinearLayout.class);
    target.tv_club_die_count = Utils.findRequiredViewAsType(source, R.id.tv_club_die_count, "field 'tv_club_die_count'", TextView.class);
    target.vgv_club_business_clerk = Utils.findRequiredViewAsType(source, R.id.vgv_club_business_clerk, "field 'vgv_club_business_clerk'", VerticalGridView.class);
    target.tab_club_business = Utils.findRequiredViewAsType(source, R.id.tab_club_business, "field 'tab_club_business'", SlidingTabLayout.class);
    target.vp_club_business = Utils.findRequiredViewAsType(source, R.id.vp_club_business, "field 'vp_club_business'", ViewPager.class);
    // Only the click handler is bound here; no activity field receives this view.
    view = Utils.findRequiredView(source, R.id.rl_create_info_layout, "method 'OnClick'");
    viewCreateInfoLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ClubDetailsActivity target = this.target;
    // Calling unbind a second time throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every view reference in the activity, so the activity keeps no hold on the old view
    // tree once binding is released.
    target.srl_club_business = null;
    target.abl_club_business = null;
    target.rl_club_business_title = null;
    target.tv_club_business_title = null;
    target.img_club_business_back = null;
    target.img_club_business_share = null;
    target.img_club_business_coupon = null;
    target.img_club_business_collect = null;
    target.bv_club_details_banner = null;
    target.tv_store_name = null;
    target.img_store_type = null;
    target.img_club_state = null;
    target.tv_store_business_time = null;
    target.tv_club_area = null;
    target.tv_club_region = null;
    target.img_call_club_tel = null;
    target.img_club_navigation = null;
    target.ll_club_elegant_display = null;
    target.gvsv_club_elegant_display = null;
    target.ll_club_business_die = null;
    target.tv_club_die_count = null;
    target.vgv_club_business_clerk = null;
    target.tab_club_business = null;
    target.vp_club_business = null;

    // The listeners capture the activity through target, so each one is removed before its view
    // field is cleared. That breaks the link from a view that may outlive the activity.
    viewBusinessBack.setOnClickListener(null);
    viewBusinessBack = null;
    viewBusinessShare.setOnClickListener(null);
    viewBusinessShare = null;
    viewBusinessCoupon.setOnClickListener(null);
    viewBusinessCoupon = null;
    viewBusinessCollect.setOnClickListener(null);
    viewBusinessCollect = null;
    viewCallClubTel.setOnClickListener(null);
    viewCallClubTel = null;
    viewClubNavigation.setOnClickListener(null);
    viewClubNavigation = null;
    viewCreateInfoLayout.setOnClickListener(null);
    viewCreateInfoLayout = null;
  }
}
