/*
 * Fills the title bar, tab strip and ViewPager fields of XhXnOrderActivity from its root view, and
 * unbind clears them again; unbind can succeed only once per binding.
 */
package com.norvoria.motherandbaby.module.tools.xhxn.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.calvatra.framlib.commonwidget.flycotab.SlidingTabLayout;
import com.norvoria.motherandbaby.R;

public class XhXnOrderActivity_ViewBinding implements Unbinder {
  private XhXnOrderActivity target;

  @UiThread
  public XhXnOrderActivity_ViewBinding(XhXnOrderActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not of the stated class.
    target.ntb_xhxn_order = Utils.findRequiredViewAsType(source, R.id.ntb_xhxn_order, "field 'ntb_xhxn_order'", NormalTitleBar.class);
    target.stl_xhxn_order = Utils.findRequiredViewAsType(source, R.id.stl_xhxn_order, "field 'stl_xhxn_order'", SlidingTabLayout.class);
    target.vp_xhxn_order = Utils.findRequiredViewAsType(source, R.id.vp_xhxn_order, "field 'vp_xhxn_order'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    XhXnOrderActivity target = this.target;
    // A second unbind fails here because the first call set this.target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ntb_xhxn_order = null;
    target.stl_xhxn_order = null;
    target.vp_xhxn_order = null;
  }
}
