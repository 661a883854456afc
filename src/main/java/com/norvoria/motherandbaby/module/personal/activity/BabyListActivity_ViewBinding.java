/*
 * Binds the title bar, refresh layout and list view of BabyListActivity by id when constructed,
 * throwing if any of them is missing from the layout or has the wrong type. unbind sets those
 * fields back to null. A second unbind call throws, because the first one sets target to null.
 */
package com.norvoria.motherandbaby.module.personal.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.norvoria.motherandbaby.R;

public class BabyListActivity_ViewBinding implements Unbinder {
  private BabyListActivity target;

  @UiThread
  public BabyListActivity_ViewBinding(BabyListActivity target, View source) {
    this.target = target;

    target.ntb_baby_list = Utils.findRequiredViewAsType(source, R.id.ntb_baby_list, "field 'ntb_baby_list'", NormalTitleBar.class);
    target.srl_baby_list = Utils.findRequiredViewAsType(source, R.id.srl_baby_list, "field 'srl_baby_list'", SmartRefreshLayout.class);
    target.lrv_baby_list = Utils.findRequiredViewAsType(source, R.id.lrv_baby_list, "field 'lrv_baby_list'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BabyListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ntb_baby_list = null;
    target.srl_baby_list = null;
    target.lrv_baby_list = null;
  }
}
