/*
 * Binds the four view fields of a ProTrialApplyActivity from its inflated layout and clears them
 * again on unbind. Each lookup requires the id to exist with the given class, and the quoted field
 * name is used in the error when it does not. No listeners are attached here, because the activity
 * sets its own back, refresh and load-more handlers in initViews.
 */
package com.norvoria.motherandbaby.module.club.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.norvoria.motherandbaby.R;

public class ProTrialApplyActivity_ViewBinding implements Unbinder {
    private ProTrialApplyActivity target;

    @UiThread
    public ProTrialApplyActivity_ViewBinding(ProTrialApplyActivity target, View source) {
        this.target = target;

        target.ntb_pro_triala_apply = Utils.findRequiredViewAsType(source, R.id.ntb_pro_triala_apply, "field 'ntb_pro_triala_apply'", NormalTitleBar.class);
        target.tv_pro_triala_apply_count = Utils.findRequiredViewAsType(source, R.id.tv_pro_triala_apply_count, "field 'tv_pro_triala_apply_count'", TextView.class);
        target.srl_pro_triala_apply = Utils.findRequiredViewAsType(source, R.id.srl_pro_triala_apply, "field 'srl_pro_triala_apply'", SmartRefreshLayout.class);
        target.rv_pro_triala_apply = Utils.findRequiredViewAsType(source, R.id.rv_pro_triala_apply, "field 'rv_pro_triala_apply'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ProTrialApplyActivity target = this.target;
        // Unbind works once. Target is nulled before the fields are cleared, so a repeated call
        // throws instead of acting again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, any use of these views by the activity would dereference null fields.
        target.ntb_pro_triala_apply = null;
        target.tv_pro_triala_apply_count = null;
        target.srl_pro_triala_apply = null;
        target.rv_pro_triala_apply = null;
    }
}
