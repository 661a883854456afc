/*
 * Binds the title bar, tab strip and pager of the order screen to MyPointOrderActivity fields and
 * later releases them. The constructor looks up each view by id with a type check. unbind clears
 * the target and then the three fields, and it may be called only once.
 */
package com.norvoria.motherandbaby.module.integral.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.calvatra.framlib.commonwidget.flycotab.SlidingTabLayout;
import com.norvoria.motherandbaby.R;

public class MyPointOrderActivity_ViewBinding implements Unbinder {
    private MyPointOrderActivity target;

    @UiThread
    public MyPointOrderActivity_ViewBinding(MyPointOrderActivity target, View source) {
        this.target = target;
        target.ntb_my_order = Utils.findRequiredViewAsType(source, R.id.ntb_my_order, "field 'ntb_my_order'", NormalTitleBar.class);
        target.tab_my_order = Utils.findRequiredViewAsType(source, R.id.tab_my_order, "field 'tab_my_order'", SlidingTabLayout.class);
        target.vp_my_order = Utils.findRequiredViewAsType(source, R.id.vp_my_order, "field 'vp_my_order'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyPointOrderActivity target = this.target;
        if (target == null) {
            // A repeated unbind throws here, because the first call set the stored target to null.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.ntb_my_order = null;
        target.tab_my_order = null;
        target.vp_my_order = null;
    }
}
