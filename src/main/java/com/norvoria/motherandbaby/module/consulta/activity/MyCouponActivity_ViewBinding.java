/*
 * Connects MyCouponActivity's three bound view fields to views in the inflated layout and clears
 * them on unbind. The constructor looks up each view by id and casts it to the field's type.
 * ButterKnife's findRequiredViewAsType throws if the id is absent and uses the quoted field
 * description in its message.
 */
package com.norvoria.motherandbaby.module.consulta.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.calvatra.framlib.commonwidget.flycotab.SlidingTabLayout;
import com.norvoria.motherandbaby.R;

public class MyCouponActivity_ViewBinding implements Unbinder {
  private MyCouponActivity target;

  @UiThread
  public MyCouponActivity_ViewBinding(MyCouponActivity target, View source) {
    this.target = target;

    target.ntb_my_coupon = Utils.findRequiredViewAsType(source, R.id.ntb_my_coupon, "field 'ntb_my_coupon'", NormalTitleBar.class);
    target.tab_my_coupon = Utils.findRequiredViewAsType(source, R.id.tab_my_coupon, "field 'tab_my_coupon'", SlidingTabLayout.class);
    target.vp_my_coupon = Utils.findRequiredViewAsType(source, R.id.vp_my_coupon, "field 'vp_my_coupon'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCouponActivity target = this.target;
    // A second unbind finds target already null and throws, so unbind may be called at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ntb_my_coupon = null;
    target.tab_my_coupon = null;
    target.vp_my_coupon = null;
  }
}
