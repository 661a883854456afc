/*
 * Binds the product details screen to its layout. The constructor looks up twelve required views
 * inside the given root and stores them in the activity's fields. It then attaches debounced click
 * listeners to two further views, and both forward to the activity's single onClick handler.
 * unbind reverses this by clearing the activity fields and detaching the two listeners, and it may
 * be called only once per binding. The activity's view fields are usable only between construction
 * and unbind.
 */
package com.norvoria.motherandbaby.module.tools.xhxn.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvatra.framlib.commonwidget.MyWebView;
import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.module.tools.xhxn.view.XhxnViewPager;

public class XhXnProductDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Set to the bound activity in the constructor and nulled by unbind; a null value here is how
     * a second unbind call is detected.
     */
    private XhXnProductDetailsActivity target;
    /**
     * Kept only so unbind can detach the click listener from the meal row; that view is not stored
     * on the activity itself.
     */
    private View viewProductMeal;
    /**
     * Kept for the same reason, for the immediate-order view.
     */
    private View viewImmediateOrder;

    @UiThread
    public XhXnProductDetailsActivity_ViewBinding(final XhXnProductDetailsActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws, naming the field from its description string, if the id is missing
        // from source or the view has another type, so the layout must contain every one of these
        // ids.
        target.ntb_xhxn_product = Utils.findRequiredViewAsType(source, R.id.ntb_xhxn_product, "field 'ntb_xhxn_product'", NormalTitleBar.class);
        target.ll_xhxn_product = Utils.findRequiredViewAsType(source, R.id.ll_xhxn_product, "field 'll_xhxn_product'", LinearLayout.class);
        target.srl_xhxn_product = Utils.findRequiredViewAsType(source, R.id.srl_xhxn_product, "field 'srl_xhxn_product'", RefreshLayout.class);
        target.xhxn_viewPager_data = Utils.findRequiredViewAsType(source, R.id.xhxn_viewPager_data, "field 'xhxn_viewPager_data'", XhxnViewPager.class);
        target.tv_icon_num_f = Utils.findRequiredViewAsType(source, R.id.tv_icon_num_f, "field 'tv_icon_num_f'", TextView.class);
        target.tv_icon_num_s = Utils.findRequiredViewAsType(source, R.id.tv_icon_num_s, "field 'tv_icon_num_s'", TextView.class);
        target.tv_xhxn_product_name = Utils.findRequiredViewAsType(source, R.id.tv_xhxn_product_name, "field 'tv_xhxn_product_name'", TextView.class);
        target.tv_xhxn_product_desc = Utils.findRequiredViewAsType(source, R.id.tv_xhxn_product_desc, "field 'tv_xhxn_product_desc'", TextView.class);
        target.tv_xhxn_product_price = Utils.findRequiredViewAsType(source, R.id.tv_xhxn_product_price, "field 'tv_xhxn_product_price'", TextView.class);
        target.tv_xhxn_product_freight = Utils.findRequiredViewAsType(source, R.id.tv_xhxn_product_freight, "field 'tv_xhxn_product_freight'", TextView.class);
        target.tv_xhxn_product_empty = Utils.findRequiredViewAsType(source, R.id.tv_xhxn_product_empty, "field 'tv_xhxn_product_empty'", TextView.class);
        target.web_xhxn_product = Utils.findRequiredViewAsType(source, R.id.web_xhxn_product, "field 'web_xhxn_product'", MyWebView.class);
        view = Utils.findRequiredView(source, R.id.ll_product_meal, "method 'onClick'");
        viewProductMeal = view;
        // Both click views route to the same onClick, so the activity must tell them apart by the
        // id of the view it receives.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_immediate_order, "method 'onClick'");
        viewImmediateOrder = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        XhXnProductDetailsActivity target = this.target;
        // A second unbind throws here instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ntb_xhxn_product = null;
        target.ll_xhxn_product = null;
        target.srl_xhxn_product = null;
        target.xhxn_viewPager_data = null;
        target.tv_icon_num_f = null;
        target.tv_icon_num_s = null;
        target.tv_xhxn_product_name = null;
        target.tv_xhxn_product_desc = null;
        target.tv_xhxn_product_price = null;
        target.tv_xhxn_product_freight = null;
        target.tv_xhxn_product_empty = null;
        target.web_xhxn_product = null;

        // Removing the listeners drops their references to the activity, because each anonymous
        // listener captures target.
        viewProductMeal.setOnClickListener(null);
        viewProductMeal = null;
        viewImmediateOrder.setOnClickListener(null);
        viewImmediateOrder = null;
    }
}
