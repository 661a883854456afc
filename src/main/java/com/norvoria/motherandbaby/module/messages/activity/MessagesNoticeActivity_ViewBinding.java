/*
 * Binds the notice screen's title bar, refresh layout and list to the activity's fields by view
 * id. unbind clears those fields again.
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

public class MessagesNoticeActivity_ViewBinding implements Unbinder {
  private MessagesNoticeActivity activity;

  @UiThread
  public MessagesNoticeActivity_ViewBinding(MessagesNoticeActivity target, View source) {
    this.activity = target;

    // Each lookup fails if the view is missing or has another type, so the layout must contain all
    // three ids with these widget types.
    target.ntb_messages = Utils.findRequiredViewAsType(source, R.id.ntb_messages, "field 'ntb_messages'", NormalTitleBar.class);
    target.srl_messages = Utils.findRequiredViewAsType(source, R.id.srl_messages, "field 'srl_messages'", SmartRefreshLayout.class);
    target.rv_messages = Utils.findRequiredViewAsType(source, R.id.rv_messages, "field 'rv_messages'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessagesNoticeActivity target = this.activity;
    // The activity reference is set to null on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    target.ntb_messages = null;
    target.srl_messages = null;
    target.rv_messages = null;
  }
}
