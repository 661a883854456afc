/*
 * Fills the two view fields of LectureSubscribeFragment from its layout and clears them again in
 * unbind; a missing or mistyped view fails at bind time.
 */
package com.norvoria.motherandbaby.module.tools.lecture.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvatra.framlib.commonwidget.flycotab.SlidingTabLayout;
import com.norvoria.motherandbaby.R;

public class LectureSubscribeFragment_ViewBinding implements Unbinder {
  private LectureSubscribeFragment target;

  @UiThread
  public LectureSubscribeFragment_ViewBinding(LectureSubscribeFragment target, View source) {
    this.target = target;

    // Both views are required, so the layout must contain these ids with these view classes.
    target.tab_subscribe_lecture = Utils.findRequiredViewAsType(source, R.id.tab_subscribe_lecture, "field 'tab_subscribe_lecture'", SlidingTabLayout.class);
    target.vp_subscribe_lecture = Utils.findRequiredViewAsType(source, R.id.vp_subscribe_lecture, "field 'vp_subscribe_lecture'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LectureSubscribeFragment target = this.target;
    // A repeated unbind fails here; the target field is cleared before the fragment's fields so
    // this check catches the repeat.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab_subscribe_lecture = null;
    target.vp_subscribe_lecture = null;
  }
}
