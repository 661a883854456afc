/*
 * Connects the layout's views to ActionProDetailsActivity. The constructor looks up each id in
 * source, casts the view to the field's type and stores it on the activity, then wires three
 * clickable views to the activity's OnClick. Because each lookup is required, every bound field is
 * non-null between construction and unbind. unbind reverses the work by nulling each view field
 * and detaching the three listeners, and it may run only once per binding.
 */
package com.norvoria.motherandbaby.module.club.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.calvatra.framlib.commonwidget.bannerview.BannerViewPager;
import com.calvatra.framlib.commonwidget.flycotab.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.norvoria.motherandbaby.R;

public class ActionProDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The target activity. unbind sets it to null, and that null is how a second unbind is detected.
   */
  private ActionProDetailsActivity activity;

  /**
   * view1 to view3 keep the clickable views so that unbind can remove their listeners after the
   * activity fields are cleared.
   */
  private View view1;

  private View view2;

  private View view3;

  @UiThread
  public ActionProDetailsActivity_ViewBinding(final ActionProDetailsActivity activity, View source) {
    this.activity = activity;

    // Each findRequiredViewAsType fails with a message naming the field when the id is missing or
    // the view has another type. A mismatch between layout and fields therefore surfaces at bind
    // time rather than as a later null.
    activity.ntb_action_product = Utils.findRequiredViewAsType(source, R.id.ntb_action_product, "field 'ntb_action_product'", NormalTitleBar.class);
    activity.srl_action_product = Utils.findRequiredViewAsType(source, R.id.srl_action_product, "field 'srl_action_product'", SmartRefreshLayout.class);
    activity.abl_action_product = Utils.findRequiredViewAsType(source, R.id.abl_action_product, "field 'abl_action_product'", AppBarLayout.class);
    activity.bv_action_product_pic = Utils.findRequiredViewAsType(source, R.id.bv_action_product_pic, "field 'bv_action_product_pic'", BannerViewPager.class);
    activity.tv_action_product_name = Utils.findRequiredViewAsType(source, R.id.tv_action_product_name, "field 'tv_action_product_name'", TextView.class);
    activity.tv_action_product_time = Utils.findRequiredViewAsType(source, R.id.tv_action_product_time, "field 'tv_action_product_time'", TextView.class);
    activity.tv_trial_quantity = Utils.findRequiredViewAsType(source, R.id.tv_trial_quantity, "field 'tv_trial_quantity'", TextView.class);
    activity.tv_applicants_quantity = Utils.findRequiredViewAsType(source, R.id.tv_applicants_quantity, "field 'tv_applicants_quantity'", TextView.class);
    activity.tv_xhxn_product_price = Utils.findRequiredViewAsType(source, R.id.tv_xhxn_product_price, "field 'tv_xhxn_product_price'", TextView.class);
    activity.tv_trial_rule = Utils.findRequiredViewAsType(source, R.id.tv_trial_rule, "field 'tv_trial_rule'", TextView.class);
    activity.tab_action_product_details = Utils.findRequiredViewAsType(source, R.id.tab_action_product_details, "field 'tab_action_product_details'", SlidingTabLayout.class);
    activity.vp_action_product_details = Utils.findRequiredViewAsType(source, R.id.vp_action_product_details, "field 'vp_action_product_details'", ViewPager.class);
    activity.tv_apply_product_time = Utils.findRequiredViewAsType(source, R.id.tv_apply_product_time, "field 'tv_apply_product_time'", TextView.class);
    // Clickable views are looked up first and cast second, so the failure message names both the
    // field and the OnClick method.
    view1 = Utils.findRequiredView(source, R.id.tv_apply_product, "field 'tv_apply_product' and method 'OnClick'");
    activity.tv_apply_product = Utils.castView(view1, R.id.tv_apply_product, "field 'tv_apply_product'", TextView.class);
    // All three listeners call the same OnClick, which switches on the view id.
    // DebouncingOnClickListener drops repeated clicks that arrive in quick succession before they
    // reach it.
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        activity.OnClick(view);
      }
    });
    activity.ll_action_product_info = Utils.findRequiredViewAsType(source, R.id.ll_action_product_info, "field 'll_action_product_info'", LinearLayout.class);
    view2 = Utils.findRequiredView(source, R.id.rl_trial_roster, "field 'rl_trial_roster' and method 'OnClick'");
    activity.rl_trial_roster = Utils.castView(view2, R.id.rl_trial_roster, "field 'rl_trial_roster'", RelativeLayout.class);
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        activity.OnClick(view);
      }
    });
    view3 = Utils.findRequiredView(source, R.id.rl_apply_record, "field 'rl_apply_record' and method 'OnClick'");
    activity.rl_apply_record = Utils.castView(view3, R.id.rl_apply_record, "field 'rl_apply_record'", RelativeLayout.class);
    view3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        activity.OnClick(view);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActionProDetailsActivity activity = this.activity;
    // A second unbind throws here instead of failing later on the already-null view fields.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing activity first marks this binding as used.
    this.activity = null;

    activity.ntb_action_product = null;
    activity.srl_action_product = null;
    activity.abl_action_product = null;
    activity.bv_action_product_pic = null;
    activity.tv_action_product_name = null;
    activity.tv_action_product_time = null;
    activity.tv_trial_quantity = null;
    activity.tv_applicants_quantity = null;
    activity.tv_xhxn_product_price = null;
    activity.tv_trial_rule = null;
    activity.tab_action_product_details = null;
    activity.vp_action_product_details = null;
    activity.tv_apply_product_time = null;
    activity.tv_apply_product = null;
    activity.ll_action_product_info = null;
    activity.rl_trial_roster = null;
    activity.rl_apply_record = null;

    // Listeners are detached before the references are dropped, so the views no longer hold
    // callbacks into the activity.
    view1.setOnClickListener(null);
    view1 = null;
    view2.setOnClickListener(null);
    view2 = null;
    view3.setOnClickListener(null);
    view3 = null;
  }
}
