/*
 * Connects PelvicStudyActivity's annotated fields and its onClick handler to views in the inflated
 * layout, and clears them again later. The constructor assigns each field from the source view and
 * fails if a required view is missing or has the wrong type. It hooks the voice, help and back
 * views to the activity's single onClick. unbind may run once; afterwards the activity holds none
 * of these view references and the three views hold no listeners.
 */
package com.norvoria.motherandbaby.module.tools.pelvic.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.utils.video.JCVideoPlayerStandard;

public class PelvicStudyActivity_ViewBinding implements Unbinder {
  private PelvicStudyActivity target;

  /**
   * Kept so unbind can detach the click listeners.
   */
  private View voiceView;

  private View helpView;

  /**
   * The back view has no field on the activity and is held only here, so unbind can remove its
   * listener.
   */
  private View backView;

  @UiThread
  public PelvicStudyActivity_ViewBinding(final PelvicStudyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is absent or the view is not
    // of the given class. The string names the member in that message.
    target.rl_pelvic_paly_title = Utils.findRequiredViewAsType(source, R.id.rl_pelvic_paly_title, "field 'rl_pelvic_paly_title'", RelativeLayout.class);
    target.tv_pelvic_study_title = Utils.findRequiredViewAsType(source, R.id.tv_pelvic_study_title, "field 'tv_pelvic_study_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_pelvic_study_voice, "field 'img_pelvic_study_voice' and method 'onClick'");
    target.img_pelvic_study_voice = Utils.castView(view, R.id.img_pelvic_study_voice, "field 'img_pelvic_study_voice'", ImageView.class);
    voiceView = view;
    // Debounced listener; every click reaches the activity's one onClick, which dispatches on the
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_pelvic_study_help, "field 'img_pelvic_study_help' and method 'onClick'");
    target.img_pelvic_study_help = Utils.castView(view, R.id.img_pelvic_study_help, "field 'img_pelvic_study_help'", ImageView.class);
    helpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.jspsd_pelvic_study = Utils.findRequiredViewAsType(source, R.id.jspsd_pelvic_study, "field 'jspsd_pelvic_study'", JCVideoPlayerStandard.class);
    view = Utils.findRequiredView(source, R.id.img_pelvic_study_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PelvicStudyActivity target = this.target;
    // A second unbind fails fast instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_pelvic_paly_title = null;
    target.tv_pelvic_study_title = null;
    target.img_pelvic_study_voice = null;
    target.img_pelvic_study_help = null;
    target.jspsd_pelvic_study = null;

    // Listeners are removed as well, because each anonymous listener captures the activity.
    voiceView.setOnClickListener(null);
    voiceView = null;
    helpView.setOnClickListener(null);
    helpView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
