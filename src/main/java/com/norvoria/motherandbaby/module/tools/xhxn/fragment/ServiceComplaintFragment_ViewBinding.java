/*
 * Connects a ServiceComplaintFragment to its layout. The constructor finds each required view by
 * id, casts it to the field's type and stores it on the fragment. It also gives the select-order
 * row a debounced listener that calls the fragment's OnClick. unbind clears those fields and the
 * listener once, and a second call throws because the target is already null. The customer row is
 * bound only as a field, so it gets no click handling here.
 */
package com.norvoria.motherandbaby.module.tools.xhxn.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvatra.framlib.commonwidget.ClearableEditText;
import com.calvatra.framlib.commonwidget.NoScrollGridView;
import com.calvatra.framlib.commonwidget.NoScrollListview;
import com.norvoria.motherandbaby.R;

public class ServiceComplaintFragment_ViewBinding implements Unbinder {
    private ServiceComplaintFragment target;

    /**
     * Held so unbind can remove the listener the constructor attached.
     */
    private View viewSelectOrder;

    @UiThread
    public ServiceComplaintFragment_ViewBinding(final ServiceComplaintFragment target, View source) {
        this.target = target;

        View view;
        target.nolv_complaint_mode = Utils.findRequiredViewAsType(source, R.id.nolv_complaint_mode, "field 'nolv_complaint_mode'", NoScrollListview.class);
        target.tv_order_number = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tv_order_number'", TextView.class);
        target.rl_select_customer = Utils.findRequiredViewAsType(source, R.id.rl_select_customer, "field 'rl_select_customer'", RelativeLayout.class);
        target.tv_select_customer_name = Utils.findRequiredViewAsType(source, R.id.tv_select_customer_name, "field 'tv_select_customer_name'", TextView.class);
        target.et_problem_descrip = Utils.findRequiredViewAsType(source, R.id.et_problem_descrip, "field 'et_problem_descrip'", EditText.class);
        target.tv_problem_descrip_tip = Utils.findRequiredViewAsType(source, R.id.tv_problem_descrip_tip, "field 'tv_problem_descrip_tip'", TextView.class);
        target.gv_complaint_problem = Utils.findRequiredViewAsType(source, R.id.gv_complaint_problem, "field 'gv_complaint_problem'", NoScrollGridView.class);
        target.cet_contact_tel = Utils.findRequiredViewAsType(source, R.id.cet_contact_tel, "field 'cet_contact_tel'", ClearableEditText.class);
        // The order row has no field on the fragment and is looked up only to receive clicks.
        view = Utils.findRequiredView(source, R.id.rl_select_order, "method 'OnClick'");
        viewSelectOrder = view;
        // DebouncingOnClickListener filters rapid repeats before OnClick, which applies its own
        // ClickThrottle check as well.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ServiceComplaintFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so any later unbind throws instead of nulling the fields again.
        this.target = null;
        target.nolv_complaint_mode = null;
        target.tv_order_number = null;
        target.rl_select_customer = null;
        target.tv_select_customer_name = null;
        target.et_problem_descrip = null;
        target.tv_problem_descrip_tip = null;
        target.gv_complaint_problem = null;
        target.cet_contact_tel = null;

        // Removing the listener drops the fragment reference captured by the anonymous class.
        viewSelectOrder.setOnClickListener(null);
        viewSelectOrder = null;
    }
}
