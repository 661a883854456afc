/*
 * Connects InputContentActivity to its layout by looking up the title bar and the edit field by
 * id. The lookup throws if either view is missing or has the wrong type. unbind nulls both fields
 * and fails on a second call.
 */
package com.norvoria.motherandbaby.module.tools.pretext.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.norvoria.motherandbaby.R;

public class InputContentActivity_ViewBinding implements Unbinder {
  private InputContentActivity target;

  @UiThread
  public InputContentActivity_ViewBinding(InputContentActivity target, View source) {
    this.target = target;

    target.ntb_input_content = Utils.findRequiredViewAsType(source, R.id.ntb_input_content, "field 'ntb_input_content'", NormalTitleBar.class);
    target.et_input_content = Utils.findRequiredViewAsType(source, R.id.et_input_content, "field 'et_input_content'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local first, because this.target is set to null before the fields
    // are cleared.
    InputContentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ntb_input_content = null;
    target.et_input_content = null;
  }
}
