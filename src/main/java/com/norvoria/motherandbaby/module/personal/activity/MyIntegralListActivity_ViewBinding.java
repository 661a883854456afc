/*
 * Connects MyIntegralListActivity's four annotated fields to views in the source layout, throwing
 * if any required view is missing or of the wrong type. No click listeners are attached. unbind
 * nulls the fields and clears target, so a second call throws IllegalStateException.
 */
package com.norvoria.motherandbaby.module.personal.activity;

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

public class MyIntegralListActivity_ViewBinding implements Unbinder {
  private MyIntegralListActivity target;

  @UiThread
  public MyIntegralListActivity_ViewBinding(MyIntegralListActivity target, View source) {
    this.target = target;

    target.ntb_inntergral_list = Utils.findRequiredViewAsType(source, R.id.ntb_inntergral_list, "field 'ntb_inntergral_list'", NormalTitleBar.class);
    target.ll_show_data_view = Utils.findRequiredViewAsType(source, R.id.ll_show_data_view, "field 'll_show_data_view'", LinearLayout.class);
    target.bty_interagal_refresh = Utils.findRequiredViewAsType(source, R.id.bty_interagal_refresh, "field 'bty_interagal_refresh'", RefreshLayout.class);
    target.rv_point_data = Utils.findRequiredViewAsType(source, R.id.rv_point_data, "field 'rv_point_data'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyIntegralListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ntb_inntergral_list = null;
    target.ll_show_data_view = null;
    target.bty_interagal_refresh = null;
    target.rv_point_data = null;
  }
}
