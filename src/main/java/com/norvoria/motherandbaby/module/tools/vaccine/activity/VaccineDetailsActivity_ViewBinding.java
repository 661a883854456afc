/*
 * Binds the activity's annotated view fields to views found under a root view, and routes clicks
 * on the two arrow rows to the activity's OnClick; unbind undoes both. The constructor fills every
 * field, each lookup failing with an exception if its id is missing. unbind drops the target
 * first, then nulls the fields and clears the two click listeners, so a second unbind throws
 * instead of running again.
 */
package com.norvoria.motherandbaby.module.tools.vaccine.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvatra.framlib.commonwidget.NoScrollListview;
import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.norvoria.motherandbaby.R;

public class VaccineDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null after unbind and is checked there to reject a second call.
     */
    private VaccineDetailsActivity target;

    /**
     * These views are kept apart from the target's fields because unbind nulls those fields before
     * removing these listeners.
     */
    private View stateArrowRightView;
    private View timeArrowRightView;

    /**
     * The description string passed with each lookup names the field, and for the arrow rows also
     * the method, for use in the failure message.
     */
    @UiThread
    public VaccineDetailsActivity_ViewBinding(VaccineDetailsActivity target, View view) {
        this.target = target;

        target.ntb_vaccine_details = Utils.findRequiredViewAsType(view, R.id.ntb_vaccine_details, "field 'ntb_vaccine_details'", NormalTitleBar.class);
        target.srl_custom_vaccine = Utils.findRequiredViewAsType(view, R.id.srl_custom_vaccine, "field 'srl_custom_vaccine'", SmartRefreshLayout.class);
        target.tv_vaccine_state = Utils.findRequiredViewAsType(view, R.id.tv_vaccine_state, "field 'tv_vaccine_state'", TextView.class);
        target.tv_vaccine_time = Utils.findRequiredViewAsType(view, R.id.tv_vaccine_time, "field 'tv_vaccine_time'", TextView.class);
        target.ll_inoculation_reason = Utils.findRequiredViewAsType(view, R.id.ll_inoculation_reason, "field 'll_inoculation_reason'", LinearLayout.class);
        target.tv_inoculation_reason = Utils.findRequiredViewAsType(view, R.id.tv_inoculation_reason, "field 'tv_inoculation_reason'", TextView.class);
        target.ll_inoculation_principle = Utils.findRequiredViewAsType(view, R.id.ll_inoculation_principle, "field 'll_inoculation_principle'", LinearLayout.class);
        target.tv_inoculation_principle = Utils.findRequiredViewAsType(view, R.id.tv_inoculation_principle, "field 'tv_inoculation_principle'", TextView.class);
        target.ll_inoculation_method = Utils.findRequiredViewAsType(view, R.id.ll_inoculation_method, "field 'll_inoculation_method'", LinearLayout.class);
        target.tv_inoculation_method = Utils.findRequiredViewAsType(view, R.id.tv_inoculation_method, "field 'tv_inoculation_method'", TextView.class);
        target.ll_contraindication = Utils.findRequiredViewAsType(view, R.id.ll_contraindication, "field 'll_contraindication'", LinearLayout.class);
        target.tv_contraindication = Utils.findRequiredViewAsType(view, R.id.tv_contraindication, "field 'tv_contraindication'", TextView.class);
        target.ll_related_articles = Utils.findRequiredViewAsType(view, R.id.ll_related_articles, "field 'll_related_articles'", LinearLayout.class);
        target.nosl_related_articles = Utils.findRequiredViewAsType(view, R.id.nosl_related_articles, "field 'nosl_related_articles'", NoScrollListview.class);
        // The arrow rows are found as plain views first, so the same view can be cast for the
        // field and also given the click listener.
        View rl_state_arrow_right = Utils.findRequiredView(view, R.id.rl_state_arrow_right, "field 'rl_state_arrow_right' and method 'OnClick'");
        target.rl_state_arrow_right = Utils.castView(rl_state_arrow_right, R.id.rl_state_arrow_right, "field 'rl_state_arrow_right'", RelativeLayout.class);
        stateArrowRightView = rl_state_arrow_right;
        // ButterKnife's debouncing listener drops clicks that arrive in quick succession, before
        // OnClick applies its own throttle by id.
        rl_state_arrow_right.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        View rl_time_arrow_right = Utils.findRequiredView(view, R.id.rl_time_arrow_right, "field 'rl_time_arrow_right' and method 'OnClick'");
        target.rl_time_arrow_right = Utils.castView(rl_time_arrow_right, R.id.rl_time_arrow_right, "field 'rl_time_arrow_right'", RelativeLayout.class);
        timeArrowRightView = rl_time_arrow_right;
        rl_time_arrow_right.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        // The divider lines are bound as plain View, so no cast is needed.
        target.view_line_detail_01 = Utils.findRequiredView(view, R.id.view_line_detail_01, "field 'view_line_detail_01'");
        target.view_line_detail_02 = Utils.findRequiredView(view, R.id.view_line_detail_02, "field 'view_line_detail_02'");
    }

    @Override
    @CallSuper
    public void unbind() {
        VaccineDetailsActivity target = this.target;
        // The target is cleared before the fields, so any repeated call fails at this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ntb_vaccine_details = null;
        target.srl_custom_vaccine = null;
        target.tv_vaccine_state = null;
        target.tv_vaccine_time = null;
        target.ll_inoculation_reason = null;
        target.tv_inoculation_reason = null;
        target.ll_inoculation_principle = null;
        target.tv_inoculation_principle = null;
        target.ll_inoculation_method = null;
        target.tv_inoculation_method = null;
        target.ll_contraindication = null;
        target.tv_contraindication = null;
        target.ll_related_articles = null;
        target.nosl_related_articles = null;
        target.rl_state_arrow_right = null;
        target.rl_time_arrow_right = null;
        target.view_line_detail_01 = null;
        target.view_line_detail_02 = null;

        // Removing the listeners releases the anonymous classes that hold a reference to the
        // activity.
        stateArrowRightView.setOnClickListener(null);
        stateArrowRightView = null;
        timeArrowRightView.setOnClickListener(null);
        timeArrowRightView = null;
    }
}
