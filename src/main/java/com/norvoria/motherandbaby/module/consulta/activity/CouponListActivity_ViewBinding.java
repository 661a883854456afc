/*
 * Binds the coupon screen's title bar and RecyclerView to the activity's fields, failing at bind
 * time if either id is missing or has another type. unbind clears both exactly once and throws if
 * it is called again.
 */
package com.norvoria.motherandbaby.module.consulta.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.norvoria.motherandbaby.R;

/**
 * 优惠券列表
 */
public class CouponListActivity_ViewBinding implements Unbinder {
    private CouponListActivity target;

    @UiThread
    public CouponListActivity_ViewBinding(CouponListActivity target, View source) {
        this.target = target;

        target.ntb_coupon_list = Utils.findRequiredViewAsType(source, R.id.ntb_coupon_list, "field 'ntb_coupon_list'", NormalTitleBar.class);
        target.rv_coupon_list = Utils.findRequiredViewAsType(source, R.id.rv_coupon_list, "field 'rv_coupon_list'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CouponListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling this.target before the fields is what makes a second unbind throw above.
        this.target = null;

        target.ntb_coupon_list = null;
        target.rv_coupon_list = null;
    }
}
