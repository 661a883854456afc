/*
 * Assigns LectureListActivity's @BindView fields from its inflated layout and clears them again in
 * unbind. Unlike the other binders in this package it attaches no click listeners, matching the
 * activity's empty @OnClick list.
 */
package com.norvoria.motherandbaby.module.tools.lecture.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.calvatra.framlib.commonwidget.flycotab.SlidingTabLayout;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.view.MyPopPalyerView;
import com.norvoria.motherandbaby.view.dragpage.DragScrollDetailsLayout;

public class LectureListActivity_ViewBinding implements Unbinder {
  private LectureListActivity target;

  /**
   * Every lookup is required. A missing id, or a view of another class, makes ButterKnife throw
   * IllegalStateException while the activity sets up its views.
   */
  @UiThread
  public LectureListActivity_ViewBinding(LectureListActivity target, View source) {
    this.target = target;

    target.cttl_lecture_detail = Utils.findRequiredViewAsType(source, R.id.cttl_lecture_detail, "field 'cttl_lecture_detail'", SlidingTabLayout.class);
    target.ntb_title_detail = Utils.findRequiredViewAsType(source, R.id.ntb_title_detail, "field 'ntb_title_detail'", NormalTitleBar.class);
    target.drag_lectrue_content = Utils.findRequiredViewAsType(source, R.id.drag_lectrue_content, "field 'drag_lectrue_content'", DragScrollDetailsLayout.class);
    target.lectrue_viewpager = Utils.findRequiredViewAsType(source, R.id.lectrue_viewpager, "field 'lectrue_viewpager'", ViewPager.class);
    target.tv_content_title = Utils.findRequiredViewAsType(source, R.id.tv_content_title, "field 'tv_content_title'", TextView.class);
    target.tv_play_num = Utils.findRequiredViewAsType(source, R.id.tv_play_num, "field 'tv_play_num'", TextView.class);
    target.tv_lectrue_type = Utils.findRequiredViewAsType(source, R.id.tv_lectrue_type, "field 'tv_lectrue_type'", TextView.class);
    target.img_lectrue_list_head = Utils.findRequiredViewAsType(source, R.id.img_lectrue_list_head, "field 'img_lectrue_list_head'", ImageView.class);
    // Field rl_pop_lectur_play is read from id rl_pop_lectur_detail_play, not from an id of the
    // same name, so both sides must be kept in step with the layout.
    target.rl_pop_lectur_play = Utils.findRequiredViewAsType(source, R.id.rl_pop_lectur_detail_play, "field 'rl_pop_lectur_play'", MyPopPalyerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LectureListActivity target = this.target;
    // Guards against a second unbind; target is cleared just below, so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only fields are cleared, since there are no listeners to detach. After this the activity's
    // view fields read null, so activity code should not use them once unbind has run.
    target.cttl_lecture_detail = null;
    target.ntb_title_detail = null;
    target.drag_lectrue_content = null;
    target.lectrue_viewpager = null;
    target.tv_content_title = null;
    target.tv_play_num = null;
    target.tv_lectrue_type = null;
    target.img_lectrue_list_head = null;
    target.rl_pop_lectur_play = null;
  }
}
