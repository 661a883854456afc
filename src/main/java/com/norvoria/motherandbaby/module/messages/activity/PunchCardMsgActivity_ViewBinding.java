/*
 * Finds the three views by id in the given root and assigns them to the activity's @BindView
 * fields; unbind sets those fields back to null. findRequiredViewAsType fails when a view is
 * missing or has the wrong type, and uses the quoted field name in its message.
 */
package com.norvoria.motherandbaby.module.messages.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.norvoria.motherandbaby.R;

public class PunchCardMsgActivity_ViewBinding implements Unbinder {
  private PunchCardMsgActivity target;

  @UiThread
  public PunchCardMsgActivity_ViewBinding(PunchCardMsgActivity target, View source) {
    this.target = target;

    target.ntb_messages = Utils.findRequiredViewAsType(source, R.id.ntb_messages, "field 'ntb_messages'", NormalTitleBar.class);
    target.srl_messages = Utils.findRequiredViewAsType(source, R.id.srl_messages, "field 'srl_messages'", SmartRefreshLayout.class);
    target.rv_messages = Utils.findRequiredViewAsType(source, R.id.rv_messages, "field 'rv_messages'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PunchCardMsgActivity target = this.target;
    // Because target is cleared on the first unbind, a second call throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ntb_messages = null;
    target.srl_messages = null;
    target.rv_messages = null;
  }
}
