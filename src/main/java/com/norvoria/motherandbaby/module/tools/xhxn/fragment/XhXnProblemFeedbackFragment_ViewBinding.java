/*
 * Binds the feedback fragment's RecyclerView and SmartRefreshLayout fields to the views with
 * matching ids in the given root, and unbind detaches them again by nulling the same fields. The
 * constructor runs on the UI thread after the layout is inflated, and each binding object can be
 * unbound once.
 */
package com.norvoria.motherandbaby.module.tools.xhxn.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.norvoria.motherandbaby.R;

public class XhXnProblemFeedbackFragment_ViewBinding implements Unbinder {
    private XhXnProblemFeedbackFragment target;

    @UiThread
    public XhXnProblemFeedbackFragment_ViewBinding(XhXnProblemFeedbackFragment target, View source) {
        this.target = target;

        target.rv_xhxn_problem_feedback = Utils.findRequiredViewAsType(source, R.id.rv_xhxn_problem_feedback, "field 'rv_xhxn_problem_feedback'", RecyclerView.class);
        target.srl_xhxn_problem_feedback = Utils.findRequiredViewAsType(source, R.id.srl_xhxn_problem_feedback, "field 'srl_xhxn_problem_feedback'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        XhXnProblemFeedbackFragment target = this.target;
        // A second unbind finds target already null and fails here rather than clearing the fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv_xhxn_problem_feedback = null;
        target.srl_xhxn_problem_feedback = null;
    }
}
