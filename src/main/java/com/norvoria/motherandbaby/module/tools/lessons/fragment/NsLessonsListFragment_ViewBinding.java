/*
 * Looks up the NoScrollListview by id for NsLessonsListFragment and stores it in the fragment's
 * field; unbind clears that field again.
 */
package com.norvoria.motherandbaby.module.tools.lessons.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvatra.framlib.commonwidget.NoScrollListview;
import com.norvoria.motherandbaby.R;

public class NsLessonsListFragment_ViewBinding implements Unbinder {
  private NsLessonsListFragment target;

  @UiThread
  public NsLessonsListFragment_ViewBinding(NsLessonsListFragment target, View source) {
    this.target = target;

    // Throws if the id is absent or the view is not a NoScrollListview.
    target.nslv_lessons_list = Utils.findRequiredViewAsType(source, R.id.nslv_lessons_list, "field 'nslv_lessons_list'", NoScrollListview.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NsLessonsListFragment target = this.target;
    // Unbinding twice throws, since the target is released on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nslv_lessons_list = null;
  }
}
