/*
 * Looks up the three lesson slot views by id under the source view and stores them in
 * ReTeacherFragment's fields; unbind sets those fields back to null. If a view is missing or has
 * the wrong type, the lookup throws with the field name in its message. The binding keeps no
 * listeners, so unbind only has to clear the fields.
 */
package com.norvoria.motherandbaby.module.tools.lessons.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.module.tools.lessons.view.LessonsAgentLayout;

public class ReTeacherFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind throws instead of clearing the fields again.
   */
  private ReTeacherFragment target;

  @UiThread
  public ReTeacherFragment_ViewBinding(ReTeacherFragment target, View source) {
    this.target = target;

    target.lal_tearch_one_data = Utils.findRequiredViewAsType(source, R.id.lal_tearch_one_data, "field 'lal_tearch_one_data'", LessonsAgentLayout.class);
    target.lal_tearch_two_data = Utils.findRequiredViewAsType(source, R.id.lal_tearch_two_data, "field 'lal_tearch_two_data'", LessonsAgentLayout.class);
    target.lal_tearch_three_data = Utils.findRequiredViewAsType(source, R.id.lal_tearch_three_data, "field 'lal_tearch_three_data'", LessonsAgentLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReTeacherFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lal_tearch_one_data = null;
    target.lal_tearch_two_data = null;
    target.lal_tearch_three_data = null;
  }
}
