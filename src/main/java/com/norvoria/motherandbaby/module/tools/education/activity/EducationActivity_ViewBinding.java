/*
 * Finds the title bar, tab strip and pager in a given root view and stores them in an
 * EducationActivity's fields, then nulls those fields when unbind is called. A missing id or a
 * wrong view class fails during construction.
 */
package com.norvoria.motherandbaby.module.tools.education.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.calvatra.framlib.commonwidget.flycotab.SlidingTabLayout;
import com.norvoria.motherandbaby.R;

public class EducationActivity_ViewBinding implements Unbinder {
    private EducationActivity target;


    @UiThread
    public EducationActivity_ViewBinding(EducationActivity target, View source) {
        this.target = target;

        target.ntb_education = Utils.findRequiredViewAsType(source, R.id.ntb_education, "field 'ntb_education'", NormalTitleBar.class);
        target.tab_education = Utils.findRequiredViewAsType(source, R.id.tab_education, "field 'tab_education'", SlidingTabLayout.class);
        target.vp_education = Utils.findRequiredViewAsType(source, R.id.vp_education, "field 'vp_education'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EducationActivity target = this.target;
        // Reading target into a local first lets the fields be cleared through that local after
        // the binding is marked released; a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.ntb_education = null;
        target.tab_education = null;
        target.vp_education = null;
    }
}
