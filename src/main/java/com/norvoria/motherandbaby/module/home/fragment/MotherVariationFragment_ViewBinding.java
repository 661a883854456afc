/*
 * Connects the fragment's three @BindView fields to views in the inflated layout and clears them
 * again. The constructor finds each view by id in source, failing if one is missing or has the
 * wrong type, and stores it straight into the fragment's field. unbind nulls the saved target
 * first, so a second call throws, then sets each field back to null.
 */
package com.norvoria.motherandbaby.module.home.fragment;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvatra.framlib.commonwidget.NoScrollListview;
import com.norvoria.motherandbaby.R;

public class MotherVariationFragment_ViewBinding implements Unbinder {
    private MotherVariationFragment target;

    @UiThread
    public MotherVariationFragment_ViewBinding(MotherVariationFragment target, View source) {
        this.target = target;

        target.tv_mother_variation_content = Utils.findRequiredViewAsType(source, R.id.tv_mother_variation_content, "field 'tv_mother_variation_content'", TextView.class);
        target.nslv_mother_variation = Utils.findRequiredViewAsType(source, R.id.nslv_mother_variation, "field 'nslv_mother_variation'", NoScrollListview.class);
        target.sv_mother_variation_data = Utils.findRequiredViewAsType(source, R.id.sv_mother_variation_data, "field 'sv_mother_variation_data'", ScrollView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MotherVariationFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_mother_variation_content = null;
        target.nslv_mother_variation = null;
        target.sv_mother_variation_data = null;
    }
}
