/*
 * Looks up the one grid field of HomeToolControler under a root view and clears it on unbind. The
 * lookup throws if the id is missing or the view is not a NoScrollGridView.
 */
package com.norvoria.motherandbaby.module.main.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvatra.framlib.commonwidget.NoScrollGridView;
import com.norvoria.motherandbaby.R;

public class HomeToolControler_ViewBinding implements Unbinder {
  private HomeToolControler target;

  @UiThread
  public HomeToolControler_ViewBinding(HomeToolControler target, View source) {
    this.target = target;

    target.gvsv_home_tools = Utils.findRequiredViewAsType(source, R.id.gvsv_home_tools, "field 'gvsv_home_tools'", NoScrollGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeToolControler target = this.target;
    // A second unbind on the same instance throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gvsv_home_tools = null;
  }
}
