/*
 * Binds the fragment's RecyclerView and SmartRefreshLayout by ID into its fields, and clears them
 * in unbind. unbind works once per binding; a second call throws IllegalStateException.
 */
package com.norvoria.motherandbaby.module.personal.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.norvoria.motherandbaby.R;

/**
* Describe: 聊天私信
*/
public class ChatLetterFragment_ViewBinding implements Unbinder {
  private ChatLetterFragment target;

  @UiThread
  public ChatLetterFragment_ViewBinding(ChatLetterFragment target, View source) {
    this.target = target;

    // Required lookups: the quoted field description is used in the error raised when the ID is
    // missing or has the wrong type.
    target.rv_message_list = Utils.findRequiredViewAsType(source, R.id.rv_message_list, "field 'rv_message_list'", RecyclerView.class);
    target.brl_message_list = Utils.findRequiredViewAsType(source, R.id.brl_message_list, "field 'brl_message_list'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatLetterFragment target = this.target;
    // target is nulled on the first unbind, which is how a repeated call is detected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_message_list = null;
    target.brl_message_list = null;
  }
}
