/*
 * Connects PreTestMainActivity to its layout by looking up the title bar, root layout, progress
 * bar and pager by id. The lookup throws if any view is missing or has the wrong type. unbind
 * nulls all four fields and can succeed only once.
 */
package com.norvoria.motherandbaby.module.tools.pretext.activity;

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

public class PreTestMainActivity_ViewBinding implements Unbinder {
  private PreTestMainActivity target;

  @UiThread
  public PreTestMainActivity_ViewBinding(PreTestMainActivity target, View source) {
    this.target = target;

    target.ntb_pre_text = Utils.findRequiredViewAsType(source, R.id.ntb_pre_text, "field 'ntb_pre_text'", NormalTitleBar.class);
    target.ll_pre_text_root = Utils.findRequiredViewAsType(source, R.id.ll_pre_text_root, "field 'll_pre_text_root'", LinearLayout.class);
    target.pb_pre_text = Utils.findRequiredViewAsType(source, R.id.pb_pre_text, "field 'pb_pre_text'", ProgressBar.class);
    target.novp_pre_text = Utils.findRequiredViewAsType(source, R.id.novp_pre_text, "field 'novp_pre_text'", NoScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local before this.target is cleared. That lets the fields still be
    // nulled, while a later call finds null and throws.
    PreTestMainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ntb_pre_text = null;
    target.ll_pre_text_root = null;
    target.pb_pre_text = null;
    target.novp_pre_text = null;
  }
}
