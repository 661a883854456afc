/*
 * Connects BabyChangeActivity's layout to the activity's view fields and routes its clicks. The
 * constructor finds each required view in source and casts it into the activity field with the
 * matching name. Ten of these views also get a debounced listener that forwards every click to
 * target.OnClick, and they are kept in this object's own fields. unbind may run once after
 * construction: it nulls the activity's twelve view fields, removes each stored listener and drops
 * the stored views.
 */
package com.norvoria.motherandbaby.module.inoculation.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvatra.framlib.commonwidget.NoScrollGridView;
import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.norvoria.motherandbaby.R;

public class BabyChangeActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private BabyChangeActivity target;

  /**
   * Views kept here only so unbind can remove their click listeners; the three ll_change_* views
   * are never assigned to an activity field, so these references are the only handle on them.
   */
  private View viewEdtChangeData;

  private View viewImgVoiceBaby;

  private View viewImgBabyEmoji;

  private View viewImgVideoBaby;

  private View viewImgBabyEvents;

  private View viewTvEventsFirst;

  private View viewTvDeleteRecord;

  private View viewLlChangeTime;

  private View viewLlChangeRange;

  private View viewLlChangeLocation;

  /**
   * Must run on the UI thread; Butterknife's findRequired* helpers throw if an id is absent from
   * source, so the layout must contain every id looked up below.
   */
  @UiThread
  public BabyChangeActivity_ViewBinding(final BabyChangeActivity target, View source) {
    this.target = target;

    View view;
    // The title bar needs no listener, so a typed lookup alone is enough.
    target.ntb_title_change = Utils.findRequiredViewAsType(source, R.id.ntb_title_change, "field 'ntb_title_change'", NormalTitleBar.class);
    // The description names both the field and the click method, so a missing-view error can say
    // what depended on it.
    view = Utils.findRequiredView(source, R.id.edt_change_data, "field 'edt_change_data' and method 'OnClick'");
    target.edt_change_data = Utils.castView(view, R.id.edt_change_data, "field 'edt_change_data'", EditText.class);
    viewEdtChangeData = view;
    // Butterknife's debouncing listener drops rapid repeat clicks before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All ten listeners call the same OnClick, which has to tell the views apart by v's id.
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_voice_baby, "field 'img_voice_baby' and method 'OnClick'");
    target.img_voice_baby = Utils.castView(view, R.id.img_voice_baby, "field 'img_voice_baby'", ImageView.class);
    viewImgVoiceBaby = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_video_baby, "field 'img_video_baby' and method 'OnClick'");
    target.img_video_baby = Utils.castView(view, R.id.img_video_baby, "field 'img_video_baby'", ImageView.class);
    viewImgVideoBaby = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_baby_emoji, "field 'img_baby_emoji' and method 'OnClick'");
    target.img_baby_emoji = Utils.castView(view, R.id.img_baby_emoji, "field 'img_baby_emoji'", ImageView.class);
    viewImgBabyEmoji = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_baby_events, "field 'img_baby_events' and method 'OnClick'");
    target.img_baby_events = Utils.castView(view, R.id.img_baby_events, "field 'img_baby_events'", ImageView.class);
    viewImgBabyEvents = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_events_first, "field 'tv_events_first' and method 'OnClick'");
    target.tv_events_first = Utils.castView(view, R.id.tv_events_first, "field 'tv_events_first'", TextView.class);
    viewTvEventsFirst = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    // These four views get no listener, so they are only typed and assigned, and nothing is kept
    // here for unbind.
    target.tv_change_time = Utils.findRequiredViewAsType(source, R.id.tv_change_time, "field 'tv_change_time'", TextView.class);
    target.tv_change_range = Utils.findRequiredViewAsType(source, R.id.tv_change_range, "field 'tv_change_range'", TextView.class);
    target.tv_change_location = Utils.findRequiredViewAsType(source, R.id.tv_change_location, "field 'tv_change_location'", TextView.class);
    target.gv_change_img = Utils.findRequiredViewAsType(source, R.id.gv_change_img, "field 'gv_change_img'", NoScrollGridView.class);
    view = Utils.findRequiredView(source, R.id.tv_delete_record, "field 'tv_delete_record' and method 'OnClick'");
    target.tv_delete_record = Utils.castView(view, R.id.tv_delete_record, "field 'tv_delete_record'", TextView.class);
    viewTvDeleteRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    // Click-only view: the description names only the method, and no activity field receives it.
    view = Utils.findRequiredView(source, R.id.ll_change_time, "method 'OnClick'");
    viewLlChangeTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_change_range, "method 'OnClick'");
    viewLlChangeRange = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_change_location, "method 'OnClick'");
    viewLlChangeLocation = view;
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
    BabyChangeActivity target = this.target;
    // A second unbind throws instead of failing silently on the already-nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity's references so the views can be released once the activity lets go of
    // the binding.
    target.ntb_title_change = null;
    target.edt_change_data = null;
    target.img_voice_baby = null;
    target.img_video_baby = null;
    target.img_baby_emoji = null;
    target.img_baby_events = null;
    target.tv_events_first = null;
    target.tv_change_time = null;
    target.tv_change_range = null;
    target.tv_change_location = null;
    target.gv_change_img = null;
    target.tv_delete_record = null;

    // Listeners are removed through the stored references, because the activity fields are already
    // null and the three ll_change_* views never had one.
    viewEdtChangeData.setOnClickListener(null);
    viewEdtChangeData = null;
    viewImgVoiceBaby.setOnClickListener(null);
    viewImgVoiceBaby = null;
    viewImgVideoBaby.setOnClickListener(null);
    viewImgVideoBaby = null;
    viewImgBabyEmoji.setOnClickListener(null);
    viewImgBabyEmoji = null;
    viewImgBabyEvents.setOnClickListener(null);
    viewImgBabyEvents = null;
    viewTvEventsFirst.setOnClickListener(null);
    viewTvEventsFirst = null;
    viewTvDeleteRecord.setOnClickListener(null);
    viewTvDeleteRecord = null;
    viewLlChangeTime.setOnClickListener(null);
    viewLlChangeTime = null;
    viewLlChangeRange.setOnClickListener(null);
    viewLlChangeRange = null;
    viewLlChangeLocation.setOnClickListener(null);
    viewLlChangeLocation = null;
  }
}
