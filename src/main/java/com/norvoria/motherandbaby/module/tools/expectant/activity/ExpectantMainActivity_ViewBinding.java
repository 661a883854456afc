/*
 * Binds ExpectantMainActivity's title bar, tab layout and pager fields to the views with matching
 * ids under the given root, and nulls them on unbind. Each lookup goes through ButterKnife's
 * findRequiredViewAsType, so a missing id or a view of the wrong type fails when binding, not on
 * first use.
 */
package com.norvoria.motherandbaby.module.tools.expectant.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.calvatra.framlib.commonwidget.flycotab.CommonTabLayout;
import com.norvoria.motherandbaby.R;

public class ExpectantMainActivity_ViewBinding implements Unbinder {
  private ExpectantMainActivity target;

  @UiThread
  public ExpectantMainActivity_ViewBinding(ExpectantMainActivity target, View source) {
    this.target = target;

    // The quoted field name only labels the error raised if the view is missing or has the wrong
    // type.
    target.ntb_expectant_main = Utils.findRequiredViewAsType(source, R.id.ntb_expectant_main, "field 'ntb_expectant_main'", NormalTitleBar.class);
    target.ctl_main_expectant = Utils.findRequiredViewAsType(source, R.id.ctl_main_expectant, "field 'ctl_main_expectant'", CommonTabLayout.class);
    target.vp_expectant_main = Utils.findRequiredViewAsType(source, R.id.vp_expectant_main, "field 'vp_expectant_main'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpectantMainActivity target = this.target;
    // Unbinding is one-shot. A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ntb_expectant_main = null;
    target.ctl_main_expectant = null;
    target.vp_expectant_main = null;
  }
}
