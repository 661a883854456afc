/*
 * Binds a LessonPlayActivity to its layout. The constructor looks up each required view by id
 * under the source view and stores it in the activity's fields. The back, list icon, list text,
 * previous, play and next controls also get a debounced click listener that forwards to the
 * activity's single onClick. Those six clickable views are also kept in private fields here so
 * unbind can detach their listeners. The constructor must run on the UI thread before the activity
 * reads its view fields, and unbind may run only once.
 */
package com.norvoria.motherandbaby.module.tools.lessons.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.utils.video.JCVideoPlayerStandard;

public class LessonPlayActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind. It is null afterwards, which is how a second unbind
   * call is detected.
   */
  private LessonPlayActivity target;

  /**
   * Clickable views are kept apart from the activity's fields so unbind can still remove their
   * listeners after those fields are nulled.
   */
  private View viewLessonPlayBack;

  private View viewMediaList;

  private View viewMediaPrev;

  private View viewMediaNext;

  private View viewMediaPlay;

  private View viewMediaListText;

  @UiThread
  public LessonPlayActivity_ViewBinding(final LessonPlayActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, quoting this description, when the id is absent from the layout.
    // Binding stops here rather than leaving a null field.
    view = Utils.findRequiredView(source, R.id.img_lesson_play_back, "field 'img_lesson_play_back' and method 'onClick'");
    // castView checks the class, so a view of another type under this id also fails binding.
    target.img_lesson_play_back = Utils.castView(view, R.id.img_lesson_play_back, "field 'img_lesson_play_back'", ImageView.class);
    viewLessonPlayBack = view;
    // Every listener passes the clicked view to the same onClick in the activity, which must tell
    // the controls apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views without click handlers are looked up and cast in one step.
    target.rl_video_view = Utils.findRequiredViewAsType(source, R.id.rl_video_view, "field 'rl_video_view'", RelativeLayout.class);
    target.xxvp_play_data = Utils.findRequiredViewAsType(source, R.id.xxvp_play_data, "field 'xxvp_play_data'", JCVideoPlayerStandard.class);
    target.tv_play_media_title = Utils.findRequiredViewAsType(source, R.id.tv_play_media_title, "field 'tv_play_media_title'", TextView.class);
    target.tv_play_media_introduce = Utils.findRequiredViewAsType(source, R.id.tv_play_media_introduce, "field 'tv_play_media_introduce'", TextView.class);
    target.tv_media_current = Utils.findRequiredViewAsType(source, R.id.tv_media_current, "field 'tv_media_current'", TextView.class);
    target.sb_media_progress = Utils.findRequiredViewAsType(source, R.id.sb_media_progress, "field 'sb_media_progress'", SeekBar.class);
    target.tv_media_total = Utils.findRequiredViewAsType(source, R.id.tv_media_total, "field 'tv_media_total'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_media_list, "field 'img_media_list' and method 'onClick'");
    target.img_media_list = Utils.castView(view, R.id.img_media_list, "field 'img_media_list'", ImageView.class);
    viewMediaList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The list control has two tap targets, the icon and its text label, and both route to the
    // same onClick.
    view = Utils.findRequiredView(source, R.id.tv_media_list, "field 'tv_media_list' and method 'onClick'");
    target.tv_media_list = Utils.castView(view, R.id.tv_media_list, "field 'tv_media_list'", TextView.class);
    viewMediaListText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_media_prev, "field 'img_media_prev' and method 'onClick'");
    target.img_media_prev = Utils.castView(view, R.id.img_media_prev, "field 'img_media_prev'", ImageView.class);
    viewMediaPrev = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_media_play, "field 'img_media_play' and method 'onClick'");
    target.img_media_play = Utils.castView(view, R.id.img_media_play, "field 'img_media_play'", ImageView.class);
    viewMediaPlay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_media_next, "field 'img_media_next' and method 'onClick'");
    target.img_media_next = Utils.castView(view, R.id.img_media_next, "field 'img_media_next'", ImageView.class);
    viewMediaNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.xxvp_play_Image = Utils.findRequiredViewAsType(source, R.id.xxvp_play_Image, "field 'xxvp_play_Image'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LessonPlayActivity target = this.target;
    // A repeated unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the activity's view references lets the view tree be released while the activity
    // object lives on.
    target.img_lesson_play_back = null;
    target.rl_video_view = null;
    target.xxvp_play_data = null;
    target.tv_play_media_title = null;
    target.tv_play_media_introduce = null;
    target.tv_media_current = null;
    target.sb_media_progress = null;
    target.tv_media_total = null;
    target.img_media_list = null;
    target.tv_media_list = null;
    target.img_media_prev = null;
    target.img_media_play = null;
    target.img_media_next = null;
    target.xxvp_play_Image = null;

    // Listeners are removed through the copies held here, because the activity's fields were just
    // cleared. Each view reference is then dropped as well.
    viewLessonPlayBack.setOnClickListener(null);
    viewLessonPlayBack = null;
    viewMediaList.setOnClickListener(null);
    viewMediaList = null;
    viewMediaListText.setOnClickListener(null);
    viewMediaListText = null;
    viewMediaPrev.setOnClickListener(null);
    viewMediaPrev = null;
    viewMediaPlay.setOnClickListener(null);
    viewMediaPlay = null;
    viewMediaNext.setOnClickListener(null);
    viewMediaNext = null;
  }
}
