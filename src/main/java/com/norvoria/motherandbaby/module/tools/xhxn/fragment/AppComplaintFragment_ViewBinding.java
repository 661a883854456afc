/*
 * Connects the five view fields of the app-complaint fragment to views found by ID in a given root
 * view, and sets those fields back to null on unbind. The field names and types here must stay in
 * step with the fragment's @BindView declarations.
 */
package com.norvoria.motherandbaby.module.tools.xhxn.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvatra.framlib.commonwidget.ClearableEditText;
import com.calvatra.framlib.commonwidget.NoScrollGridView;
import com.calvatra.framlib.commonwidget.NoScrollListview;
import com.norvoria.motherandbaby.R;

public class AppComplaintFragment_ViewBinding implements Unbinder {
  private AppComplaintFragment target;

  @UiThread
  public AppComplaintFragment_ViewBinding(AppComplaintFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field if the ID is absent from the
    // layout or the view has another type. A layout change breaks binding at once rather than
    // leaving a null field.
    target.nolv_complaint_mode = Utils.findRequiredViewAsType(source, R.id.nolv_complaint_mode, "field 'nolv_complaint_mode'", NoScrollListview.class);
    target.et_problem_descrip = Utils.findRequiredViewAsType(source, R.id.et_problem_descrip, "field 'et_problem_descrip'", EditText.class);
    target.tv_problem_descrip_tip = Utils.findRequiredViewAsType(source, R.id.tv_problem_descrip_tip, "field 'tv_problem_descrip_tip'", TextView.class);
    target.gv_complaint_problem = Utils.findRequiredViewAsType(source, R.id.gv_complaint_problem, "field 'gv_complaint_problem'", NoScrollGridView.class);
    target.cet_contact_tel = Utils.findRequiredViewAsType(source, R.id.cet_contact_tel, "field 'cet_contact_tel'", ClearableEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppComplaintFragment target = this.target;
    // A second unbind is rejected, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the fragment from holding views after unbinding. Any fragment code
    // that touches these fields afterwards will see null.
    target.nolv_complaint_mode = null;
    target.et_problem_descrip = null;
    target.tv_problem_descrip_tip = null;
    target.gv_complaint_problem = null;
    target.cet_contact_tel = null;
  }
}
