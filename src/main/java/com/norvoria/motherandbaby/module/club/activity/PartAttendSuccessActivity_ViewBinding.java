/*
 * Finds every view the participant screen needs in the inflated layout and stores each in the
 * activity's field, failing at once if an id is missing or has the wrong type. The vote and share
 * views also get click listeners that forward to the activity's single OnClick handler, which
 * tells them apart by id. unbind clears the fields, removes both listeners and may run only once.
 */
package com.norvoria.motherandbaby.module.club.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.calvatra.framlib.commonwidget.bannerview.BannerViewPager;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.module.club.view.WithStyleTextView;

public class PartAttendSuccessActivity_ViewBinding implements Unbinder {
  private PartAttendSuccessActivity target;

  /**
   * The two clickable views are kept here so that unbind can remove their listeners after the
   * target's fields are cleared.
   */
  private View wstvVoteView;

  private View tvShareView;

  @UiThread
  public PartAttendSuccessActivity_ViewBinding(PartAttendSuccessActivity target, View source) {
    this.target = target;

    View view;
    target.ntb_part_attend_success = Utils.findRequiredViewAsType(source, R.id.ntb_part_attend_success, "field 'ntb_part_attend_success'", NormalTitleBar.class);
    target.rl_part_attend_success = Utils.findRequiredViewAsType(source, R.id.rl_part_attend_success, "field 'rl_part_attend_success'", RelativeLayout.class);
    target.bv_vote_part_ablum = Utils.findRequiredViewAsType(source, R.id.bv_vote_part_ablum, "field 'bv_vote_part_ablum'", BannerViewPager.class);
    target.tv_vote_part_num = Utils.findRequiredViewAsType(source, R.id.tv_vote_part_num, "field 'tv_vote_part_num'", TextView.class);
    target.tv_vote_part_count = Utils.findRequiredViewAsType(source, R.id.tv_vote_part_count, "field 'tv_vote_part_count'", TextView.class);
    target.tv_vote_part_name = Utils.findRequiredViewAsType(source, R.id.tv_vote_part_name, "field 'tv_vote_part_name'", TextView.class);
    target.ll_part_attend_info = Utils.findRequiredViewAsType(source, R.id.ll_part_attend_info, "field 'll_part_attend_info'", LinearLayout.class);
    // The view is looked up once and then cast, so the same instance receives both the field and
    // the click listener.
    view = Utils.findRequiredView(source, R.id.wstv_vote_part, "field 'wstv_vote_part' and method 'OnClick'");
    target.wstv_vote_part = Utils.castView(view, R.id.wstv_vote_part, "field 'wstv_vote_part'", WithStyleTextView.class);
    wstvVoteView = view;
    // The debouncing listener drops rapid repeat clicks before they reach OnClick, which applies
    // its own throttle as well.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share_friend, "field 'tv_share_friend' and method 'OnClick'");
    target.tv_share_friend = Utils.castView(view, R.id.tv_share_friend, "field 'tv_share_friend'", TextView.class);
    tvShareView = view;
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
    PartAttendSuccessActivity target = this.target;
    // A second call throws instead of clearing an already cleared binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ntb_part_attend_success = null;
    target.rl_part_attend_success = null;
    target.bv_vote_part_ablum = null;
    target.tv_vote_part_num = null;
    target.tv_vote_part_count = null;
    target.tv_vote_part_name = null;
    target.ll_part_attend_info = null;
    target.wstv_vote_part = null;
    target.tv_share_friend = null;

    // The listeners capture the activity, so removing them leaves the views with no reference to
    // it once unbinding is done.
    wstvVoteView.setOnClickListener(null);
    wstvVoteView = null;
    tvShareView.setOnClickListener(null);
    tvShareView = null;
  }
}
