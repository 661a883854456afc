/*
 * Wires the three views of LectureResultActivity's layout into its fields by id and clears them
 * again on unbind; the lookup fails if an id is missing or the view has another type.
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

public class LectureResultActivity_ViewBinding implements Unbinder {
  private LectureResultActivity target;

  @UiThread
  public LectureResultActivity_ViewBinding(LectureResultActivity target, View source) {
    this.target = target;

    target.ntb_lectrue_search = Utils.findRequiredViewAsType(source, R.id.ntb_lectrue_search, "field 'ntb_lectrue_search'", NormalTitleBar.class);
    target.rv_lectrue_search = Utils.findRequiredViewAsType(source, R.id.rv_lectrue_search, "field 'rv_lectrue_search'", RecyclerView.class);
    target.srf_sear_data = Utils.findRequiredViewAsType(source, R.id.srf_sear_data, "field 'srf_sear_data'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LectureResultActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.ntb_lectrue_search = null;
    target.rv_lectrue_search = null;
    target.srf_sear_data = null;
  }
}
