/*
 * Binds the welcome screen's countdown text and banner image into a WelActivity's fields, and
 * construction fails if either view is missing or of another type. unbind nulls both fields and
 * clears the stored target, so a second unbind throws instead of touching the activity again.
 */
package com.norvoria.motherandbaby.module.login.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvoria.motherandbaby.R;

/**
 * 启动页
 */

public class WelActivity_ViewBinding implements Unbinder {
  private WelActivity target;

  @UiThread
  public WelActivity_ViewBinding(WelActivity target, View source) {
    this.target = target;

    target.tv_banner_graph = Utils.findRequiredViewAsType(source, R.id.tv_banner_graph, "field 'tv_banner_graph'", TextView.class);
    target.wel_banner_graph = Utils.findRequiredViewAsType(source, R.id.wel_banner_graph, "field 'wel_banner_graph'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WelActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_banner_graph = null;
    target.wel_banner_graph = null;
  }
}
