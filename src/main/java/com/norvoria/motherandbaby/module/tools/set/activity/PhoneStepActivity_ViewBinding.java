/*
 * Connects PhoneStepActivity's five annotated fields to views found under the source view, and
 * clears them again on unbind. It attaches no click handlers, so unbind has only fields to reset.
 */
package com.norvoria.motherandbaby.module.tools.set.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvatra.framlib.commonwidget.NoScrollListview;
import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.norvoria.motherandbaby.R;

public class PhoneStepActivity_ViewBinding implements Unbinder {
  private PhoneStepActivity target;

  /**
   * Each lookup is required and typed, so a missing id or a wrong view class fails here.
   */
  @UiThread
  public PhoneStepActivity_ViewBinding(PhoneStepActivity target, View source) {
    this.target = target;

    target.ntb_oppo_remind = Utils.findRequiredViewAsType(source, R.id.ntb_oppo_remind, "field 'ntb_oppo_remind'", NormalTitleBar.class);
    target.phone_type_title = Utils.findRequiredViewAsType(source, R.id.phone_type_title, "field 'phone_type_title'", TextView.class);
    target.tv_all_data = Utils.findRequiredViewAsType(source, R.id.tv_all_data, "field 'tv_all_data'", TextView.class);
    target.tv_data_reason = Utils.findRequiredViewAsType(source, R.id.tv_data_reason, "field 'tv_data_reason'", TextView.class);
    target.noslv_reminder_step = Utils.findRequiredViewAsType(source, R.id.noslv_reminder_step, "field 'noslv_reminder_step'", NoScrollListview.class);
  }

  /**
   * Nulls the five fields; a second call throws because target was already cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    PhoneStepActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ntb_oppo_remind = null;
    target.phone_type_title = null;
    target.tv_all_data = null;
    target.tv_data_reason = null;
    target.noslv_reminder_step = null;
  }
}
