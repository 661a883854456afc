/*
 * Connects XhXnOrderFragment to its inflated layout: the constructor finds the list and refresh
 * views by id under the given root and stores them in the fragment's fields, and unbind clears
 * those fields again.
 */
package com.norvoria.motherandbaby.module.tools.xhxn.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.norvoria.motherandbaby.R;

public class XhXnOrderFragment_ViewBinding implements Unbinder {
  private XhXnOrderFragment target;

  @UiThread
  public XhXnOrderFragment_ViewBinding(XhXnOrderFragment target, View source) {
    this.target = target;

    target.rv_xhxn_order = Utils.findRequiredViewAsType(source, R.id.rv_xhxn_order, "field 'rv_xhxn_order'", RecyclerView.class);
    target.srl_xhxn_order = Utils.findRequiredViewAsType(source, R.id.srl_xhxn_order, "field 'srl_xhxn_order'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    XhXnOrderFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_xhxn_order = null;
    target.srl_xhxn_order = null;
  }
}
