/*
 * Binds CommonFragActivity's title bar by id and clears it on unbind; a second unbind throws
 * IllegalStateException because the activity reference is nulled first.
 */
package com.norvoria.motherandbaby.module.tools.lecture.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.norvoria.motherandbaby.R;

public class CommonFragActivity_ViewBinding implements Unbinder {
  private CommonFragActivity target;

  @UiThread
  public CommonFragActivity_ViewBinding(CommonFragActivity target, View source) {
    this.target = target;

    // Throws with the field name in the message if the view is absent or is not a NormalTitleBar.
    target.ntb_common_frag = Utils.findRequiredViewAsType(source, R.id.ntb_common_frag, "field 'ntb_common_frag'", NormalTitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonFragActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ntb_common_frag = null;
  }
}
