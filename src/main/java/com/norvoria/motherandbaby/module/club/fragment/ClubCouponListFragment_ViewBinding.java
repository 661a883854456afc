/*
 * Connects ClubCouponListFragment to its layout: the constructor finds the count label, refresh
 * layout and list by id and assigns them to the fragment's fields, and unbind sets them back to
 * null. unbind may run only once; a second call finds target null and throws
 * IllegalStateException.
 */
package com.norvoria.motherandbaby.module.club.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.norvoria.motherandbaby.R;

public class ClubCouponListFragment_ViewBinding implements Unbinder {
  private ClubCouponListFragment target;

  @UiThread
  public ClubCouponListFragment_ViewBinding(ClubCouponListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing from source or the view has a different
    // type, so the layout must contain all three views.
    target.tv_club_coupon_manage_count = Utils.findRequiredViewAsType(source, R.id.tv_club_coupon_manage_count, "field 'tv_club_coupon_manage_count'", TextView.class);
    target.srf_club_coupon_manage = Utils.findRequiredViewAsType(source, R.id.srf_club_coupon_manage, "field 'srf_club_coupon_manage'", SmartRefreshLayout.class);
    target.rv_club_coupon_manage = Utils.findRequiredViewAsType(source, R.id.rv_club_coupon_manage, "field 'rv_club_coupon_manage'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClubCouponListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_club_coupon_manage_count = null;
    target.srf_club_coupon_manage = null;
    target.rv_club_coupon_manage = null;
  }
}
