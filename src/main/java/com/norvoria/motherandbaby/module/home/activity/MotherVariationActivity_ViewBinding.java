/*
 * Assigns MotherVariationActivity's four bound views from a root view and clears them again on
 * unbind. Each lookup fails with the quoted field description if the id is missing or the view has
 * the wrong type. No click listeners are attached here.
 */
package com.norvoria.motherandbaby.module.home.activity;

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

public class MotherVariationActivity_ViewBinding implements Unbinder {
    private MotherVariationActivity target;

    @UiThread
    public MotherVariationActivity_ViewBinding(MotherVariationActivity target, View source) {
        this.target = target;

        target.ntb_mother_variation = Utils.findRequiredViewAsType(source, R.id.ntb_mother_variation, "field 'ntb_mother_variation'", NormalTitleBar.class);
        target.ll_mother_variation = Utils.findRequiredViewAsType(source, R.id.ll_mother_variation, "field 'll_mother_variation'", LinearLayout.class);
        target.tab_mother_variation_title = Utils.findRequiredViewAsType(source, R.id.tab_mother_variation_title, "field 'tab_mother_variation_title'", SlidingTabLayout.class);
        target.vp_mother_variation = Utils.findRequiredViewAsType(source, R.id.vp_mother_variation, "field 'vp_mother_variation'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MotherVariationActivity target = this.target;
        // A second unbind finds target already null and throws, so it may run only once per
        // binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields drops the activity's references to the views.
        target.ntb_mother_variation = null;
        target.ll_mother_variation = null;
        target.tab_mother_variation_title = null;
        target.vp_mother_variation = null;
    }
}
