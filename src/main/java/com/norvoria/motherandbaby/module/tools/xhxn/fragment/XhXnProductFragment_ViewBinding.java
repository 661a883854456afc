/*
 * Wires the product fragment's refresh layout, list and web view fields to their views in the
 * inflated root. findRequiredViewAsType fails fast when an id is absent or has another type, and
 * unbind clears the three fields again.
 */
package com.norvoria.motherandbaby.module.tools.xhxn.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvatra.framlib.commonwidget.MyWebView;
import com.calvatra.framlib.commonwidget.NoScrollListview;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.norvoria.motherandbaby.R;

public class XhXnProductFragment_ViewBinding implements Unbinder {
    private XhXnProductFragment target;

    @UiThread
    public XhXnProductFragment_ViewBinding(XhXnProductFragment target, View source) {
        this.target = target;

        // The quoted field name only labels the exception message if the lookup fails.
        target.srl_xhxn_product = Utils.findRequiredViewAsType(source, R.id.srl_xhxn_product, "field 'srl_xhxn_product'", SmartRefreshLayout.class);
        target.nslv_xhxn_product = Utils.findRequiredViewAsType(source, R.id.nslv_xhxn_product, "field 'nslv_xhxn_product'", NoScrollListview.class);
        target.nswv_xhxn_product = Utils.findRequiredViewAsType(source, R.id.nswv_xhxn_product, "field 'nswv_xhxn_product'", MyWebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        XhXnProductFragment target = this.target;
        // Because this.target is cleared before the fields, any later unbind throws, so each
        // binding detaches its fragment only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.srl_xhxn_product = null;
        target.nslv_xhxn_product = null;
        target.nswv_xhxn_product = null;
    }
}
