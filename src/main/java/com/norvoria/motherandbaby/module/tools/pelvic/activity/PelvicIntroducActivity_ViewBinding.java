/*
 * Fills the title bar, WebView and title text fields of PelvicIntroducActivity from its layout and
 * clears them on unbind.
 */
package com.norvoria.motherandbaby.module.tools.pelvic.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.norvoria.motherandbaby.R;

public class PelvicIntroducActivity_ViewBinding implements Unbinder {
  private PelvicIntroducActivity target;

  /**
   * Each lookup throws if the id is missing or the view has another class. The quoted text names
   * the field in the error.
   */
  @UiThread
  public PelvicIntroducActivity_ViewBinding(PelvicIntroducActivity target, View source) {
    this.target = target;

    target.ntb_pelvic_introduce = Utils.findRequiredViewAsType(source, R.id.ntb_pelvic_introduce, "field 'ntb_pelvic_introduce'", NormalTitleBar.class);
    target.web_pelvic_introduce = Utils.findRequiredViewAsType(source, R.id.web_pelvic_introduce, "field 'web_pelvic_introduce'", WebView.class);
    target.tv_pelvic_introduce_title = Utils.findRequiredViewAsType(source, R.id.tv_pelvic_introduce_title, "field 'tv_pelvic_introduce_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PelvicIntroducActivity target = this.target;
    // Guards against a repeated unbind(). After the first call target is null and a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ntb_pelvic_introduce = null;
    target.web_pelvic_introduce = null;
    target.tv_pelvic_introduce_title = null;
  }
}
