/*
 * Binds the list fragment's refresh layout and list view from an inflated layout, and clears both
 * fields on unbind.
 */
package com.norvoria.motherandbaby.module.tools.naydo.fragment;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.norvoria.motherandbaby.R;

public class NayDoListFragment_ViewBinding implements Unbinder {
  private NayDoListFragment target;

  @UiThread
  public NayDoListFragment_ViewBinding(NayDoListFragment target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing or the view is not of the expected type.
    target.srl_naydo_list = Utils.findRequiredViewAsType(source, R.id.srl_naydo_list, "field 'srl_naydo_list'", SmartRefreshLayout.class);
    target.lv_naydo_list = Utils.findRequiredViewAsType(source, R.id.lv_naydo_list, "field 'lv_naydo_list'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NayDoListFragment target = this.target;
    // Calling unbind a second time fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srl_naydo_list = null;
    target.lv_naydo_list = null;
  }
}
