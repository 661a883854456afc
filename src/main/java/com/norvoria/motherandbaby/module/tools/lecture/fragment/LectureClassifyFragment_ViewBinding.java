/*
 * Connects LectureClassifyFragment's refresh-layout and RecyclerView fields to views found by id
 * in the given root view, failing with a descriptive error if either is missing or of the wrong
 * type. unbind nulls both fields and drops the target, so a second call throws.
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

public class LectureClassifyFragment_ViewBinding implements Unbinder {
  private LectureClassifyFragment target;

  @UiThread
  public LectureClassifyFragment_ViewBinding(LectureClassifyFragment target, View source) {
    this.target = target;

    target.rfl_third_classify = Utils.findRequiredViewAsType(source, R.id.rfl_third_classify, "field 'rfl_third_classify'", SmartRefreshLayout.class);
    target.rv_third_classify = Utils.findRequiredViewAsType(source, R.id.rv_third_classify, "field 'rv_third_classify'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LectureClassifyFragment target = this.target;
    // A null target means unbind has already run once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rfl_third_classify = null;
    target.rv_third_classify = null;
  }
}
