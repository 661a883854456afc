/*
 * Connects GrowthRecordActivity's title bar, tab layout and pager to the views in the inflated
 * layout by id, and clears those fields on unbind. Each lookup fails if its view is missing or has
 * a different type.
 */
package com.norvoria.motherandbaby.module.inoculation.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.calvatra.framlib.commonwidget.flycotab.SlidingTabLayout;
import com.norvoria.motherandbaby.R;

public class GrowthRecordActivity_ViewBinding implements Unbinder {
  private GrowthRecordActivity target;

  @UiThread
  public GrowthRecordActivity_ViewBinding(GrowthRecordActivity target, View source) {
    this.target = target;

    target.ntb_growth_record_title = Utils.findRequiredViewAsType(source, R.id.ntb_growth_record, "field 'ntb_growth_record_title'", NormalTitleBar.class);
    target.tab_growth_record = Utils.findRequiredViewAsType(source, R.id.tab_growth_record, "field 'tab_growth_record'", SlidingTabLayout.class);
    // The layout id is vp_growth_recoder while the field is vp_growth_record; both names are used
    // as they stand.
    target.vp_growth_record = Utils.findRequiredViewAsType(source, R.id.vp_growth_recoder, "field 'vp_growth_record'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GrowthRecordActivity target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ntb_growth_record_title = null;
    target.tab_growth_record = null;
    target.vp_growth_record = null;
  }
}
