/*
 * Looks up BabyDevelopmentActivity's title bar and timeline list by id in the given root and
 * assigns them to its annotated fields, failing on a missing or mistyped view. unbind sets both
 * fields back to null.
 */
package com.norvoria.motherandbaby.module.home.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.norvoria.motherandbaby.R;

public class BabyDevelopmentActivity_ViewBinding implements Unbinder {
  private BabyDevelopmentActivity target;

  @UiThread
  public BabyDevelopmentActivity_ViewBinding(BabyDevelopmentActivity target, View source) {
    this.target = target;

    target.ntb_baby_deve = Utils.findRequiredViewAsType(source, R.id.ntb_baby_deve, "field 'ntb_baby_deve'", NormalTitleBar.class);
    target.rv_baby_develop = Utils.findRequiredViewAsType(source, R.id.rv_baby_develop, "field 'rv_baby_develop'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BabyDevelopmentActivity target = this.target;
    // Only one unbind is allowed: the target reference is cleared here, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ntb_baby_deve = null;
    target.rv_baby_develop = null;
  }
}
