/*
 * Binds KnowledgeListFragment's refresh layout and recycler view from a root view into its fields
 * with ButterKnife. unbind nulls them and throws if called twice.
 */
package com.norvoria.motherandbaby.module.tools.knowledge.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.norvoria.motherandbaby.R;

public class KnowledgeListFragment_ViewBinding implements Unbinder {
  private KnowledgeListFragment target;

  @UiThread
  public KnowledgeListFragment_ViewBinding(KnowledgeListFragment target, View source) {
    this.target = target;

    // Throws if the layout lacks either id, naming the field in the message.
    target.srl_knowledge_list = Utils.findRequiredViewAsType(source, R.id.srl_knowledge_list, "field 'srl_knowledge_list'", SmartRefreshLayout.class);
    target.rv_knowledge_list = Utils.findRequiredViewAsType(source, R.id.rv_knowledge_list, "field 'rv_knowledge_list'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KnowledgeListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail the null check above.
    this.target = null;

    target.srl_knowledge_list = null;
    target.rv_knowledge_list = null;
  }
}
