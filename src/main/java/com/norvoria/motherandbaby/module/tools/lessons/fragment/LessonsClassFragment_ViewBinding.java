/*
 * Binds LessonsClassFragment's only view field to the SideViewPager in its layout and fails at
 * once if that id is missing or has another type. unbind clears the field and throws if it is
 * called twice.
 */
package com.norvoria.motherandbaby.module.tools.lessons.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.view.SideViewPager;

public class LessonsClassFragment_ViewBinding implements Unbinder {
  private LessonsClassFragment target;

  @UiThread
  public LessonsClassFragment_ViewBinding(LessonsClassFragment target, View source) {
    this.target = target;

    target.svp_lessons_classfy = Utils.findRequiredViewAsType(source, R.id.svp_lessons_classfy, "field 'svp_lessons_classfy'", SideViewPager.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    LessonsClassFragment target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.svp_lessons_classfy = null;
  }
}
