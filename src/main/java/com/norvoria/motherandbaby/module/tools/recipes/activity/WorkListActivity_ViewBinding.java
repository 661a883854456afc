/*
 * Writes WorkListActivity's four @BindView fields from the given source view when constructed, and
 * clears them again in unbind. Utils.findRequiredViewAsType fails when an id is missing or the
 * view has the wrong type. No click listeners are attached here. unbind throws
 * IllegalStateException on a second call because target is already null by then.
 */
package com.norvoria.motherandbaby.module.tools.recipes.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.norvoria.motherandbaby.R;

public class WorkListActivity_ViewBinding implements Unbinder {
  private WorkListActivity target;

  @UiThread
  public WorkListActivity_ViewBinding(WorkListActivity target, View source) {
    this.target = target;

    target.ntb_works_list = Utils.findRequiredViewAsType(source, R.id.ntb_works_list, "field 'ntb_works_list'", NormalTitleBar.class);
    target.ll_works_list = Utils.findRequiredViewAsType(source, R.id.ll_works_list, "field 'll_works_list'", LinearLayout.class);
    // The refresh view is bound through the RefreshLayout interface type, the same type as the
    // field.
    target.srl_works_list = Utils.findRequiredViewAsType(source, R.id.srl_works_list, "field 'srl_works_list'", RefreshLayout.class);
    target.rv_works_list = Utils.findRequiredViewAsType(source, R.id.rv_works_list, "field 'rv_works_list'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ntb_works_list = null;
    target.ll_works_list = null;
    target.srl_works_list = null;
    target.rv_works_list = null;
  }
}
