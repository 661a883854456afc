/*
 * Connects LectureDetailActivity's view fields to the views in its inflated layout and sends
 * clicks on selected views to the activity's single onClick method. The constructor looks up each
 * view by resource id and assigns it to the matching activity field. For clickable views it
 * attaches a ButterKnife DebouncingOnClickListener that forwards to target.onClick. Views that
 * only need a listener are kept in private fields here so that unbind can detach those listeners
 * later. unbind may run once, after which the activity's view fields are null and every listener
 * set here is removed.
 */
package com.norvoria.motherandbaby.module.tools.lecture.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvatra.framlib.commonwidget.FlowLayout;
import com.calvatra.framlib.commonwidget.MyWebView;
import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.norvoria.motherandbaby.R;

public class LectureDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, and that is how a second unbind call is
   * detected.
   */
  private LectureDetailActivity target;

  /**
   * Each View field in this group holds a clickable view only so that unbind can clear its
   * listener. The activity may also hold the same view in a typed field.
   */
  private View playingPlayView;

  private View lecturerPicView;

  private View lecturerNameView;

  private View moreLectureView;

  private View lectureIntroduceView;

  private View usefulLectureView;

  private View ignoreLectureView;

  private View bottomShowDataView;

  private View lectureCommentLayout;

  private View pointsRewardLayout;

  private View lectureShareLayout;

  /**
   * Runs on the UI thread, with source as the activity's root view. Every lookup is required: if
   * an id is missing from the layout, or the view has an unexpected class, ButterKnife throws
   * IllegalStateException naming the field from the description string. Adding or removing a view
   * in the layout therefore means updating the matching line here.
   */
  @UiThread
  public LectureDetailActivity_ViewBinding(final LectureDetailActivity target, View source) {
    this.target = target;

    // Scratch variable reused for every view that needs both a field and a click listener; it is
    // reassigned before each use.
    View view;
    target.ntb_lectrue_detail = Utils.findRequiredViewAsType(source, R.id.ntb_lectrue_detail, "field 'ntb_lectrue_detail'", NormalTitleBar.class);
    target.srl_lectrue_detail = Utils.findRequiredViewAsType(source, R.id.srl_lectrue_detail, "field 'srl_lectrue_detail'", SmartRefreshLayout.class);
    target.img_lectrue_list_head = Utils.findRequiredViewAsType(source, R.id.img_lectrue_list_head, "field 'img_lectrue_list_head'", ImageView.class);
    // Field names and ids differ here: voice_duration_played reads music_duration_played, and
    // mplay_seek reads play_seek. Renaming either side must keep this pairing.
    target.voice_duration_played = Utils.findRequiredViewAsType(source, R.id.music_duration_played, "field 'voice_duration_played'", TextView.class);
    target.mplay_seek = Utils.findRequiredViewAsType(source, R.id.play_seek, "field 'mplay_seek'", SeekBar.class);
    target.music_duration = Utils.findRequiredViewAsType(source, R.id.music_duration, "field 'music_duration'", TextView.class);
    // A view with both a field and a click handler is found untyped first, so the same instance
    // can be cast into the field and also stored for unbinding.
    view = Utils.findRequiredView(source, R.id.playing_play, "field 'playing_play' and method 'onClick'");
    target.playing_play = Utils.castView(view, R.id.playing_play, "field 'playing_play'", ImageView.class);
    playingPlayView = view;
    // The anonymous listener captures target, so the view keeps the activity reachable until
    // unbind sets the listener back to null. DebouncingOnClickListener filters out repeat clicks
    // that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_lectrue_title = Utils.findRequiredViewAsType(source, R.id.tv_lectrue_title, "field 'tv_lectrue_title'", TextView.class);
    target.tv_lectrue_content = Utils.findRequiredViewAsType(source, R.id.tv_lectrue_content, "field 'tv_lectrue_content'", TextView.class);
    target.tv_learning_num = Utils.findRequiredViewAsType(source, R.id.tv_learning_num, "field 'tv_learning_num'", TextView.class);
    target.tv_subscribe_num = Utils.findRequiredViewAsType(source, R.id.tv_subscribe_num, "field 'tv_subscribe_num'", TextView.class);
    target.fl_lectrue_detail = Utils.findRequiredViewAsType(source, R.id.fl_lectrue_detail, "field 'fl_lectrue_detail'", FlowLayout.class);
    // Every clickable view, whatever its type, forwards to the same target.onClick, which has to
    // tell the views apart by id.
    view = Utils.findRequiredView(source, R.id.img_lecturer_pic, "field 'img_lecturer_pic' and method 'onClick'");
    target.img_lecturer_pic = Utils.castView(view, R.id.img_lecturer_pic, "field 'img_lecturer_pic'", ImageView.class);
    lecturerPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_lecturer_name, "field 'img_lecturer_name' and method 'onClick'");
    target.img_lecturer_name = Utils.castView(view, R.id.img_lecturer_name, "field 'img_lecturer_name'", TextView.class);
    lecturerNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_more_lectrue, "field 'img_more_lectrue' and method 'onClick'");
    target.img_more_lectrue = Utils.castView(view, R.id.img_more_lectrue, "field 'img_more_lectrue'", TextView.class);
    moreLectureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_lectrus_introduce, "field 'tv_lectrus_introduce' and method 'onClick'");
    target.tv_lectrus_introduce = Utils.castView(view, R.id.tv_lectrus_introduce, "field 'tv_lectrus_introduce'", TextView.class);
    lectureIntroduceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // tv_useful_num is display only and gets no listener, unlike tv_useful_lectrue bound next.
    target.tv_useful_num = Utils.findRequiredViewAsType(source, R.id.tv_useful_num, "field 'tv_useful_num'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_useful_lectrue, "field 'tv_useful_lectrue' and method 'onClick'");
    target.tv_useful_lectrue = Utils.castView(view, R.id.tv_useful_lectrue, "field 'tv_useful_lectrue'", TextView.class);
    usefulLectureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ignore_lectrue, "field 'tv_ignore_lectrue' and method 'onClick'");
    target.tv_ignore_lectrue = Utils.castView(view, R.id.tv_ignore_lectrue, "field 'tv_ignore_lectrue'", TextView.class);
    ignoreLectureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // This view and the comment, share and reward icon and label fields below get no listener
    // here. Clicks for comment, reward and share are wired on the ll_ layout ids further down.
    target.web_lecturer_desc = Utils.findRequiredViewAsType(source, R.id.web_lecturer_desc, "field 'web_lecturer_desc'", MyWebView.class);
    target.img_lectrue_comment = Utils.findRequiredViewAsType(source, R.id.img_lectrue_comment, "field 'img_lectrue_comment'", ImageView.class);
    target.tv_lectrue_comment = Utils.findRequiredViewAsType(source, R.id.tv_lectrue_comment, "field 'tv_lectrue_comment'", TextView.class);
    target.img_lectrue_share = Utils.findRequiredViewAsType(source, R.id.img_lectrue_share, "field 'img_lectrue_share'", ImageView.class);
    target.tv_lectrue_share = Utils.findRequiredViewAsType(source, R.id.tv_lectrue_share, "field 'tv_lectrue_share'", TextView.class);
    target.img_points_reward = Utils.findRequiredViewAsType(source, R.id.img_points_reward, "field 'img_points_reward'", ImageView.class);
    target.tv_points_reward = Utils.findRequiredViewAsType(source, R.id.tv_points_reward, "field 'tv_points_reward'", TextView.class);
    target.tv_useful_show = Utils.findRequiredViewAsType(source, R.id.tv_useful_show, "field 'tv_useful_show'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_bottom_show_data, "field 'tv_bottom_show_data' and method 'onClick'");
    target.tv_bottom_show_data = Utils.castView(view, R.id.tv_bottom_show_data, "field 'tv_bottom_show_data'", TextView.class);
    bottomShowDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // This layout has no activity field, so the description names only the method. The found view
    // is kept solely in this class for unbind.
    view = Utils.findRequiredView(source, R.id.ll_lectrue_comment, "method 'onClick'");
    lectureCommentLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_points_reward, "method 'onClick'");
    pointsRewardLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_lectrue_share, "method 'onClick'");
    lectureShareLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LectureDetailActivity target = this.target;
    // Without this check a second call would hit a NullPointerException on the listener fields,
    // which are nulled by the first call. Here it fails with a clear message instead.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Once this is null the binder counts as unbound; the rest of the method works on the local
    // copy.
    this.target = null;

    // After these assignments every activity view field bound above reads null, so activity code
    // must not use them once unbind has run.
    target.ntb_lectrue_detail = null;
    target.srl_lectrue_detail = null;
    target.img_lectrue_list_head = null;
    target.voice_duration_played = null;
    target.mplay_seek = null;
    target.music_duration = null;
    target.playing_play = null;
    target.tv_lectrue_title = null;
    target.tv_lectrue_content = null;
    target.tv_learning_num = null;
    target.tv_subscribe_num = null;
    target.fl_lectrue_detail = null;
    target.img_lecturer_pic = null;
    target.img_lecturer_name = null;
    target.img_more_lectrue = null;
    target.tv_lectrus_introduce = null;
    target.tv_useful_num = null;
    target.tv_useful_lectrue = null;
    target.tv_ignore_lectrue = null;
    target.web_lecturer_desc = null;
    target.img_lectrue_comment = null;
    target.tv_lectrue_comment = null;
    target.img_lectrue_share = null;
    target.tv_lectrue_share = null;
    target.img_points_reward = null;
    target.tv_points_reward = null;
    target.tv_useful_show = null;
    target.tv_bottom_show_data = null;

    // Detaching each listener drops the activity reference captured by its anonymous listener.
    // These view fields are non-null only until the first unbind, which the target check above
    // guards.
    playingPlayView.setOnClickListener(null);
    playingPlayView = null;
    lecturerPicView.setOnClickListener(null);
    lecturerPicView = null;
    lecturerNameView.setOnClickListener(null);
    lecturerNameView = null;
    moreLectureView.setOnClickListener(null);
    moreLectureView = null;
    lectureIntroduceView.setOnClickListener(null);
    lectureIntroduceView = null;
    usefulLectureView.setOnClickListener(null);
    usefulLectureView = null;
    ignoreLectureView.setOnClickListener(null);
    ignoreLectureView = null;
    bottomShowDataView.setOnClickListener(null);
    bottomShowDataView = null;
    lectureCommentLayout.setOnClickListener(null);
    lectureCommentLayout = null;
    pointsRewardLayout.setOnClickListener(null);
    pointsRewardLayout = null;
    lectureShareLayout.setOnClickListener(null);
    lectureShareLayout = null;
  }
}
