/*
 * Fills MyConsultaListActivity's four view fields from the layout root by id and type, throwing if
 * a view is missing or of another type, and nulls them again on unbind. No click listeners are
 * bound, so unbind only clears fields, and a second call throws because the first one set target
 * to null.
 */
package com.norvoria.motherandbaby.module.consulta.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.norvoria.motherandbaby.R;

public class MyConsultaListActivity_ViewBinding implements Unbinder {
  private MyConsultaListActivity target;

  @UiThread
  public MyConsultaListActivity_ViewBinding(MyConsultaListActivity target, View source) {
    this.target = target;

    target.ntb_my_consulta = Utils.findRequiredViewAsType(source, R.id.ntb_my_consulta, "field 'ntb_my_consulta'", NormalTitleBar.class);
    target.tv_my_consulta_count = Utils.findRequiredViewAsType(source, R.id.tv_my_consulta_count, "field 'tv_my_consulta_count'", TextView.class);
    target.srl_my_consulta = Utils.findRequiredViewAsType(source, R.id.srl_my_consulta, "field 'srl_my_consulta'", SmartRefreshLayout.class);
    target.rv_my_consulta = Utils.findRequiredViewAsType(source, R.id.rv_my_consulta, "field 'rv_my_consulta'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyConsultaListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ntb_my_consulta = null;
    target.tv_my_consulta_count = null;
    target.srl_my_consulta = null;
    target.rv_my_consulta = null;
  }
}
