/*
 * Links the annotated fields of CustomVaccineActivity to the views in its layout and sends taps on
 * the two arrow rows to its OnClick method. The constructor looks up each view by id, so a missing
 * view or one of the wrong type stops binding with an exception. It keeps references to the two
 * clickable rows so that unbind can detach their listeners. unbind clears every field and
 * listener, and it may run only once.
 */
package com.norvoria.motherandbaby.module.tools.vaccine.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvatra.framlib.commonwidget.ClearaEditRelative;
import com.calvatra.framlib.commonwidget.ClearableEditText;
import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.norvoria.motherandbaby.R;

public class CustomVaccineActivity_ViewBinding implements Unbinder {
  private CustomVaccineActivity target;

  /**
   * Kept only so that unbind can remove the listener set on this row.
   */
  private View viewTimeArrowRight;

  private View viewStateArrowRight;

  @UiThread
  public CustomVaccineActivity_ViewBinding(final CustomVaccineActivity target, View source) {
    this.target = target;

    View view;
    target.ntb_custom_vaccine = Utils.findRequiredViewAsType(source, R.id.ntb_custom_vaccine, "field 'ntb_custom_vaccine'", NormalTitleBar.class);
    target.srl_custom_vaccine = Utils.findRequiredViewAsType(source, R.id.srl_custom_vaccine, "field 'srl_custom_vaccine'", SmartRefreshLayout.class);
    target.ed_vaccine_name = Utils.findRequiredViewAsType(source, R.id.ed_vaccine_name, "field 'ed_vaccine_name'", ClearableEditText.class);
    target.tv_vaccine_state = Utils.findRequiredViewAsType(source, R.id.tv_vaccine_state, "field 'tv_vaccine_state'", TextView.class);
    target.tv_vaccine_time = Utils.findRequiredViewAsType(source, R.id.tv_vaccine_time, "field 'tv_vaccine_time'", TextView.class);
    target.ed_inoculation_reason = Utils.findRequiredViewAsType(source, R.id.ed_inoculation_reason, "field 'ed_inoculation_reason'", ClearaEditRelative.class);
    target.ed_inoculation_principle = Utils.findRequiredViewAsType(source, R.id.ed_inoculation_principle, "field 'ed_inoculation_principle'", ClearaEditRelative.class);
    target.ed_inoculation_method = Utils.findRequiredViewAsType(source, R.id.ed_inoculation_method, "field 'ed_inoculation_method'", ClearaEditRelative.class);
    target.ed_contraindication = Utils.findRequiredViewAsType(source, R.id.ed_contraindication, "field 'ed_contraindication'", ClearaEditRelative.class);
    view = Utils.findRequiredView(source, R.id.rl_state_arrow_right, "method 'OnClick'");
    viewStateArrowRight = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks before they reach OnClick, which
    // then applies its own ClickThrottle check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_time_arrow_right, "method 'OnClick'");
    viewTimeArrowRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomVaccineActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing the fields makes any later unbind call fail at the check
    // above.
    this.target = null;

    target.ntb_custom_vaccine = null;
    target.srl_custom_vaccine = null;
    target.ed_vaccine_name = null;
    target.tv_vaccine_state = null;
    target.tv_vaccine_time = null;
    target.ed_inoculation_reason = null;
    target.ed_inoculation_principle = null;
    target.ed_inoculation_method = null;
    target.ed_contraindication = null;

    // Removing the listeners drops their references to the activity, together with the cleared
    // view fields.
    viewStateArrowRight.setOnClickListener(null);
    viewStateArrowRight = null;
    viewTimeArrowRight.setOnClickListener(null);
    viewTimeArrowRight = null;
  }
}
