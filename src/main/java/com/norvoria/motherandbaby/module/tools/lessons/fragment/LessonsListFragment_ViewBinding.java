/*
 * Connects LessonsListFragment to its layout: the constructor looks up the refresh layout and the
 * RecyclerView by id and stores them in the fragment's fields, and unbind clears both.
 */
package com.norvoria.motherandbaby.module.tools.lessons.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.norvoria.motherandbaby.R;

public class LessonsListFragment_ViewBinding implements Unbinder {
  private LessonsListFragment target;

  @UiThread
  public LessonsListFragment_ViewBinding(LessonsListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type.
    target.srl_common_lessons_list = Utils.findRequiredViewAsType(source, R.id.srl_common_lessons_list, "field 'srl_common_lessons_list'", SmartRefreshLayout.class);
    target.rv_common_lessons_list = Utils.findRequiredViewAsType(source, R.id.rv_common_lessons_list, "field 'rv_common_lessons_list'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LessonsListFragment target = this.target;
    // A second unbind throws because the target was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srl_common_lessons_list = null;
    target.rv_common_lessons_list = null;
  }
}
