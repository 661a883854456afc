/*
 * Connects MyExpertListActivity's title bar, refresh layout and RecyclerView fields to views in
 * the layout by id, and sets them to null on unbind. Each lookup uses findRequiredViewAsType,
 * which throws when the id is missing or the view has a different type.
 */
package com.norvoria.motherandbaby.module.consulta.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.norvoria.motherandbaby.R;

public class MyExpertListActivity_ViewBinding implements Unbinder {
  private MyExpertListActivity target;

  @UiThread
  public MyExpertListActivity_ViewBinding(MyExpertListActivity target, View source) {
    this.target = target;

    target.ntb_my_expert = Utils.findRequiredViewAsType(source, R.id.ntb_my_expert, "field 'ntb_my_expert'", NormalTitleBar.class);
    target.srl_my_expert = Utils.findRequiredViewAsType(source, R.id.srl_my_expert, "field 'srl_my_expert'", SmartRefreshLayout.class);
    target.rv_my_expert = Utils.findRequiredViewAsType(source, R.id.rv_my_expert, "field 'rv_my_expert'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyExpertListActivity target = this.target;
    // target is checked and cleared before the fields, so a repeated unbind fails here instead of
    // running a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ntb_my_expert = null;
    target.srl_my_expert = null;
    target.rv_my_expert = null;
  }
}
