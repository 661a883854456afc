/*
 * Binds the activity's views by id onto its fields when built with the activity and its root view,
 * and wires the play image's click to the activity's OnClick through a debouncing listener. Each
 * lookup is required and typed, so a missing or mismatched view throws with the quoted field
 * description. unbind clears every bound field and detaches the stored click listener. A second
 * call throws IllegalStateException.
 */
package com.norvoria.motherandbaby.module.inoculation.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvatra.framlib.commonwidget.NoScrollListview;
import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.norvoria.motherandbaby.R;

public class EventDetailActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that is what marks the bindings as cleared.
   */
  private EventDetailActivity target;

  /**
   * Kept only so that unbind can remove the click listener set on it.
   */
  private View educationPlayView;

  /**
   * Must run on the UI thread, because it touches views and sets listeners.
   */
  @UiThread
  public EventDetailActivity_ViewBinding(final EventDetailActivity target, View source) {
    this.target = target;

    View view;
    target.ntb_event_detail = Utils.findRequiredViewAsType(source, R.id.ntb_event_detail, "field 'ntb_event_detail'", NormalTitleBar.class);
    target.ll_inocula_big_event = Utils.findRequiredViewAsType(source, R.id.ll_inocula_big_event, "field 'll_inocula_big_event'", LinearLayout.class);
    target.img_inocula_big_event = Utils.findRequiredViewAsType(source, R.id.img_inocula_big_event, "field 'img_inocula_big_event'", ImageView.class);
    target.tv_inocula_big_event = Utils.findRequiredViewAsType(source, R.id.tv_inocula_big_event, "field 'tv_inocula_big_event'", TextView.class);
    target.ll_inocula_sound_recording = Utils.findRequiredViewAsType(source, R.id.ll_inocula_sound_recording, "field 'll_inocula_sound_recording'", RelativeLayout.class);
    // Looked up as a plain View first so the same reference can both receive the listener and be
    // cast into the typed field.
    view = Utils.findRequiredView(source, R.id.img_education_play, "field 'img_education_play' and method 'OnClick'");
    target.img_education_play = Utils.castView(view, R.id.img_education_play, "field 'img_education_play'", ImageView.class);
    educationPlayView = view;
    // The debouncing listener drops clicks that arrive too close together before calling OnClick,
    // which also applies its own per-id throttle.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.sb_inoculation_progress = Utils.findRequiredViewAsType(source, R.id.sb_inoculation_progress, "field 'sb_inoculation_progress'", SeekBar.class);
    target.tv_inoculation_current_time = Utils.findRequiredViewAsType(source, R.id.tv_inoculation_current_time, "field 'tv_inoculation_current_time'", TextView.class);
    target.tv_inoculation_total_time = Utils.findRequiredViewAsType(source, R.id.tv_inoculation_total_time, "field 'tv_inoculation_total_time'", TextView.class);
    target.sl_data_event = Utils.findRequiredViewAsType(source, R.id.sl_data_event, "field 'sl_data_event'", NoScrollListview.class);
    target.tv_event_content = Utils.findRequiredViewAsType(source, R.id.tv_event_content, "field 'tv_event_content'", TextView.class);
    target.ll_time_location = Utils.findRequiredViewAsType(source, R.id.ll_time_location, "field 'll_time_location'", LinearLayout.class);
    target.tv_inocula_baby_uptime = Utils.findRequiredViewAsType(source, R.id.tv_inocula_baby_uptime, "field 'tv_inocula_baby_uptime'", TextView.class);
    target.srl_event_detail = Utils.findRequiredViewAsType(source, R.id.srl_event_detail, "field 'srl_event_detail'", RefreshLayout.class);
    target.ll_inocula_location = Utils.findRequiredViewAsType(source, R.id.ll_inocula_location, "field 'll_inocula_location'", LinearLayout.class);
    target.tv_inocula_location = Utils.findRequiredViewAsType(source, R.id.tv_inocula_location, "field 'tv_inocula_location'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EventDetailActivity target = this.target;
    // The target is read and nulled first, so a repeated unbind fails fast instead of clearing
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ntb_event_detail = null;
    target.ll_inocula_big_event = null;
    target.img_inocula_big_event = null;
    target.tv_inocula_big_event = null;
    target.ll_inocula_sound_recording = null;
    target.img_education_play = null;
    target.sb_inoculation_progress = null;
    target.tv_inoculation_current_time = null;
    target.tv_inoculation_total_time = null;
    target.sl_data_event = null;
    target.tv_event_content = null;
    target.ll_time_location = null;
    target.tv_inocula_baby_uptime = null;
    target.srl_event_detail = null;
    target.ll_inocula_location = null;
    target.tv_inocula_location = null;

    // The listener is removed from the stored view because the activity's field has already been
    // set to null above.
    educationPlayView.setOnClickListener(null);
    educationPlayView = null;
  }
}
