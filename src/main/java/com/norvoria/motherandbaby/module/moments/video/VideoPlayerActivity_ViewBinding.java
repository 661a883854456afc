/*
 * Connects VideoPlayerActivity's three view fields to views found by id inside a source view, and
 * clears them again on unbind. The constructor relies on ButterKnife's findRequiredViewAsType,
 * which throws when an id is missing or has the wrong type. unbind can run only once, because it
 * nulls the stored target first and a second call then throws IllegalStateException.
 */
package com.norvoria.motherandbaby.module.moments.video;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.utils.video.JCVideoPlayerStandard;

public class VideoPlayerActivity_ViewBinding implements Unbinder {
  private VideoPlayerActivity target;

  @UiThread
  public VideoPlayerActivity_ViewBinding(VideoPlayerActivity target, View source) {
    this.target = target;

    target.videoplayer = Utils.findRequiredViewAsType(source, R.id.videoGLSurfaceView, "field 'videoplayer'", JCVideoPlayerStandard.class);
    target.rl_video_View = Utils.findRequiredViewAsType(source, R.id.rl_video_View, "field 'rl_video_View'", RelativeLayout.class);
    target.img_video_view = Utils.findRequiredViewAsType(source, R.id.img_video_view, "field 'img_video_view'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoPlayerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoplayer = null;
    target.rl_video_View = null;
    target.img_video_view = null;
  }
}
