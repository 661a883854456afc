/*
 * Binds the list screen's title bar into KnowledgeListActivity and sets it back to null in unbind.
 * A second unbind throws IllegalStateException.
 */
package com.norvoria.motherandbaby.module.tools.knowledge.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.norvoria.motherandbaby.R;

public class KnowledgeListActivity_ViewBinding implements Unbinder {
  private KnowledgeListActivity target;

  @UiThread
  public KnowledgeListActivity_ViewBinding(KnowledgeListActivity target, View source) {
    this.target = target;

    // Throws if the layout lacks this id or the view is not a NormalTitleBar.
    target.ntb_knowledge_list = Utils.findRequiredViewAsType(source, R.id.ntb_knowledge_list, "field 'ntb_knowledge_list'", NormalTitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KnowledgeListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ntb_knowledge_list = null;
  }
}
