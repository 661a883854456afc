/*
 * Looks up the title bar, content container, tab list and pager of XhXnCategoryActivity by id
 * under the given root and assigns them to its fields, then nulls them on unbind. The activity's
 * initViews uses all four, so these fields have to be set before it runs.
 */
package com.norvoria.motherandbaby.module.tools.xhxn.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvatra.framlib.commonwidget.NoScrollViewPager;
import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.norvoria.motherandbaby.R;

public class XhXnCategoryActivity_ViewBinding implements Unbinder {
  private XhXnCategoryActivity target;

  @UiThread
  public XhXnCategoryActivity_ViewBinding(XhXnCategoryActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view's class does not
    // match the requested one.
    target.ntb_xhxn_category = Utils.findRequiredViewAsType(source, R.id.ntb_xhxn_category, "field 'ntb_xhxn_category'", NormalTitleBar.class);
    target.ll_xhxn_category = Utils.findRequiredViewAsType(source, R.id.ll_xhxn_category, "field 'll_xhxn_category'", LinearLayout.class);
    target.tab_xhxn_category = Utils.findRequiredViewAsType(source, R.id.tab_xhxn_category, "field 'tab_xhxn_category'", RecyclerView.class);
    target.nsvp_xhxn_category = Utils.findRequiredViewAsType(source, R.id.nsvp_xhxn_category, "field 'nsvp_xhxn_category'", NoScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    XhXnCategoryActivity target = this.target;
    // Clearing the target before the fields makes a repeated unbind fail at once instead of
    // touching the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ntb_xhxn_category = null;
    target.ll_xhxn_category = null;
    target.tab_xhxn_category = null;
    target.nsvp_xhxn_category = null;
  }
}
