/*
 * Binds three views of the fetal-movement record screen from a root view onto the activity's
 * fields, and clears those fields again when unbound.
 */
package com.norvoria.motherandbaby.module.tools.fetalmove.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.norvoria.motherandbaby.R;

public class FetalMoveRecordActivity_ViewBinding implements Unbinder {
    private FetalMoveRecordActivity target;

    @UiThread
    public FetalMoveRecordActivity_ViewBinding(FetalMoveRecordActivity target, View source) {
        this.target = target;

        // Each lookup fails with an exception if the id is missing from the layout or the view
        // found is not of the requested type.
        target.ntb_fetal_move_record = Utils.findRequiredViewAsType(source, R.id.ntb_fetal_move_record, "field 'ntb_fetal_move_record'", NormalTitleBar.class);
        target.sfl_fetal_move_record = Utils.findRequiredViewAsType(source, R.id.sfl_fetal_move_record, "field 'sfl_fetal_move_record'", SmartRefreshLayout.class);
        target.rv_fetal_move_record = Utils.findRequiredViewAsType(source, R.id.rv_fetal_move_record, "field 'rv_fetal_move_record'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FetalMoveRecordActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared before the fields are nulled, so a second unbind hits the null
        // check above and throws.
        this.target = null;

        target.ntb_fetal_move_record = null;
        target.sfl_fetal_move_record = null;
        target.rv_fetal_move_record = null;
    }
}
