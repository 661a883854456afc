/*
 * Wires a ProductComplaintFragment to its inflated layout. The constructor looks up each required
 * view by id, casts it to the field's type and stores it on the fragment. It also attaches
 * debounced click listeners that pass taps on the select-product and select-order rows to the
 * fragment's OnClick. unbind reverses this once: it nulls the fragment's view fields and detaches
 * both listeners, so it must follow the constructor and may run only once.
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

public class ProductComplaintFragment_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields this binding fills; unbind sets it to null, and that null is how a
     * second unbind is detected.
     */
    private ProductComplaintFragment target;

    /**
     * Row views kept only so unbind can remove the click listeners the constructor attached to
     * them.
     */
    private View viewSelectProduct;
    private View viewSelectOrder;

    @UiThread
    public ProductComplaintFragment_ViewBinding(final ProductComplaintFragment target, View source) {
        this.target = target;

        View view;
        target.nolv_complaint_mode = Utils.findRequiredViewAsType(source, R.id.nolv_complaint_mode, "field 'nolv_complaint_mode'", NoScrollListview.class);
        target.tv_order_number = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tv_order_number'", TextView.class);
        // The product row is both a bound field and a click source, so it is looked up once as a
        // plain View, then cast for the field and reused for the listener.
        view = Utils.findRequiredView(source, R.id.rl_select_product, "field 'rl_select_product' and method 'OnClick'");
        target.rl_select_product = Utils.castView(view, R.id.rl_select_product, "field 'rl_select_product'", RelativeLayout.class);
        viewSelectProduct = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        target.tv_select_product_name = Utils.findRequiredViewAsType(source, R.id.tv_select_product_name, "field 'tv_select_product_name'", TextView.class);
        target.et_problem_descrip = Utils.findRequiredViewAsType(source, R.id.et_problem_descrip, "field 'et_problem_descrip'", EditText.class);
        target.tv_problem_descrip_tip = Utils.findRequiredViewAsType(source, R.id.tv_problem_descrip_tip, "field 'tv_problem_descrip_tip'", TextView.class);
        target.gv_complaint_problem = Utils.findRequiredViewAsType(source, R.id.gv_complaint_problem, "field 'gv_complaint_problem'", NoScrollGridView.class);
        target.cet_contact_tel = Utils.findRequiredViewAsType(source, R.id.cet_contact_tel, "field 'cet_contact_tel'", ClearableEditText.class);
        // The order row gets a listener but no field on the fragment, so the lookup description
        // names only the method.
        view = Utils.findRequiredView(source, R.id.rl_select_order, "method 'OnClick'");
        viewSelectOrder = view;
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
        ProductComplaintFragment target = this.target;
        // A second call finds the target already null and fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.nolv_complaint_mode = null;
        target.tv_order_number = null;
        target.rl_select_product = null;
        target.tv_select_product_name = null;
        target.et_problem_descrip = null;
        target.tv_problem_descrip_tip = null;
        target.gv_complaint_problem = null;
        target.cet_contact_tel = null;

        // Removing the listeners drops their captured references to the fragment, which the
        // anonymous classes took in the constructor.
        viewSelectProduct.setOnClickListener(null);
        viewSelectProduct = null;
        viewSelectOrder.setOnClickListener(null);
        viewSelectOrder = null;
    }
}
