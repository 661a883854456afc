/*
 * Connects GrowthRecordFragment to its layout. The constructor looks up four views by id in
 * source, casts them and stores them in the fragment's bound fields, and sends clicks on the
 * more-detail button to target.onClick. unbind undoes this by nulling those fields and removing
 * the click listener, and it may run only once.
 */
package com.norvoria.motherandbaby.module.inoculation.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.module.inoculation.view.LineChartInViewPager;

public class GrowthRecordFragment_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null target means the bindings are already released.
     */
    private GrowthRecordFragment target;

    /**
     * Kept so that unbind can remove the button's click listener after the fragment's fields are
     * nulled.
     */
    private View moreDetailView;

    @UiThread
    public GrowthRecordFragment_ViewBinding(final GrowthRecordFragment target, View source) {
        this.target = target;

        View view;
        // When a view is missing or of another type, each lookup raises an error that names the
        // field from its description string.
        target.lcv_growth_record = Utils.findRequiredViewAsType(source, R.id.lcv_growth_record, "field 'lcv_growth_record'", LineChartInViewPager.class);
        target.tvGrowthRecordSelect = Utils.findRequiredViewAsType(source, R.id.tv_growth_record_select, "field 'tvGrowthRecordSelect'", TextView.class);
        view = Utils.findRequiredView(source, R.id.growth_record_more_detail, "field 'growthRecordMoreDetail' and method 'onClick'");
        target.growthRecordMoreDetail = Utils.castView(view, R.id.growth_record_more_detail, "field 'growthRecordMoreDetail'", Button.class);
        moreDetailView = view;
        // The debouncing listener ignores further clicks until the current one has been handled;
        // onClick adds its own ClickThrottle check on top.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.ll_growth_record_data = Utils.findRequiredViewAsType(source, R.id.ll_growth_record_data, "field 'll_growth_record_data'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GrowthRecordFragment target = this.target;
        // A second unbind throws rather than passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lcv_growth_record = null;
        target.tvGrowthRecordSelect = null;
        target.growthRecordMoreDetail = null;
        target.ll_growth_record_data = null;

        moreDetailView.setOnClickListener(null);
        moreDetailView = null;
    }
}
