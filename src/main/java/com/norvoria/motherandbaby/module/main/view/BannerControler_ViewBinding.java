/*
 * Binds and clears the banner pager field of a BannerControler. The constructor looks the view up
 * by id in the inflated root, and unbind releases it.
 */
package com.norvoria.motherandbaby.module.main.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvatra.framlib.commonwidget.bannerview.BannerViewPager;
import com.norvoria.motherandbaby.R;

public class BannerControler_ViewBinding implements Unbinder {

    private BannerControler target;

    @UiThread
    public BannerControler_ViewBinding(BannerControler target, View source) {
        this.target = target;
        // ButterKnife's findRequiredViewAsType throws if no view with this id exists under the
        // source, or if it is not a BannerViewPager.
        target.bv_home_banner = Utils.findRequiredViewAsType(source, R.id.bv_home_banner, "field 'bv_home_banner'", BannerViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BannerControler target = this.target;
        // A second unbind finds target already null and throws, so each binding can be cleared
        // only once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.bv_home_banner = null;
    }
}
