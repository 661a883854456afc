/*
 * Binds CustomerServiceActivity's title bar, list view and scroll view into its fields by resource
 * id; there are no click bindings, so unbind only nulls these fields.
 */
package com.norvoria.motherandbaby.module.integral.activity;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvatra.framlib.commonwidget.NoScrollListview;
import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.norvoria.motherandbaby.R;

/**
 * 客服中心的资料
 */
public class CustomerServiceActivity_ViewBinding implements Unbinder {
    private CustomerServiceActivity target;

    @UiThread
    public CustomerServiceActivity_ViewBinding(CustomerServiceActivity target, View source) {
        this.target = target;

        target.ntb_customer_service = Utils.findRequiredViewAsType(source, R.id.ntb_customer_service, "field 'ntb_customer_service'", NormalTitleBar.class);
        // findRequiredViewAsType throws if the id is missing from the layout or the view has
        // another type, so the layout must keep these ids and types.
        target.lv_point_service_data = Utils.findRequiredViewAsType(source, R.id.lv_point_service_data, "field 'lv_point_service_data'", NoScrollListview.class);
        target.sv_customer_service_data = Utils.findRequiredViewAsType(source, R.id.sv_customer_service_data, "field 'sv_customer_service_data'", ScrollView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CustomerServiceActivity target = this.target;
        // Clearing target first means a second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ntb_customer_service = null;
        target.lv_point_service_data = null;
        target.sv_customer_service_data = null;
    }
}
