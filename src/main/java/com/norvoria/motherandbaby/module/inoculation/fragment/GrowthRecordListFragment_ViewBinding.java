/*
 * Binds the fragment's RecyclerView and SmartRefreshLayout fields to views found by id under the
 * given root view; unbind sets both fields back to null.
 */
package com.norvoria.motherandbaby.module.inoculation.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.norvoria.motherandbaby.R;

public class GrowthRecordListFragment_ViewBinding implements Unbinder {
  private GrowthRecordListFragment target;

  @UiThread
  public GrowthRecordListFragment_ViewBinding(GrowthRecordListFragment target, View source) {
    this.target = target;

    target.rvRecordList = Utils.findRequiredViewAsType(source, R.id.rv_growth_record_list, "field 'rvRecordList'", RecyclerView.class);
    target.brl_growth_record_list = Utils.findRequiredViewAsType(source, R.id.brl_growth_record_list, "field 'brl_growth_record_list'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GrowthRecordListFragment target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvRecordList = null;
    target.brl_growth_record_list = null;
  }
}
