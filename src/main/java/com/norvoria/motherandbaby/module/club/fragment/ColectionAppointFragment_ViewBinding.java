/*
 * Connects the four view fields of ColectionAppointFragment to the views of its layout and later
 * clears them. The constructor looks up each id in source and assigns the view to the matching
 * field. unbind nulls the same fields and drops the target, so a second unbind throws.
 */
package com.norvoria.motherandbaby.module.club.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.norvoria.motherandbaby.R;

public class ColectionAppointFragment_ViewBinding implements Unbinder {
    private ColectionAppointFragment target;

    @UiThread
    public ColectionAppointFragment_ViewBinding(ColectionAppointFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails at once if the id is missing from source or the view is not
        // of the given class; the quoted text names the field in that error.
        target.ll_colection_appoint_content = Utils.findRequiredViewAsType(source, R.id.ll_colection_appoint_content, "field 'll_colection_appoint_content'", LinearLayout.class);
        target.tv_colection_appoint_count = Utils.findRequiredViewAsType(source, R.id.tv_colection_appoint_count, "field 'tv_colection_appoint_count'", TextView.class);
        target.srl_colection_appoint = Utils.findRequiredViewAsType(source, R.id.srl_colection_appoint, "field 'srl_colection_appoint'", SmartRefreshLayout.class);
        target.rv_colection_appoint = Utils.findRequiredViewAsType(source, R.id.rv_colection_appoint, "field 'rv_colection_appoint'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ColectionAppointFragment target = this.target;
        // target doubles as the bound flag: null means unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ll_colection_appoint_content = null;
        target.tv_colection_appoint_count = null;
        target.srl_colection_appoint = null;
        target.rv_colection_appoint = null;
    }
}
