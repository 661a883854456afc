/*
 * Wires DeliveryDetailsActivity's bound fields to views in a given root view. The constructor
 * finds each required view by id, casts it to the field's type and assigns it to the target, and
 * routes clicks on the weight TextView through a DebouncingOnClickListener to target.OnClick.
 * unbind undoes this by nulling every field and removing that listener, and a second call throws.
 */
package com.norvoria.motherandbaby.module.tools.delivery.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvatra.framlib.commonwidget.NoScrollGridView;
import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.norvoria.motherandbaby.R;

public class DeliveryDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    private DeliveryDetailsActivity target;
    /**
     * Kept only so unbind can remove the click listener it installed.
     */
    private View weightView;

    @UiThread
    public DeliveryDetailsActivity_ViewBinding(DeliveryDetailsActivity target, View source) {
        this.target = target;
        target.ntb_delivery_details = Utils.findRequiredViewAsType(source, R.id.ntb_delivery_details, "field 'ntb_delivery_details'", NormalTitleBar.class);
        target.byt_delivery_details = Utils.findRequiredViewAsType(source, R.id.byt_delivery_details, "field 'byt_delivery_details'", SmartRefreshLayout.class);
        target.web_delivery = Utils.findRequiredViewAsType(source, R.id.web_delivery, "field 'web_delivery'", WebView.class);
        target.ed_proposal = Utils.findRequiredViewAsType(source, R.id.ed_proposal, "field 'ed_proposal'", EditText.class);
        target.tv_proposal_input = Utils.findRequiredViewAsType(source, R.id.tv_proposal_input, "field 'tv_proposal_input'", TextView.class);
        target.gv_delivery_details = Utils.findRequiredViewAsType(source, R.id.gv_delivery_details, "field 'gv_delivery_details'", NoScrollGridView.class);
        target.ll_main_delivery = Utils.findRequiredViewAsType(source, R.id.ll_main_delivery, "field 'll_main_delivery'", LinearLayout.class);
        View view;
        // The error text names both the field and the OnClick method, since this view serves both.
        view = Utils.findRequiredView(source, R.id.tv_pregnant_weight, "field 'tv_pregnant_weight' and method 'OnClick'");
        target.tv_pregnant_weight = Utils.castView(view, R.id.tv_pregnant_weight, "field 'tv_pregnant_weight'", TextView.class);
        weightView = view;
        // Clicks reach OnClick only through this listener, which the activity then filters by view
        // id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.OnClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DeliveryDetailsActivity target = this.target;
        // unbind may run only once per binding.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.ntb_delivery_details = null;
        target.byt_delivery_details = null;
        target.web_delivery = null;
        target.ed_proposal = null;
        target.tv_proposal_input = null;
        target.gv_delivery_details = null;
        target.ll_main_delivery = null;
        target.tv_pregnant_weight = null;
        // Removing the listener drops the reference it holds to the activity through target.
        weightView.setOnClickListener(null);
        weightView = null;
    }
}
