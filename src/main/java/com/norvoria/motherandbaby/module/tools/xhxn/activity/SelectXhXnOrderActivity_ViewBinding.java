/*
 * Wires the title bar, refresh layout and list fields of SelectXhXnOrderActivity to the views with
 * matching ids under the given root, and later clears them again. unbind drops its target
 * reference before clearing the fields, so a second call throws instead of running twice.
 */
package com.norvoria.motherandbaby.module.tools.xhxn.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.norvoria.motherandbaby.R;

public class SelectXhXnOrderActivity_ViewBinding implements Unbinder {
  private SelectXhXnOrderActivity target;

  @UiThread
  public SelectXhXnOrderActivity_ViewBinding(SelectXhXnOrderActivity target, View source) {
    this.target = target;

    // Each lookup throws, with the quoted field name in the message, if the id is absent under
    // source or the view found is not of the requested class.
    target.ntb_select_xhxn_order = Utils.findRequiredViewAsType(source, R.id.ntb_select_xhxn_order, "field 'ntb_select_xhxn_order'", NormalTitleBar.class);
    target.srl_select_xhxn_order = Utils.findRequiredViewAsType(source, R.id.srl_select_xhxn_order, "field 'srl_select_xhxn_order'", SmartRefreshLayout.class);
    target.rv_select_xhxn_order = Utils.findRequiredViewAsType(source, R.id.rv_select_xhxn_order, "field 'rv_select_xhxn_order'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectXhXnOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ntb_select_xhxn_order = null;
    target.srl_select_xhxn_order = null;
    target.rv_select_xhxn_order = null;
  }
}
