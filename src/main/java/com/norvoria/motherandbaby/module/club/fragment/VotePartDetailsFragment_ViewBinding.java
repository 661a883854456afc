/*
 * Finds the banner, the three text views and the styled vote button in the inflated layout,
 * assigns them to the fragment's fields, and sends clicks on the vote button to the fragment's
 * OnClick. Every lookup is required, so a missing id fails here instead of leaving a null field to
 * fail later. unbind nulls the fields and removes the listener, and it may run only once, since a
 * second call finds target cleared and throws.
 */
package com.norvoria.motherandbaby.module.club.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvatra.framlib.commonwidget.bannerview.BannerViewPager;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.module.club.view.WithStyleTextView;

public class VotePartDetailsFragment_ViewBinding implements Unbinder {
  private VotePartDetailsFragment target;

  /**
   * Kept apart from the fragment's field so unbind can still reach the view to remove its
   * listener.
   */
  private View viewVotePart;

  @UiThread
  public VotePartDetailsFragment_ViewBinding(final VotePartDetailsFragment target, View source) {
    this.target = target;

    View view;
    // The banner is cast to the raw BannerViewPager class, so its type arguments are not checked
    // here.
    target.bv_vote_part_ablum = Utils.findRequiredViewAsType(source, R.id.bv_vote_part_ablum, "field 'bv_vote_part_ablum'", BannerViewPager.class);
    target.tv_vote_part_num = Utils.findRequiredViewAsType(source, R.id.tv_vote_part_num, "field 'tv_vote_part_num'", TextView.class);
    target.tv_vote_part_count = Utils.findRequiredViewAsType(source, R.id.tv_vote_part_count, "field 'tv_vote_part_count'", TextView.class);
    target.tv_vote_part_name = Utils.findRequiredViewAsType(source, R.id.tv_vote_part_name, "field 'tv_vote_part_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.wstv_vote_part, "field 'wstv_vote_part' and method 'OnClick'");
    target.wstv_vote_part = Utils.castView(view, R.id.wstv_vote_part, "field 'wstv_vote_part'", WithStyleTextView.class);
    viewVotePart = view;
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
    VotePartDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bv_vote_part_ablum = null;
    target.tv_vote_part_num = null;
    target.tv_vote_part_count = null;
    target.tv_vote_part_name = null;
    target.wstv_vote_part = null;

    viewVotePart.setOnClickListener(null);
    viewVotePart = null;
  }
}
