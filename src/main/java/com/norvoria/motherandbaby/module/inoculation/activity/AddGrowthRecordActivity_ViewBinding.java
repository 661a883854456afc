/*
 * Binds the activity's six view fields to the inflated layout and wires the date text to the
 * activity's OnClick method. Each view is looked up by id in source and must exist with the
 * expected type. The date view is found once, cast into tv_add_date and given a
 * DebouncingOnClickListener that forwards clicks to target.OnClick. It is kept in dateView so
 * unbind can detach that listener. unbind works once: it nulls target first so a second call
 * throws, then clears the fields, removes the click listener and drops dateView.
 */
package com.norvoria.motherandbaby.module.inoculation.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.norvoria.motherandbaby.R;

public class AddGrowthRecordActivity_ViewBinding implements Unbinder {
    private AddGrowthRecordActivity target;
    private View dateView;

    @UiThread
    public AddGrowthRecordActivity_ViewBinding(AddGrowthRecordActivity target, View source) {
        this.target = target;

        target.ntb_add_growth_record_title = Utils.findRequiredViewAsType(source, R.id.ntb_add_growth_record, "field 'ntb_add_growth_record_title'", NormalTitleBar.class);
        target.et_add_height = Utils.findRequiredViewAsType(source, R.id.et_add_height_growth_record, "field 'et_add_height'", EditText.class);
        target.et_add_weight = Utils.findRequiredViewAsType(source, R.id.et_add_weight_growth_record, "field 'et_add_weight'", EditText.class);
        target.et_add_head_circumference = Utils.findRequiredViewAsType(source, R.id.et_add_head_circumference_growth_record, "field 'et_add_head_circumference'", EditText.class);
        View view;
        // The lookup and the cast are separate steps here because the same view serves both as the
        // tv_add_date field and as the click source.
        view = Utils.findRequiredView(source, R.id.tv_add_date_growth_record, "field 'tv_add_date' and method 'OnClick'");
        target.tv_add_date = Utils.castView(view, R.id.tv_add_date_growth_record, "field 'tv_add_date'", TextView.class);
        dateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        target.tvAddGrowthRecordDelete = Utils.findRequiredViewAsType(source, R.id.tv_add_growth_record_delete, "field 'tvAddGrowthRecordDelete'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddGrowthRecordActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ntb_add_growth_record_title = null;
        target.et_add_height = null;
        target.et_add_weight = null;
        target.et_add_head_circumference = null;
        target.tv_add_date = null;
        target.tvAddGrowthRecordDelete = null;

        // Removes the listener, which holds the activity, before dropping the saved view.
        dateView.setOnClickListener(null);
        dateView = null;
    }
}
