/*
 * Looks up ProblemFragment's tab list, refresh layout and question list by id in the given root
 * and assigns them to its annotated fields, failing if a view is missing or of the wrong type.
 */
package com.norvoria.motherandbaby.module.consulta.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.norvoria.motherandbaby.R;

public class ProblemFragment_ViewBinding implements Unbinder {
  private ProblemFragment target;

  @UiThread
  public ProblemFragment_ViewBinding(ProblemFragment target, View source) {
    this.target = target;

    // Each lookup names its field in the error message, so a missing id points to the field it was
    // meant for.
    target.rv_consulta_tab = Utils.findRequiredViewAsType(source, R.id.rv_consulta_tab, "field 'rv_consulta_tab'", RecyclerView.class);
    target.srl_consulta_list = Utils.findRequiredViewAsType(source, R.id.srl_consulta_list, "field 'srl_consulta_list'", SmartRefreshLayout.class);
    target.rv_consulta_list = Utils.findRequiredViewAsType(source, R.id.rv_consulta_list, "field 'rv_consulta_list'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProblemFragment target = this.target;
    // The target is cleared on the first unbind, so a second call throws instead of nulling fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_consulta_tab = null;
    target.srl_consulta_list = null;
    target.rv_consulta_list = null;
  }
}
