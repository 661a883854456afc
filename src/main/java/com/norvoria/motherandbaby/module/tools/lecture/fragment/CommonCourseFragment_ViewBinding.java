/*
 * Generated Butter Knife binder for CommonCourseFragment. It assigns the refresh layout and
 * recycler view found under the root view to the fragment's fields, and unbind() nulls them so the
 * fragment no longer references those views.
 */
package com.norvoria.motherandbaby.module.tools.lecture.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.norvoria.motherandbaby.R;

public class CommonCourseFragment_ViewBinding implements Unbinder {
  private CommonCourseFragment target;

  @UiThread
  public CommonCourseFragment_ViewBinding(CommonCourseFragment target, View source) {
    this.target = target;

    // Throws at bind time if either id is missing or has another type, rather than leaving a null
    // field.
    target.rfl_common_course = Utils.findRequiredViewAsType(source, R.id.rfl_common_course, "field 'rfl_common_course'", SmartRefreshLayout.class);
    target.rv_common_course = Utils.findRequiredViewAsType(source, R.id.rv_common_course, "field 'rv_common_course'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonCourseFragment target = this.target;
    // Calling unbind() twice throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rfl_common_course = null;
    target.rv_common_course = null;
  }
}
