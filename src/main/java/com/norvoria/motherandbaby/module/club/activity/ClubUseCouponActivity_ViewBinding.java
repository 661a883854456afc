/*
 * Binds ClubUseCouponActivity's view fields to the views found in the given source layout and
 * routes taps on the use-coupon button to target.OnClick; unbind clears the fields and detaches
 * that listener.
 */
package com.norvoria.motherandbaby.module.club.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.norvoria.motherandbaby.R;

public class ClubUseCouponActivity_ViewBinding implements Unbinder {
  private ClubUseCouponActivity target;

  /**
   * Held only so unbind can remove the click listener from the use-coupon button.
   */
  private View useCouponView;

  @UiThread
  public ClubUseCouponActivity_ViewBinding(final ClubUseCouponActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field, if the id is missing or the view has the
    // wrong type.
    target.ntb_club_coupon_use = Utils.findRequiredViewAsType(source, R.id.ntb_club_coupon_use, "field 'ntb_club_coupon_use'", NormalTitleBar.class);
    target.ll_club_coupon_use = Utils.findRequiredViewAsType(source, R.id.ll_club_coupon_use, "field 'll_club_coupon_use'", LinearLayout.class);
    target.tv_club_coupon_use_count = Utils.findRequiredViewAsType(source, R.id.tv_club_coupon_use_count, "field 'tv_club_coupon_use_count'", TextView.class);
    target.srf_club_coupon_use = Utils.findRequiredViewAsType(source, R.id.srf_club_coupon_use, "field 'srf_club_coupon_use'", SmartRefreshLayout.class);
    target.rv_club_coupon_use = Utils.findRequiredViewAsType(source, R.id.rv_club_coupon_use, "field 'rv_club_coupon_use'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_club_use_coupon, "method 'OnClick'");
    useCouponView = view;
    // The debouncing listener drops a click that arrives before the previous one was handled;
    // OnClick then applies its own per-id throttle.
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
    ClubUseCouponActivity target = this.target;
    // Unbinding twice throws, because target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ntb_club_coupon_use = null;
    target.ll_club_coupon_use = null;
    target.tv_club_coupon_use_count = null;
    target.srf_club_coupon_use = null;
    target.rv_club_coupon_use = null;

    // Detaching the listener drops the anonymous class that still refers to the activity.
    useCouponView.setOnClickListener(null);
    useCouponView = null;
  }
}
