/*
 * Assigns PelvicTestActivity's four annotated view fields from the inflated layout and clears them
 * again. The constructor throws if a required view is missing or has another type. unbind nulls
 * the fields once and throws IllegalStateException if it is called again. No click listeners are
 * attached here; the activity sets its title bar handler in code.
 */
package com.norvoria.motherandbaby.module.tools.pelvic.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvatra.framlib.commonwidget.NoScrollViewPager;
import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.norvoria.motherandbaby.R;

public class PelvicTestActivity_ViewBinding implements Unbinder {
  private PelvicTestActivity target;

  @UiThread
  public PelvicTestActivity_ViewBinding(PelvicTestActivity target, View source) {
    this.target = target;

    target.ntb_pelvic_test = Utils.findRequiredViewAsType(source, R.id.ntb_pelvic_test, "field 'ntb_pelvic_test'", NormalTitleBar.class);
    target.ll_pel_text_root = Utils.findRequiredViewAsType(source, R.id.ll_pel_text_root, "field 'll_pel_text_root'", LinearLayout.class);
    target.pb_pelvic_test = Utils.findRequiredViewAsType(source, R.id.pb_pelvic_test, "field 'pb_pelvic_test'", ProgressBar.class);
    target.nsvp_pelvic_test = Utils.findRequiredViewAsType(source, R.id.nsvp_pelvic_test, "field 'nsvp_pelvic_test'", NoScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PelvicTestActivity target = this.target;
    // Clearing target first makes any later unbind call fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ntb_pelvic_test = null;
    target.ll_pel_text_root = null;
    target.pb_pelvic_test = null;
    target.nsvp_pelvic_test = null;
  }
}
