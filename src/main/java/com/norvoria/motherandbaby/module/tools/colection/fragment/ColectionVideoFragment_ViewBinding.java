/*
 * Butter Knife binding for ColectionVideoFragment. The constructor finds the refresh layout and
 * the RecyclerView by ID in the given view and stores them in the fragment's fields. It throws if
 * either is missing or of another type. unbind sets both fields back to null.
 */
package com.norvoria.motherandbaby.module.tools.colection.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.norvoria.motherandbaby.R;

public class ColectionVideoFragment_ViewBinding implements Unbinder {
  private ColectionVideoFragment target;

  @UiThread
  public ColectionVideoFragment_ViewBinding(ColectionVideoFragment target, View source) {
    this.target = target;

    target.srf_colection_video = Utils.findRequiredViewAsType(source, R.id.srf_colection_video, "field 'srf_colection_video'", SmartRefreshLayout.class);
    target.rv_colection_video = Utils.findRequiredViewAsType(source, R.id.rv_colection_video, "field 'rv_colection_video'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ColectionVideoFragment target = this.target;
    // A repeat unbind throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srf_colection_video = null;
    target.rv_colection_video = null;
  }
}
