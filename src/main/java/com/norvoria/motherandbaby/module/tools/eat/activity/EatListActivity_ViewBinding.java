/*
 * Connects EatListActivity's title bar and drawer fields to the views with the matching ids in the
 * given root, failing if either is missing or of another type. unbind clears both fields and the
 * target, so calling it a second time throws.
 */
package com.norvoria.motherandbaby.module.tools.eat.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.norvoria.motherandbaby.R;

public class EatListActivity_ViewBinding implements Unbinder {
  private EatListActivity target;

  @UiThread
  public EatListActivity_ViewBinding(EatListActivity target, View source) {
    this.target = target;

    target.ntb_eat_list = Utils.findRequiredViewAsType(source, R.id.ntb_eat_list, "field 'ntb_eat_list'", NormalTitleBar.class);
    target.drawer_layout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawer_layout'", DrawerLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EatListActivity target = this.target;
    // A cleared target marks the binding as already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ntb_eat_list = null;
    target.drawer_layout = null;
  }
}
