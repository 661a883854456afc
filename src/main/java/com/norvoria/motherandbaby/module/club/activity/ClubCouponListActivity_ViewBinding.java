/*
 * Fills the search box, tab strip and pager fields of ClubCouponListActivity by resource id, and
 * sends clicks on the back image and the search text to its OnClick method through
 * DebouncingOnClickListener. The two clicked views are kept in fields so that unbind can detach
 * their listeners after clearing the view fields.
 */
package com.norvoria.motherandbaby.module.club.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvatra.framlib.commonwidget.flycotab.SlidingTabLayout;
import com.norvoria.motherandbaby.R;

public class ClubCouponListActivity_ViewBinding implements Unbinder {
  private ClubCouponListActivity target;

  private View backView;

  private View searchView;

  @UiThread
  public ClubCouponListActivity_ViewBinding(final ClubCouponListActivity target, View source) {
    this.target = target;

    View view;
    target.ed_club_coupon_content = Utils.findRequiredViewAsType(source, R.id.ed_club_coupon_content, "field 'ed_club_coupon_content'", EditText.class);
    target.tab_club_coupon_manage = Utils.findRequiredViewAsType(source, R.id.tab_club_coupon_manage, "field 'tab_club_coupon_manage'", SlidingTabLayout.class);
    target.vp_club_coupon_manage = Utils.findRequiredViewAsType(source, R.id.vp_club_coupon_manage, "field 'vp_club_coupon_manage'", ViewPager.class);
    // The description names the target method and is used in the error thrown when the view is
    // missing.
    view = Utils.findRequiredView(source, R.id.img_club_coupon_back, "method 'OnClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_club_coupon_search, "method 'OnClick'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ClubCouponListActivity target = this.target;
    // A second unbind throws because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ed_club_coupon_content = null;
    target.tab_club_coupon_manage = null;
    target.vp_club_coupon_manage = null;

    // Each listener holds a reference to the activity, so clearing it stops the views from keeping
    // the activity alive.
    backView.setOnClickListener(null);
    backView = null;
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
