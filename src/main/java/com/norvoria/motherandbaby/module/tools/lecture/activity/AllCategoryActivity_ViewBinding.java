/*
 * Binds the four views of AllCategoryActivity's layout to its fields by id and clears them on
 * unbind. The constructor looks up each required view in the given source view and checks it
 * against its expected type. unbind nulls every field and forgets the activity, so a second unbind
 * throws IllegalStateException.
 */
package com.norvoria.motherandbaby.module.tools.lecture.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.calvatra.framlib.commonwidget.flycotab.SlidingTabLayout;
import com.norvoria.motherandbaby.R;

public class AllCategoryActivity_ViewBinding implements Unbinder {
  /**
   * Set to null on unbind; a null value marks the bindings as already cleared.
   */
  private AllCategoryActivity target;

  @UiThread
  public AllCategoryActivity_ViewBinding(AllCategoryActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field when the id is absent from source or
    // the view has another type.
    target.ntb_all_category = Utils.findRequiredViewAsType(source, R.id.ntb_all_category, "field 'ntb_all_category'", NormalTitleBar.class);
    target.tab_all_category = Utils.findRequiredViewAsType(source, R.id.tab_all_category, "field 'tab_all_category'", SlidingTabLayout.class);
    target.vp_all_category = Utils.findRequiredViewAsType(source, R.id.vp_all_category, "field 'vp_all_category'", ViewPager.class);
    target.ll_category_data_show = Utils.findRequiredViewAsType(source, R.id.ll_category_data_show, "field 'll_category_data_show'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllCategoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a repeated unbind is detected by the check above.
    this.target = null;

    target.ntb_all_category = null;
    target.tab_all_category = null;
    target.vp_all_category = null;
    target.ll_category_data_show = null;
  }
}
