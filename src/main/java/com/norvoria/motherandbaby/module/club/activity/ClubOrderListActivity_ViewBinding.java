/*
 * Binds the title bar, tab strip and pager of the order list layout onto ClubOrderListActivity's
 * fields, and clears them again in `unbind`. No click listeners are installed, so unbinding only
 * nulls fields.
 */
package com.norvoria.motherandbaby.module.club.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.calvatra.framlib.commonwidget.flycotab.SlidingTabLayout;
import com.norvoria.motherandbaby.R;

public class ClubOrderListActivity_ViewBinding implements Unbinder {
  private ClubOrderListActivity target;

  @UiThread
  public ClubOrderListActivity_ViewBinding(ClubOrderListActivity target, View source) {
    this.target = target;

    target.ntb_club_order_list = Utils.findRequiredViewAsType(source, R.id.ntb_club_order_list, "field 'ntb_club_order_list'", NormalTitleBar.class);
    target.tab_club_order_list = Utils.findRequiredViewAsType(source, R.id.tab_club_order_list, "field 'tab_club_order_list'", SlidingTabLayout.class);
    target.vp_club_order_list = Utils.findRequiredViewAsType(source, R.id.vp_club_order_list, "field 'vp_club_order_list'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClubOrderListActivity target = this.target;
    // Guards against a second `unbind`: `target` is null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ntb_club_order_list = null;
    target.tab_club_order_list = null;
    target.vp_club_order_list = null;
  }
}
