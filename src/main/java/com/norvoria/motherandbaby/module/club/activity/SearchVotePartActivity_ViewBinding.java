/*
 * Connects SearchVotePartActivity to its layout. The constructor looks up each required view by
 * id, checks its type and stores it in the activity's field. Taps on the back and search views go
 * through a debouncing listener to the activity's OnClick. Both click views are kept so unbind can
 * detach their listeners; unbind then clears the activity's fields and may run only once.
 */
package com.norvoria.motherandbaby.module.club.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvatra.framlib.commonwidget.ClearableEditText;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.norvoria.motherandbaby.R;

public class SearchVotePartActivity_ViewBinding implements Unbinder
{
  private SearchVotePartActivity target;
  /**
   * Held only so unbind can remove this view's listener; searchView is kept for the same reason.
   */
  private View backView;
  private View searchView;

  @UiThread
  public SearchVotePartActivity_ViewBinding(final SearchVotePartActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the field, if the view is missing or has another type.
    target.ed_vote_part_content = Utils.findRequiredViewAsType(source, R.id.ed_vote_part_content, "field 'ed_vote_part_content'", ClearableEditText.class);
    target.srl_vote_action_part = Utils.findRequiredViewAsType(source, R.id.srl_vote_action_part, "field 'srl_vote_action_part'", SmartRefreshLayout.class);
    target.rl_vote_action_part = Utils.findRequiredViewAsType(source, R.id.rl_vote_action_part, "field 'rl_vote_action_part'", RelativeLayout.class);
    target.rv_vote_action_part = Utils.findRequiredViewAsType(source, R.id.rv_vote_action_part, "field 'rv_vote_action_part'", RecyclerView.class);
    target.img_list_top = Utils.findRequiredViewAsType(source, R.id.img_list_top, "field 'img_list_top'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.img_vote_part_back, "method 'OnClick'");
    backView = view;
    // The debouncing listener drops rapid repeat clicks before they reach OnClick, on top of the
    // activity's own ClickThrottle check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_vote_part_search, "method 'OnClick'");
    searchView = view;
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
    SearchVotePartActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ed_vote_part_content = null;
    target.srl_vote_action_part = null;
    target.rl_vote_action_part = null;
    target.rv_vote_action_part = null;
    target.img_list_top = null;
    // Removing the listeners releases the anonymous classes that reference the activity.
    backView.setOnClickListener(null);
    backView = null;
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
