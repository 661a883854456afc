/*
 * Finds the title bar and recycler view in source and assigns them to BabyChangeListActivity's
 * fields; unbind nulls both. Neither view gets a listener, so this object keeps nothing but the
 * target.
 */
package com.norvoria.motherandbaby.module.inoculation.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.norvoria.motherandbaby.R;

public class BabyChangeListActivity_ViewBinding implements Unbinder {
  private BabyChangeListActivity target;

  @UiThread
  public BabyChangeListActivity_ViewBinding(BabyChangeListActivity target, View source) {
    this.target = target;

    target.ntb_change_list = Utils.findRequiredViewAsType(source, R.id.ntb_change_list, "field 'ntb_change_list'", NormalTitleBar.class);
    target.rv_data_change_list = Utils.findRequiredViewAsType(source, R.id.rv_data_change_list, "field 'rv_data_change_list'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BabyChangeListActivity target = this.target;
    // The target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ntb_change_list = null;
    target.rv_data_change_list = null;
  }
}
