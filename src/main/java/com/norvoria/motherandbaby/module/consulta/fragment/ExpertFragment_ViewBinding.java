/*
 * Binds the expert fragment's tab strip, refresh layout and expert list to its fields, and unbind
 * clears them. Each lookup fails at once if its id is missing from the layout or the view has
 * another type. Unbind may run once, and a second call throws because target has been nulled.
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

public class ExpertFragment_ViewBinding implements Unbinder {
  private ExpertFragment target;

  @UiThread
  public ExpertFragment_ViewBinding(ExpertFragment target, View source) {
    this.target = target;

    target.rv_consulta_tab = Utils.findRequiredViewAsType(source, R.id.rv_consulta_tab, "field 'rv_consulta_tab'", RecyclerView.class);
    target.srl_consulta_list = Utils.findRequiredViewAsType(source, R.id.srl_consulta_list, "field 'srl_consulta_list'", SmartRefreshLayout.class);
    target.rv_consulta_list = Utils.findRequiredViewAsType(source, R.id.rv_consulta_list, "field 'rv_consulta_list'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpertFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields so the guard above rejects any repeated call.
    this.target = null;

    target.rv_consulta_tab = null;
    target.srl_consulta_list = null;
    target.rv_consulta_list = null;
  }
}
