package com.norvoria.motherandbaby.module.tools.set.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvatra.framlib.commonwidget.NoScrollListview;
import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.norvoria.motherandbaby.R;

/**
 * Connects ReminderSetActivity's three annotated fields to views found under the source view, and
 * clears them on unbind. It attaches no click handlers.
 */
public class ReminderSetActivity_ViewBinding implements Unbinder {
  private ReminderSetActivity target;

  /**
   * Fails fast if any of the three ids is missing or has the wrong view type.
   */
  @UiThread
  public ReminderSetActivity_ViewBinding(ReminderSetActivity target, View source) {
    this.target = target;

    target.ntb_reminder_set = Utils.findRequiredViewAsType(source, R.id.ntb_reminder_set, "field 'ntb_reminder_set'", NormalTitleBar.class);
    target.noslv_reminder_set = Utils.findRequiredViewAsType(source, R.id.noslv_reminder_set, "field 'noslv_reminder_set'", NoScrollListview.class);
    target.ll_reminder_set_data = Utils.findRequiredViewAsType(source, R.id.ll_reminder_set_data, "field 'll_reminder_set_data'", LinearLayout.class);
  }

  /**
   * Nulls the three fields; calling it again throws because target is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    ReminderSetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ntb_reminder_set = null;
    target.noslv_reminder_set = null;
    target.ll_reminder_set_data = null;
  }
}
