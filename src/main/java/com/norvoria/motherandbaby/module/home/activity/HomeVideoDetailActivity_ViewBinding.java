/*
 * Connects HomeVideoDetailActivity's annotated fields and its OnClick handler to the views under a
 * given root view. The constructor looks up each view by id, casts it to the field's type and
 * stores it on the target. It gives six views a DebouncingOnClickListener that forwards to
 * target.OnClick. unbind later nulls those fields and removes the listeners, so it runs once,
 * after the constructor.
 */
package com.norvoria.motherandbaby.module.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvatra.framlib.commonwidget.NoScrollListview;
import com.calvatra.framlib.commonwidget.roundedimageview.CustomRoundImageView;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.utils.video.JCVideoPlayerStandard;

public class HomeVideoDetailActivity_ViewBinding implements Unbinder {
    private HomeVideoDetailActivity target;

    /**
     * Each view that gets a click listener is kept here, even when the activity has no field for
     * it, so unbind can detach the listener.
     */
    private View viewBack;
    private View viewPraiseDraftData;
    private View viewHealthyShare;
    private View viewHealthyCollection;
    private View viewToReplay;
    private View viewNextVideo;

    @UiThread
    public HomeVideoDetailActivity_ViewBinding(final HomeVideoDetailActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails with the quoted description when the id is missing or the
        // view has another type, so a layout mismatch shows up at bind time.
        target.xxvp_play_data = Utils.findRequiredViewAsType(source, R.id.xxvp_play_data, "field 'xxvp_play_data'", JCVideoPlayerStandard.class);
        // The collection icon is looked up once and used both as a field and as a click source;
        // the description names both uses for the failure message.
        view = Utils.findRequiredView(source, R.id.img_healthy_collection, "field 'img_healthy_collection' and method 'OnClick'");
        target.img_healthy_collection = Utils.castView(view, R.id.img_healthy_collection, "field 'img_healthy_collection'", ImageView.class);
        viewHealthyCollection = view;
        // The listener forwards to OnClick, which runs its own ClickThrottle check after
        // ButterKnife's debouncing.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        target.tv_draft_detail_title = Utils.findRequiredViewAsType(source, R.id.tv_draft_detail_title, "field 'tv_draft_detail_title'", TextView.class);
        target.img_praise_draft = Utils.findRequiredViewAsType(source, R.id.img_praise_draft, "field 'img_praise_draft'", ImageView.class);
        target.tv_praise_draft_num = Utils.findRequiredViewAsType(source, R.id.tv_praise_draft_num, "field 'tv_praise_draft_num'", TextView.class);
        view = Utils.findRequiredView(source, R.id.img_healthy_share, "field 'img_healthy_share' and method 'OnClick'");
        target.img_healthy_share = Utils.castView(view, R.id.img_healthy_share, "field 'img_healthy_share'", ImageView.class);
        viewHealthyShare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        target.ll_relevant_video_layout = Utils.findRequiredViewAsType(source, R.id.ll_relevant_video_layout, "field 'll_relevant_video_layout'", LinearLayout.class);
        target.nolv_relevant_video_list = Utils.findRequiredViewAsType(source, R.id.nolv_relevant_video_list, "field 'nolv_relevant_video_list'", NoScrollListview.class);
        target.rl_complete_root = Utils.findRequiredViewAsType(source, R.id.rl_complete_root, "field 'rl_complete_root'", RelativeLayout.class);
        target.img_next_video_pic = Utils.findRequiredViewAsType(source, R.id.img_next_video_pic, "field 'img_next_video_pic'", CustomRoundImageView.class);
        // Back, praise, replay and next have no field on the activity, so only their listeners are
        // attached.
        view = Utils.findRequiredView(source, R.id.img_back, "method 'OnClick'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_praise_draft_data, "method 'OnClick'");
        viewPraiseDraftData = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_to_replay, "method 'OnClick'");
        viewToReplay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_next_video, "method 'OnClick'");
        viewNextVideo = view;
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
        HomeVideoDetailActivity target = this.target;
        // A second unbind finds target already null and throws, so unbind may run only once per
        // binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields drops the activity's references to the views after unbinding.
        target.xxvp_play_data = null;
        target.img_healthy_collection = null;
        target.tv_draft_detail_title = null;
        target.img_praise_draft = null;
        target.tv_praise_draft_num = null;
        target.img_healthy_share = null;
        target.ll_relevant_video_layout = null;
        target.nolv_relevant_video_list = null;
        target.rl_complete_root = null;
        target.img_next_video_pic = null;

        // Each listener is removed before its reference is dropped, since the listeners close over
        // the target activity.
        viewHealthyCollection.setOnClickListener(null);
        viewHealthyCollection = null;
        viewHealthyShare.setOnClickListener(null);
        viewHealthyShare = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewPraiseDraftData.setOnClickListener(null);
        viewPraiseDraftData = null;
        viewToReplay.setOnClickListener(null);
        viewToReplay = null;
        viewNextVideo.setOnClickListener(null);
        viewNextVideo = null;
    }
}
