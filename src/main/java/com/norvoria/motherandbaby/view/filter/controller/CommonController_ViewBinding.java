/*
 * Finds the CommonFilterView with id bfv_control_common for the controller and clears it in
 * unbind. A second call to unbind throws IllegalStateException.
 */
package com.norvoria.motherandbaby.view.filter.controller;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvoria.motherandbaby.R;

public class CommonController_ViewBinding implements Unbinder {
  private CommonController target;

  @UiThread
  public CommonController_ViewBinding(CommonController target, View source) {
    this.target = target;

    target.mBossFilterView = Utils.findRequiredViewAsType(source, R.id.bfv_control_common, "field 'mBossFilterView'", CommonFilterView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonController target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBossFilterView = null;
  }
}
