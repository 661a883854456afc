/*
 * Wires an EducationPlayActivity to its player layout. The constructor looks up each required view
 * in the given root and stores the ones the activity keeps as fields. It also attaches a debounced
 * click listener to ten views, and each listener forwards the click to the activity's single
 * onClick. The ten clickable views are also kept here so that unbind can detach their listeners
 * after nulling the activity's view fields. unbind works only once and throws on a second call.
 */
package com.norvoria.motherandbaby.module.tools.education.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvoria.motherandbaby.R;

public class EducationPlayActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared first in unbind; a null value marks the bindings as
     * already released.
     */
    private EducationPlayActivity target;

    /**
     * The ten views below hold click listeners. They are kept only so unbind can detach those
     * listeners, including the six clickable views for which the activity has no field.
     */
    private View playModeView;
    private View playView;
    private View collectionView;
    private View musicDownloadView;
    private View playBackView;
    private View playShareView;
    private View playNextView;
    private View playPrevView;
    private View playbackPlanView;
    private View playlistView;

    @UiThread
    public EducationPlayActivity_ViewBinding(EducationPlayActivity target, View source) {
        this.target = target;

        // The activity's ll_content field takes the view whose id is ll_club_die_detail_content.
        // The quoted text only names the field in the error raised when that view is absent or has
        // another class.
        target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_club_die_detail_content, "field 'll_content'", LinearLayout.class);
        target.tv_play_title = Utils.findRequiredViewAsType(source, R.id.tv_play_title, "field 'tv_play_title'", TextView.class);

        target.iv_play_page_bg = Utils.findRequiredViewAsType(source, R.id.iv_play_page_bg, "field 'iv_play_page_bg'", ImageView.class);
        target.iv_play_page_bg1 = Utils.findRequiredViewAsType(source, R.id.iv_play_page_bg1, "field 'iv_play_page_bg1'", ImageView.class);
        // A clickable view with a field takes two steps. findRequiredView fetches the plain view
        // so a listener can be set on it, and castView then checks it and casts it to ImageView
        // for the activity's field. The message text names both the field and the onClick method
        // for error reporting.
        View view_img_play_mode = Utils.findRequiredView(source, R.id.img_play_mode, "field 'img_play_mode' and method 'onClick'");
        target.img_play_mode = Utils.castView(view_img_play_mode, R.id.img_play_mode, "field 'img_play_mode'", ImageView.class);
        playModeView = view_img_play_mode;
        // ButterKnife's debouncing listener ignores a repeat click that arrives while an earlier
        // click is still being handled, so a quick double tap is not delivered twice.
        view_img_play_mode.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed through, so one onClick method on the activity serves
                // all ten views and must tell them apart itself.
                target.onClick(p0);
            }
        });

        View view_img_education_play = Utils.findRequiredView(source, R.id.img_education_play, "field 'img_education_play' and method 'onClick'");
        target.img_education_play = Utils.castView(view_img_education_play, R.id.img_education_play, "field 'img_education_play'", ImageView.class);
        playView = view_img_education_play;

        view_img_education_play.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // This binding attaches no listener to the progress bar, the time labels, the pager or the
        // dot row, so unbind only nulls their fields.
        target.sb_progress = Utils.findRequiredViewAsType(source, R.id.sb_progress, "field 'sb_progress'", SeekBar.class);
        target.tv_current_time = Utils.findRequiredViewAsType(source, R.id.tv_current_time, "field 'tv_current_time'", TextView.class);
        target.tv_total_time = Utils.findRequiredViewAsType(source, R.id.tv_total_time, "field 'tv_total_time'", TextView.class);
        target.vp_play_page = Utils.findRequiredViewAsType(source, R.id.vp_play_page, "field 'vp_play_page'", ViewPager.class);
        target.ll_music_dot = Utils.findRequiredViewAsType(source, R.id.ll_music_dot, "field 'll_music_dot'", LinearLayout.class);
        View view_img_education_collection = Utils.findRequiredView(source, R.id.img_education_collection, "field 'img_education_collection' and method 'onClick'");
        target.img_education_collection = Utils.castView(view_img_education_collection, R.id.img_education_collection, "field 'img_education_collection'", ImageView.class);
        collectionView = view_img_education_collection;
        view_img_education_collection.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The download control is a LinearLayout; its icon and label below are bound as separate
        // fields without listeners.
        View view_ll_music_download = Utils.findRequiredView(source, R.id.ll_music_download, "field 'll_music_download' and method 'onClick'");
        target.ll_music_download = Utils.castView(view_ll_music_download, R.id.ll_music_download, "field 'll_music_download'", LinearLayout.class);
        musicDownloadView = view_ll_music_download;
        view_ll_music_download.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.img_music_download = Utils.findRequiredViewAsType(source, R.id.img_music_download, "field 'img_music_download'", ImageView.class);
        target.tv_music_download = Utils.findRequiredViewAsType(source, R.id.tv_music_download, "field 'tv_music_download'", TextView.class);
        // From here on the views are bound for clicks only. The message names just the onClick
        // method, and each view is held only in this binding's own field.
        View view_img_play_back = Utils.findRequiredView(source, R.id.img_play_back, "method 'onClick'");
        playBackView = view_img_play_back;
        view_img_play_back.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View view_img_play_share = Utils.findRequiredView(source, R.id.img_play_share, "method 'onClick'");
        playShareView = view_img_play_share;
        view_img_play_share.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View view_img_education_next = Utils.findRequiredView(source, R.id.img_education_next, "method 'onClick'");
        playNextView = view_img_education_next;
        view_img_education_next.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View view_img_education_prev = Utils.findRequiredView(source, R.id.img_education_prev, "method 'onClick'");
        playPrevView = view_img_education_prev;
        view_img_education_prev.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        View view_img_playback_plan = Utils.findRequiredView(source, R.id.img_playback_plan, "method 'onClick'");
        playbackPlanView = view_img_playback_plan;
        view_img_playback_plan.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View view_img_education_playlist = Utils.findRequiredView(source, R.id.img_education_playlist, "method 'onClick'");
        playlistView = view_img_education_playlist;
        view_img_education_playlist.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Needs a constructor that has finished, because each clickable view field is dereferenced
     * without a null check. Activity fields are nulled first, then each listener is detached and
     * its view dropped.
     */
    @Override
    @CallSuper
    public void unbind() {
        EducationPlayActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
        target.vp_play_page = null;
        target.ll_music_dot = null;
        target.img_education_collection = null;
        target.ll_music_download = null;
        target.img_music_download = null;
        target.tv_music_download = null;

        // Each listener captured the activity as target, so setting it to null stops the views
        // from keeping the activity reachable after unbind.
        playModeView.setOnClickListener(null);
        playModeView = null;
        playView.setOnClickListener(null);
        playView = null;
        collectionView.setOnClickListener(null);
        collectionView = null;
        musicDownloadView.setOnClickListener(null);
        musicDownloadView = null;
        playBackView.setOnClickListener(null);
        playBackView = null;
        playShareView.setOnClickListener(null);
        playShareView = null;
        playNextView.setOnClickListener(null);
        playNextView = null;
        playPrevView.setOnClickListener(null);
        playPrevView = null;
        playbackPlanView.setOnClickListener(null);
        playbackPlanView = null;
        playlistView.setOnClickListener(null);
        playlistView = null;
    }
}
