/*
 * Looks up HowDescribeActivity's title bar by id and type when bound, throwing if the layout lacks
 * it, and nulls it again on unbind.
 */
package com.norvoria.motherandbaby.module.consulta.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.norvoria.motherandbaby.R;

public class HowDescribeActivity_ViewBinding implements Unbinder {
  private HowDescribeActivity target;

  @UiThread
  public HowDescribeActivity_ViewBinding(HowDescribeActivity target, View source) {
    this.target = target;

    target.ntb_how_describe = Utils.findRequiredViewAsType(source, R.id.ntb_how_describe, "field 'ntb_how_describe'", NormalTitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HowDescribeActivity target = this.target;
    // A second unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ntb_how_describe = null;
  }
}
