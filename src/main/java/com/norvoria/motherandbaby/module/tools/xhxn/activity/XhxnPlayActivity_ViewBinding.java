/*
 * Binds XhxnPlayActivity's annotated fields and click handler. The constructor looks up each view
 * by id, assigns it to the activity's field and attaches a debouncing listener that forwards
 * clicks on seven views to target.onClick. unbind undoes all of this. The clickable views are kept
 * in fields so unbind can detach their listeners, and the binding is good for one unbind only.
 */
package com.norvoria.motherandbaby.module.tools.xhxn.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvoria.motherandbaby.R;

public class XhxnPlayActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses null to detect a second call.
     */
    private XhxnPlayActivity target;

    private View viewPlayMode;
    private View viewEducationPlay;
    private View viewPlayBack;
    private View viewEducationNext;
    private View viewEducationPrev;
    private View viewPlaybackPlan;
    private View viewEducationPlaylist;

    @UiThread
    public XhxnPlayActivity_ViewBinding(final XhxnPlayActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup fails with an exception naming the field when the id is missing
        // from the layout or has another type.
        target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_club_die_detail_content, "field 'll_content'", LinearLayout.class);
        target.tv_play_title = Utils.findRequiredViewAsType(source, R.id.tv_play_title, "field 'tv_play_title'", TextView.class);
        target.iv_play_page_bg = Utils.findRequiredViewAsType(source, R.id.iv_play_page_bg, "field 'iv_play_page_bg'", ImageView.class);
        target.iv_play_page_bg1 = Utils.findRequiredViewAsType(source, R.id.iv_play_page_bg1, "field 'iv_play_page_bg1'", ImageView.class);
        // A view that is both a field and a click target is found as a plain View, cast for the
        // field, and also kept for unbind.
        view = Utils.findRequiredView(source, R.id.img_play_mode, "field 'img_play_mode' and method 'onClick'");
        target.img_play_mode = Utils.castView(view, R.id.img_play_mode, "field 'img_play_mode'", ImageView.class);
        viewPlayMode = view;
        // DebouncingOnClickListener drops further clicks until the first one has been handled and
        // re-enabled, so a double tap runs onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_education_play, "field 'img_education_play' and method 'onClick'");
        target.img_education_play = Utils.castView(view, R.id.img_education_play, "field 'img_education_play'", ImageView.class);
        viewEducationPlay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.sb_progress = Utils.findRequiredViewAsType(source, R.id.sb_progress, "field 'sb_progress'", SeekBar.class);
        target.tv_current_time = Utils.findRequiredViewAsType(source, R.id.tv_current_time, "field 'tv_current_time'", TextView.class);
        target.tv_total_time = Utils.findRequiredViewAsType(source, R.id.tv_total_time, "field 'tv_total_time'", TextView.class);
        target.img_cover_view = Utils.findRequiredViewAsType(source, R.id.img_cover_view, "field 'img_cover_view'", ImageView.class);
        target.tv_playback_plan = Utils.findRequiredViewAsType(source, R.id.tv_playback_plan, "field 'tv_playback_plan'", TextView.class);
        target.tv_play_audio_title = Utils.findRequiredViewAsType(source, R.id.tv_play_audio_title, "field 'tv_play_audio_title'", TextView.class);
        // These views are click targets only; no activity field holds them.
        view = Utils.findRequiredView(source, R.id.img_play_back, "method 'onClick'");
        viewPlayBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_education_next, "method 'onClick'");
        viewEducationNext = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_education_prev, "method 'onClick'");
        viewEducationPrev = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_playback_plan, "method 'onClick'");
        viewPlaybackPlan = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_education_playlist, "method 'onClick'");
        viewEducationPlaylist = view;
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
        XhxnPlayActivity target = this.target;
        // A second unbind throws instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so a failure later in unbind still leaves this
        // binding marked as used.
        this.target = null;

        target.ll_content = null;
        target.tv_play_title = null;
        target.iv_play_page_bg = null;
        target.iv_play_page_bg1 = null;
        target.img_play_mode = null;
        target.img_education_play = null;
        target.sb_progress = null;
        target.tv_current_time = null;
        target.tv_total_time = null;
        target.img_cover_view = null;
        target.tv_playback_plan = null;
        target.tv_play_audio_title = null;

        // Removing the listeners drops the anonymous classes, so the views no longer reach the
        // activity through them.
        viewPlayMode.setOnClickListener(null);
        viewPlayMode = null;
        viewEducationPlay.setOnClickListener(null);
        viewEducationPlay = null;
        viewPlayBack.setOnClickListener(null);
        viewPlayBack = null;
        viewEducationNext.setOnClickListener(null);
        viewEducationNext = null;
        viewEducationPrev.setOnClickListener(null);
        viewEducationPrev = null;
        viewPlaybackPlan.setOnClickListener(null);
        viewPlaybackPlan = null;
        viewEducationPlaylist.setOnClickListener(null);
        viewEducationPlaylist = null;
    }
}
