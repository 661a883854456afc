/*
 * Fills the four annotated view fields of PelvicGenerateActivity from its inflated layout and
 * clears them again on unbind; no listeners are installed.
 */
package com.norvoria.motherandbaby.module.tools.pelvic.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.norvoria.motherandbaby.R;

public class PelvicGenerateActivity_ViewBinding implements Unbinder {
  private PelvicGenerateActivity target;

  /**
   * Each lookup requires the id to exist and the view to be of the stated class. Otherwise it
   * throws, and the description names the field.
   */
  @UiThread
  public PelvicGenerateActivity_ViewBinding(PelvicGenerateActivity target, View source) {
    this.target = target;

    target.ntb_pelvic_generate = Utils.findRequiredViewAsType(source, R.id.ntb_pelvic_generate, "field 'ntb_pelvic_generate'", NormalTitleBar.class);
    target.ll_pel_generate = Utils.findRequiredViewAsType(source, R.id.ll_pel_generate, "field 'll_pel_generate'", LinearLayout.class);
    target.img_pel_generate = Utils.findRequiredViewAsType(source, R.id.img_pel_generate, "field 'img_pel_generate'", ImageView.class);
    target.tv_pel_generate = Utils.findRequiredViewAsType(source, R.id.tv_pel_generate, "field 'tv_pel_generate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PelvicGenerateActivity target = this.target;
    // unbind() may run only once. A second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ntb_pelvic_generate = null;
    target.ll_pel_generate = null;
    target.img_pel_generate = null;
    target.tv_pel_generate = null;
  }
}
