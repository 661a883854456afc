/*
 * Binds the problem feedback screen's title bar, tab strip and pager from a root view into the
 * activity's fields. Each id must be present with the stated type, or binding stops with an
 * exception naming the field. No click handlers are set, so unbind only clears the three fields
 * and marks the binding used. A second call throws.
 */
package com.norvoria.motherandbaby.module.tools.xhxn.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.calvatra.framlib.commonwidget.flycotab.SlidingTabLayout;
import com.norvoria.motherandbaby.R;

public class XhXnProblemFeedbackActivity_ViewBinding implements Unbinder {
    private XhXnProblemFeedbackActivity target;

    @UiThread
    public XhXnProblemFeedbackActivity_ViewBinding(XhXnProblemFeedbackActivity target, View source) {
        this.target = target;

        target.ntb_xhxn_problem_feedback = Utils.findRequiredViewAsType(source, R.id.ntb_xhxn_problem_feedback, "field 'ntb_xhxn_problem_feedback'", NormalTitleBar.class);
        target.stl_xhxn_problem_feedback = Utils.findRequiredViewAsType(source, R.id.stl_xhxn_problem_feedback, "field 'stl_xhxn_problem_feedback'", SlidingTabLayout.class);
        target.vp_xhxn_problem_feedback = Utils.findRequiredViewAsType(source, R.id.vp_xhxn_problem_feedback, "field 'vp_xhxn_problem_feedback'", ViewPager.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        XhXnProblemFeedbackActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Setting these to null drops the activity's references to its views after teardown.
        target.ntb_xhxn_problem_feedback = null;
        target.stl_xhxn_problem_feedback = null;
        target.vp_xhxn_problem_feedback = null;


    }
}
