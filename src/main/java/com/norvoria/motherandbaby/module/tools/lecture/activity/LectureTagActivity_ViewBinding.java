/*
 * Generated Butter Knife binder that connects LectureTagActivity's title bar, tag list and refresh
 * layout fields to views found in a given root view. The constructor fills the three fields, and
 * unbind() sets them back to null so the activity stops holding those views.
 */
package com.norvoria.motherandbaby.module.tools.lecture.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.norvoria.motherandbaby.R;

public class LectureTagActivity_ViewBinding implements Unbinder {
  private LectureTagActivity target;

  @UiThread
  public LectureTagActivity_ViewBinding(LectureTagActivity target, View source) {
    // The stored target is what unbind() later reads and clears, so it also marks whether the
    // bindings are still live.
    this.target = target;

    // Looks up each id under source and casts it to the declared type, failing at bind time if the
    // view is absent.
    target.ntb_lecture_search = Utils.findRequiredViewAsType(source, R.id.ntb_lecture_search, "field 'ntb_lecture_search'", NormalTitleBar.class);
    target.rv_tag_search = Utils.findRequiredViewAsType(source, R.id.rv_tag_search, "field 'rv_tag_search'", RecyclerView.class);
    target.srf_tag_data = Utils.findRequiredViewAsType(source, R.id.srf_tag_data, "field 'srf_tag_data'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LectureTagActivity target = this.target;
    // A second unbind() call finds target already null and throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ntb_lecture_search = null;
    target.rv_tag_search = null;
    target.srf_tag_data = null;
  }
}
