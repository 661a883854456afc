/*
 * Fills a NutritionConsultantFragment's refresh layout and list fields from a root view, and
 * clears them again in unbind, which may run only once per binding.
 */
package com.norvoria.motherandbaby.module.tools.lecture.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.norvoria.motherandbaby.R;

public class NutritionConsultantFragment_ViewBinding implements Unbinder {
    private NutritionConsultantFragment target;

    @UiThread
    public NutritionConsultantFragment_ViewBinding(NutritionConsultantFragment target, View source) {
        this.target = target;

        // A missing id or a view of another class makes findRequiredViewAsType throw, and the
        // quoted field name appears in its message.
        target.rfl_nutrition_consultant = Utils.findRequiredViewAsType(source, R.id.rfl_nutrition_consultant, "field 'rfl_nutrition_consultant'", SmartRefreshLayout.class);
        target.rv_nutrition_consultant = Utils.findRequiredViewAsType(source, R.id.rv_nutrition_consultant, "field 'rv_nutrition_consultant'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NutritionConsultantFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so any further unbind call fails at the check
        // above.
        this.target = null;

        target.rfl_nutrition_consultant = null;
        target.rv_nutrition_consultant = null;
    }
}
