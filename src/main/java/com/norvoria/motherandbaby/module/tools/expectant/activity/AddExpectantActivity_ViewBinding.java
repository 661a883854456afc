/*
 * Binds AddExpectantActivity's three view fields to the views with matching ids under the given
 * root, and clears them on unbind. Each lookup goes through ButterKnife's findRequiredViewAsType,
 * so a missing id or a view of the wrong type fails at bind time rather than later.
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

public class AddExpectantActivity_ViewBinding implements Unbinder {
  private AddExpectantActivity target;

  @UiThread
  public AddExpectantActivity_ViewBinding(AddExpectantActivity target, View source) {
    this.target = target;

    // The quoted field name only labels the error raised if the view is missing or has the wrong
    // type.
    target.ntb_add_expectant = Utils.findRequiredViewAsType(source, R.id.ntb_add_expectant, "field 'ntb_add_expectant'", NormalTitleBar.class);
    target.cttl_add_expectant = Utils.findRequiredViewAsType(source, R.id.cttl_add_expectant, "field 'cttl_add_expectant'", CommonTabLayout.class);
    target.vp_add_expectant = Utils.findRequiredViewAsType(source, R.id.vp_add_expectant, "field 'vp_add_expectant'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddExpectantActivity target = this.target;
    // Unbinding is one-shot. A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ntb_add_expectant = null;
    target.cttl_add_expectant = null;
    target.vp_add_expectant = null;
  }
}
