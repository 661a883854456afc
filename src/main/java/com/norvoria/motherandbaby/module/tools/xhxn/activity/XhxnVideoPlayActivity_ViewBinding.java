/*
 * Binds the three views of the video play screen to the activity's fields and later clears them,
 * following ButterKnife's Unbinder contract: the constructor fills the fields from the source
 * view, and unbind nulls them and drops the activity.
 */
package com.norvoria.motherandbaby.module.tools.xhxn.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.utils.video.JCVideoPlayerStandard;

public class XhxnVideoPlayActivity_ViewBinding implements Unbinder {
  private XhxnVideoPlayActivity activity;

  @UiThread
  public XhxnVideoPlayActivity_ViewBinding(XhxnVideoPlayActivity activity, View source) {
    this.activity = activity;

    // Each lookup throws when the id is missing or the view has another type, so the layout must
    // contain all three.
    activity.jc_ps = Utils.findRequiredViewAsType(source, R.id.jc_ps, "field 'jc_ps'", JCVideoPlayerStandard.class);
    activity.rl_xhxn_video_back = Utils.findRequiredViewAsType(source, R.id.rl_xhxn_video_back, "field 'rl_xhxn_video_back'", RelativeLayout.class);
    activity.img_xhxn_video_back = Utils.findRequiredViewAsType(source, R.id.img_xhxn_video_back, "field 'img_xhxn_video_back'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    XhxnVideoPlayActivity activity = this.activity;
    // A second unbind fails here because the first one already nulled the reference.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    activity.jc_ps = null;
    activity.rl_xhxn_video_back = null;
    activity.img_xhxn_video_back = null;
  }
}
