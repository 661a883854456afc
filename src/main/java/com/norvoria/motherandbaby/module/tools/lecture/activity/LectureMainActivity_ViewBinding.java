/*
 * Wires LectureMainActivity's pager, tab and player fields to its layout. It connects the search
 * and back images to the activity's OnClick through debouncing listeners and keeps those two views
 * so that unbind can remove the listeners again.
 */
package com.norvoria.motherandbaby.module.tools.lecture.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvatra.framlib.commonwidget.NoScrollViewPager;
import com.calvatra.framlib.commonwidget.flycotab.SlidingTabLayout;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.view.MyPopPalyerView;

public class LectureMainActivity_ViewBinding implements Unbinder {
  private LectureMainActivity target;

  /**
   * Stored only so unbind can clear the listener; the activity has no field for these views.
   */
  private View searchClickView;

  private View backClickView;

  @UiThread
  public LectureMainActivity_ViewBinding(final LectureMainActivity target, View source) {
    this.target = target;

    View view;
    target.vp_lecture_main = Utils.findRequiredViewAsType(source, R.id.vp_lecture_main, "field 'vp_lecture_main'", NoScrollViewPager.class);
    target.rl_pop_lectur_play = Utils.findRequiredViewAsType(source, R.id.rl_pop_lectur_play, "field 'rl_pop_lectur_play'", MyPopPalyerView.class);
    target.stl_lecture_control = Utils.findRequiredViewAsType(source, R.id.stl_lecture_control, "field 'stl_lecture_control'", SlidingTabLayout.class);
    // The description names only the method because no field receives this view. A missing id
    // still throws IllegalStateException, since the lookup is required.
    view = Utils.findRequiredView(source, R.id.img_lecture_search, "method 'OnClick'");
    searchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_lecture_back, "method 'OnClick'");
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LectureMainActivity target = this.target;
    // A second unbind throws here, because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vp_lecture_main = null;
    target.rl_pop_lectur_play = null;
    target.stl_lecture_control = null;

    // Removing the listeners releases the activity captured by each anonymous listener.
    searchClickView.setOnClickListener(null);
    searchClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
  }
}
