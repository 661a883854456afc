/*
 * Connects the three views that DfMomentsActivity marks with @BindView to their layout ids, and
 * later clears them. The constructor looks up each id in source and casts it to the field's type;
 * Utils throws if a view is missing or has another type. unbind nulls the same three fields and
 * can run only once.
 */
package com.norvoria.motherandbaby.module.tools.recipes.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.norvoria.motherandbaby.R;

public class DfMomentsActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind sets it to null, which marks the bindings as already cleared.
     */
    private DfMomentsActivity activity;

    @UiThread
    public DfMomentsActivity_ViewBinding(DfMomentsActivity target, View source) {
        this.activity = target;
        target.ntb_df_moments = Utils.findRequiredViewAsType(source, R.id.ntb_df_moments, "field 'ntb_df_moments'", NormalTitleBar.class);
        target.srl_df_moments = Utils.findRequiredViewAsType(source, R.id.srl_df_moments, "field 'srl_df_moments'", SmartRefreshLayout.class);
        target.rv_df_moments = Utils.findRequiredViewAsType(source, R.id.rv_df_moments, "field 'rv_df_moments'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        DfMomentsActivity target = activity;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        activity = null;

        target.ntb_df_moments = null;
        target.srl_df_moments = null;
        target.rv_df_moments = null;
    }
}
