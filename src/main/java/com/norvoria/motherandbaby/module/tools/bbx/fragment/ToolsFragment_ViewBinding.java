/*
 * Butter Knife binding for ToolsFragment. The constructor finds the root layout and the grid by ID
 * in the given view and stores them in the fragment's fields, throwing if either is absent or of
 * another type. unbind clears both fields.
 */
package com.norvoria.motherandbaby.module.tools.bbx.fragment;

import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvoria.motherandbaby.R;

public class ToolsFragment_ViewBinding implements Unbinder {
  private ToolsFragment target;

  @UiThread
  public ToolsFragment_ViewBinding(ToolsFragment target, View source) {
    this.target = target;

    target.ll_tools_root = Utils.findRequiredViewAsType(source, R.id.ll_tools_root, "field 'll_tools_root'", LinearLayout.class);
    target.gv_tools_data = Utils.findRequiredViewAsType(source, R.id.gv_tools_data, "field 'gv_tools_data'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ToolsFragment target = this.target;
    // A second unbind fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_tools_root = null;
    target.gv_tools_data = null;
  }
}
