/*
 * Connects the four views of the mood report layout to the matching fields of a
 * ReportMoodActivity, and clears those fields again on unbind. Each view is found by id under the
 * source view and checked against its expected type. If one is missing, the lookup throws before
 * the activity can use it. Unbind may run only once.
 */
package com.norvoria.motherandbaby.module.tools.punchcard.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvatra.framlib.commonwidget.NoScrollGridView;
import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.norvoria.motherandbaby.R;

public class ReportMoodActivity_ViewBinding implements Unbinder {
    /**
     * A null target means the bindings have already been cleared.
     */
    private ReportMoodActivity target;

    @UiThread
    public ReportMoodActivity_ViewBinding(ReportMoodActivity target, View source) {
        this.target = target;

        target.ntb_report_mood = Utils.findRequiredViewAsType(source, R.id.ntb_report_mood, "field 'ntb_report_mood'", NormalTitleBar.class);
        target.et_report_mood = Utils.findRequiredViewAsType(source, R.id.et_report_mood, "field 'et_report_mood'", EditText.class);
        target.tv_report_mood_tip = Utils.findRequiredViewAsType(source, R.id.tv_report_mood_tip, "field 'tv_report_mood_tip'", TextView.class);
        target.gv_report_mood = Utils.findRequiredViewAsType(source, R.id.gv_report_mood, "field 'gv_report_mood'", NoScrollGridView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ReportMoodActivity target = this.target;
        // Calling unbind a second time throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The fields are nulled so the activity no longer holds its views after unbind.
        target.ntb_report_mood = null;
        target.et_report_mood = null;
        target.tv_report_mood_tip = null;
        target.gv_report_mood = null;
    }
}
