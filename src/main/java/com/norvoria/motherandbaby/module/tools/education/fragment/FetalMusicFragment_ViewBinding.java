/*
 * Binds FetalMusicFragment's annotated fields to views in the given source tree and sends clicks
 * on four views to the fragment's onClick through debouncing listeners. The constructor must run
 * after the layout is inflated; each required lookup throws if the id is missing or the view has
 * the wrong type. unbind reverses all of it: it nulls the fields, detaches the listeners and
 * forgets the target, so a second call throws.
 */
package com.norvoria.motherandbaby.module.tools.education.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvatra.framlib.commonwidget.NoScrollGridView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.norvoria.motherandbaby.R;

public class FetalMusicFragment_ViewBinding implements Unbinder {
  private FetalMusicFragment target;

  /**
   * The four clickable views are kept here so unbind can remove their listeners.
   */
  private View myMomentsMoreView;

  private View songPlayView;

  private View songPlayButtonView;

  private View gestationalMusicView;

  @UiThread
  public FetalMusicFragment_ViewBinding(final FetalMusicFragment target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a click listener.
    View view;
    target.byt_fetal_music = Utils.findRequiredViewAsType(source, R.id.byt_fetal_music, "field 'byt_fetal_music'", RefreshLayout.class);
    target.gv_fetal_music = Utils.findRequiredViewAsType(source, R.id.gv_fetal_music, "field 'gv_fetal_music'", NoScrollGridView.class);
    target.tv_song_play_name = Utils.findRequiredViewAsType(source, R.id.tv_song_play_name, "field 'tv_song_play_name'", TextView.class);
    target.tv_gestational_weeks = Utils.findRequiredViewAsType(source, R.id.tv_gestational_weeks, "field 'tv_gestational_weeks'", TextView.class);
    target.tv_gestational_desc = Utils.findRequiredViewAsType(source, R.id.tv_gestational_desc, "field 'tv_gestational_desc'", TextView.class);
    // Looked up as a plain View first because the same view is needed both for the field cast and
    // for the listener.
    view = Utils.findRequiredView(source, R.id.tv_my_moments_more, "field 'tv_my_moments_more' and method 'onClick'");
    target.tv_my_moments_more = Utils.castView(view, R.id.tv_my_moments_more, "field 'tv_my_moments_more'", TextView.class);
    myMomentsMoreView = view;
    // The debouncing listener drops rapid repeat clicks before onClick is called; onClick also
    // applies its own ClickThrottle check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_song_play, "field 'rl_song_play' and method 'onClick'");
    target.rl_song_play = Utils.castView(view, R.id.rl_song_play, "field 'rl_song_play'", RelativeLayout.class);
    songPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_song_play, "field 'img_song_play' and method 'onClick'");
    target.img_song_play = Utils.castView(view, R.id.img_song_play, "field 'img_song_play'", ImageView.class);
    songPlayButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.img_floate_rote = Utils.findRequiredViewAsType(source, R.id.img_floate_rote, "field 'img_floate_rote'", ImageView.class);
    target.img_gestational_bg = Utils.findRequiredViewAsType(source, R.id.img_gestational_bg, "field 'img_gestational_bg'", ImageView.class);
    // This view gets only a listener and no field, so the fragment cannot reach it directly.
    view = Utils.findRequiredView(source, R.id.rl_gestational_music, "method 'onClick'");
    gestationalMusicView = view;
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
    FetalMusicFragment target = this.target;
    // Clearing target first makes the method single-use: a second call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.byt_fetal_music = null;
    target.gv_fetal_music = null;
    target.tv_song_play_name = null;
    target.tv_gestational_weeks = null;
    target.tv_gestational_desc = null;
    target.tv_my_moments_more = null;
    target.rl_song_play = null;
    target.img_song_play = null;
    target.img_floate_rote = null;
    target.img_gestational_bg = null;

    // Detaching the listeners stops the views from holding the fragment through the anonymous
    // listeners after unbinding.
    myMomentsMoreView.setOnClickListener(null);
    myMomentsMoreView = null;
    songPlayView.setOnClickListener(null);
    songPlayView = null;
    songPlayButtonView.setOnClickListener(null);
    songPlayButtonView = null;
    gestationalMusicView.setOnClickListener(null);
    gestationalMusicView = null;
  }
}
