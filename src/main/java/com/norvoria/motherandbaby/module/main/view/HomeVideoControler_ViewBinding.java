/*
 * Looks up all eight view fields of HomeVideoControler under a root view and clears them on
 * unbind. Unlike the stage binding, it attaches no listeners, since HomeVideoControler sets its
 * own in onViewCreated. unbind therefore only has fields to null.
 */
package com.norvoria.motherandbaby.module.main.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvoria.motherandbaby.R;

public class HomeVideoControler_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which lets unbind reject a second call.
   */
  private HomeVideoControler target;

  /**
   * Each lookup throws, naming the field, if the id is missing or the view has the wrong type.
   * Fields set before the failing lookup stay assigned.
   */
  @UiThread
  public HomeVideoControler_ViewBinding(HomeVideoControler target, View source) {
    this.target = target;

    target.tv_home_video_title = Utils.findRequiredViewAsType(source, R.id.tv_home_video_title, "field 'tv_home_video_title'", TextView.class);
    target.tv_home_video_time = Utils.findRequiredViewAsType(source, R.id.tv_home_video_time, "field 'tv_home_video_time'", TextView.class);
    target.ll_praise_home_video = Utils.findRequiredViewAsType(source, R.id.ll_praise_home_video, "field 'll_praise_home_video'", LinearLayout.class);
    target.img_praise_home_video = Utils.findRequiredViewAsType(source, R.id.img_praise_home_video, "field 'img_praise_home_video'", ImageView.class);
    target.tv_praise_home_video_num = Utils.findRequiredViewAsType(source, R.id.tv_praise_home_video_num, "field 'tv_praise_home_video_num'", TextView.class);
    target.img_home_video_thum = Utils.findRequiredViewAsType(source, R.id.img_home_video_thum, "field 'img_home_video_thum'", ImageView.class);
    target.img_home_video_play = Utils.findRequiredViewAsType(source, R.id.img_home_video_play, "field 'img_home_video_play'", ImageView.class);
    target.rl_home_video = Utils.findRequiredViewAsType(source, R.id.rl_home_video, "field 'rl_home_video'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeVideoControler target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears all eight fields in the constructor's order. A field added to the constructor needs a
    // matching line here.
    target.tv_home_video_title = null;
    target.tv_home_video_time = null;
    target.ll_praise_home_video = null;
    target.img_praise_home_video = null;
    target.tv_praise_home_video_num = null;
    target.img_home_video_thum = null;
    target.img_home_video_play = null;
    target.rl_home_video = null;
  }
}
