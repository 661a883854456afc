/*
 * Binds the summary-details screen's views to the activity's fields, and unbind clears them again.
 * The constructor looks up each view by id in the given root and casts it to the expected type, so
 * it fails at once if the layout lacks one. Unbind nulls the same fields and may run only once per
 * binding.
 */
package com.norvoria.motherandbaby.module.consulta.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.norvoria.motherandbaby.R;

public class SummaryDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null afterwards marks the binding as cleared.
   */
  private SummaryDetailsActivity target;

  @UiThread
  public SummaryDetailsActivity_ViewBinding(SummaryDetailsActivity target, View source) {
    this.target = target;

    // Every lookup below must find its id in source; the quoted description names the field in the
    // failure message.
    target.ntb_summary_details = Utils.findRequiredViewAsType(source, R.id.ntb_summary_details, "field 'ntb_summary_details'", NormalTitleBar.class);
    target.tv_possible_disease = Utils.findRequiredViewAsType(source, R.id.tv_possible_disease, "field 'tv_possible_disease'", TextView.class);
    target.ll_consult_time_title = Utils.findRequiredViewAsType(source, R.id.ll_consult_time_title, "field 'll_consult_time_title'", LinearLayout.class);
    target.tv_consult_time = Utils.findRequiredViewAsType(source, R.id.tv_consult_time, "field 'tv_consult_time'", TextView.class);
    target.tv_handl_opinions = Utils.findRequiredViewAsType(source, R.id.tv_handl_opinions, "field 'tv_handl_opinions'", TextView.class);
    target.tv_handl_details = Utils.findRequiredViewAsType(source, R.id.tv_handl_details, "field 'tv_handl_details'", TextView.class);
    target.sv_summary_details = Utils.findRequiredViewAsType(source, R.id.sv_summary_details, "field 'sv_summary_details'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SummaryDetailsActivity target = this.target;
    // A second unbind call reaches this guard and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the guard trips on any later call.
    this.target = null;

    target.ntb_summary_details = null;
    target.tv_possible_disease = null;
    target.ll_consult_time_title = null;
    target.tv_consult_time = null;
    target.tv_handl_opinions = null;
    target.tv_handl_details = null;
    target.sv_summary_details = null;
  }
}
