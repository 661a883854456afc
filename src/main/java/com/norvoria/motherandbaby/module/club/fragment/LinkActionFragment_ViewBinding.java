/*
 * Binds the fragment's layout views to its fields and sends taps on the vote-action text view to
 * the fragment's OnClick, then undoes both on unbind. The constructor needs an inflated layout,
 * because each lookup in source is required and a missing id fails at once. unbind may run only
 * once, since a second call finds target already cleared and throws.
 */
package com.norvoria.motherandbaby.module.club.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.norvoria.motherandbaby.R;

public class LinkActionFragment_ViewBinding implements Unbinder {
  private LinkActionFragment target;

  /**
   * Kept so unbind can still reach this view to remove its listener after the fragment's field has
   * been nulled.
   */
  private View viewMyVoteAction;

  @UiThread
  public LinkActionFragment_ViewBinding(final LinkActionFragment target, View source) {
    this.target = target;

    View view;
    target.srl_link_action = Utils.findRequiredViewAsType(source, R.id.srl_link_action, "field 'srl_link_action'", SmartRefreshLayout.class);
    target.rv_link_action = Utils.findRequiredViewAsType(source, R.id.rv_link_action, "field 'rv_link_action'", RecyclerView.class);
    target.img_list_top = Utils.findRequiredViewAsType(source, R.id.img_list_top, "field 'img_list_top'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_my_vote_action, "field 'tv_my_vote_action' and method 'OnClick'");
    target.tv_my_vote_action = Utils.castView(view, R.id.tv_my_vote_action, "field 'tv_my_vote_action'", TextView.class);
    viewMyVoteAction = view;
    // The debouncing listener drops repeated taps that arrive close together before they reach
    // target.OnClick.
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
    LinkActionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srl_link_action = null;
    target.rv_link_action = null;
    target.img_list_top = null;
    target.tv_my_vote_action = null;

    // Clearing the listener releases the anonymous listener, which holds a reference to the
    // fragment.
    viewMyVoteAction.setOnClickListener(null);
    viewMyVoteAction = null;
  }
}
