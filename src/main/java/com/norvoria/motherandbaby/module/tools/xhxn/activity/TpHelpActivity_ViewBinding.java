/*
 * Binds TpHelpActivity's single title-bar field to the view with that id under the given root, and
 * clears it on unbind. The target reference is dropped first, so a repeated unbind throws.
 */
package com.norvoria.motherandbaby.module.tools.xhxn.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.norvoria.motherandbaby.R;

public class TpHelpActivity_ViewBinding implements Unbinder {
  private TpHelpActivity target;

  @UiThread
  public TpHelpActivity_ViewBinding(TpHelpActivity target, View source) {
    this.target = target;

    // Throws if the layout lacks this id or the view found is not a NormalTitleBar.
    target.ntb_tp_help = Utils.findRequiredViewAsType(source, R.id.ntb_tp_help, "field 'ntb_tp_help'", NormalTitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TpHelpActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ntb_tp_help = null;
  }
}
