/*
 * Binds MyPrizeActivity's title bar, tab strip and ViewPager fields to the views with matching ids
 * in source, throwing if any is missing or of another type. unbind nulls those fields again. It
 * may run once, because a second call finds target null and throws IllegalStateException.
 */
package com.norvoria.motherandbaby.module.tools.lottery.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.calvatra.framlib.commonwidget.flycotab.SlidingTabLayout;
import com.norvoria.motherandbaby.R;

public class MyPrizeActivity_ViewBinding implements Unbinder {
    private MyPrizeActivity target;

    @UiThread
    public MyPrizeActivity_ViewBinding(MyPrizeActivity target, View source) {
        this.target = target;

        target.ntb_my_prize = Utils.findRequiredViewAsType(source, R.id.ntb_my_prize, "field 'ntb_my_prize'", NormalTitleBar.class);
        target.tab_my_prize = Utils.findRequiredViewAsType(source, R.id.tab_my_prize, "field 'tab_my_prize'", SlidingTabLayout.class);
        target.vp_my_prize = Utils.findRequiredViewAsType(source, R.id.vp_my_prize, "field 'vp_my_prize'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyPrizeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first marks the binding as released.
        this.target = null;

        target.ntb_my_prize = null;
        target.tab_my_prize = null;
        target.vp_my_prize = null;
    }
}
