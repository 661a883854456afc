/*
 * Connects RemindHintListActivity's title bar, refresh layout and list to the views with matching
 * ids under the given root view. unbind clears those three fields again.
 */
package com.norvoria.motherandbaby.module.home.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.norvoria.motherandbaby.R;

public class RemindHintListActivity_ViewBinding implements Unbinder {
  private RemindHintListActivity target;

  @UiThread
  public RemindHintListActivity_ViewBinding(RemindHintListActivity target, View source) {
    this.target = target;

    // Each lookup fails if the id is not found or the view is of another type. The quoted string
    // names the field in that failure message.
    target.ntb_remind_hint_list = Utils.findRequiredViewAsType(source, R.id.ntb_remind_hint_list, "field 'ntb_remind_hint_list'", NormalTitleBar.class);
    target.srl_remind_hint_list = Utils.findRequiredViewAsType(source, R.id.srl_remind_hint_list, "field 'srl_remind_hint_list'", SmartRefreshLayout.class);
    target.rv_remind_hint_list = Utils.findRequiredViewAsType(source, R.id.rv_remind_hint_list, "field 'rv_remind_hint_list'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RemindHintListActivity target = this.target;
    // Unbinding is allowed once: target is nulled on the first call, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ntb_remind_hint_list = null;
    target.srl_remind_hint_list = null;
    target.rv_remind_hint_list = null;
  }
}
