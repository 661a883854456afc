/*
 * Connects ClubSaleActivity's three bound view fields to views in the inflated layout by id. Each
 * lookup throws when the view is missing or has another type. unbind clears the fields, and a
 * second unbind throws because the target reference is already null.
 */
package com.norvoria.motherandbaby.module.club.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.norvoria.motherandbaby.R;

public class ClubSaleActivity_ViewBinding implements Unbinder {
  private ClubSaleActivity target;

  @UiThread
  public ClubSaleActivity_ViewBinding(ClubSaleActivity target, View source) {
    this.target = target;

    target.ntb_club_sale_list = Utils.findRequiredViewAsType(source, R.id.ntb_club_sale_list, "field 'ntb_club_sale_list'", NormalTitleBar.class);
    target.srf_club_sale_list = Utils.findRequiredViewAsType(source, R.id.srf_club_sale_list, "field 'srf_club_sale_list'", SmartRefreshLayout.class);
    target.rv_club_sale_list = Utils.findRequiredViewAsType(source, R.id.rv_club_sale_list, "field 'rv_club_sale_list'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClubSaleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target here is what makes a repeated unbind fail at the check above.
    this.target = null;

    target.ntb_club_sale_list = null;
    target.srf_club_sale_list = null;
    target.rv_club_sale_list = null;
  }
}
