/*
 * Wires FollowerActivity's title bar, list and refresh layout fields from the given root view;
 * each lookup fails at once if its id is missing or has the wrong type. unbind nulls these three
 * fields again.
 */
package com.norvoria.motherandbaby.module.personal.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.norvoria.motherandbaby.R;

public class FollowerActivity_ViewBinding implements Unbinder {
  private FollowerActivity target;

  @UiThread
  public FollowerActivity_ViewBinding(FollowerActivity target, View source) {
    this.target = target;

    target.ntb_follower = Utils.findRequiredViewAsType(source, R.id.ntb_follower, "field 'ntb_follower'", NormalTitleBar.class);
    target.lrv_follow_list = Utils.findRequiredViewAsType(source, R.id.lrv_follow_list, "field 'lrv_follow_list'", RecyclerView.class);
    target.brl_follow_list = Utils.findRequiredViewAsType(source, R.id.brl_follow_list, "field 'brl_follow_list'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FollowerActivity target = this.target;
    // The cleared target makes unbind one-shot: a second call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ntb_follower = null;
    target.lrv_follow_list = null;
    target.brl_follow_list = null;
  }
}
