/*
 * Takes the refresh layout and the list view from the root view by id and puts them into the
 * fragment's fields, failing at once if either is missing or of the wrong type; unbind sets both
 * fields back to null.
 */
package com.norvoria.motherandbaby.module.tools.education.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.norvoria.motherandbaby.R;

public class MusicLoveFragment_ViewBinding implements Unbinder {
  private MusicLoveFragment target;

  @UiThread
  public MusicLoveFragment_ViewBinding(MusicLoveFragment target, View source) {
    this.target = target;

    target.byt_music_list = Utils.findRequiredViewAsType(source, R.id.byt_music_list, "field 'byt_music_list'", SmartRefreshLayout.class);
    target.rv_music_data = Utils.findRequiredViewAsType(source, R.id.rv_music_data, "field 'rv_music_data'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MusicLoveFragment target = this.target;
    // A second unbind throws, because the target reference is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.byt_music_list = null;
    target.rv_music_data = null;
  }
}
