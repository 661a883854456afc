/*
 * Plays one video on a detail screen and lists related videos under it, where the user can pick
 * another video, skip to the next one, replay, like, collect or share. initViews takes the
 * starting video and a resume time from the intent and shows them through refreshVideoInfo, which
 * ends in playCurrentVideo. It then asks the presenter for related videos, which arrive in
 * showVideos. currentVideo, currentIndex and playedTime are shared by every path: switching sets
 * currentIndex, replaces currentVideo and resets playedTime to 0 before playback restarts. The
 * praise and collection toggles send the inverted flag to the presenter, and the callbacks flip
 * the stored flags and post a HomeVideoBus event.
 */
package com.norvoria.motherandbaby.module.home.activity;

import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calvatra.framlib.util.AppTimeInfo;
import com.calvatra.framlib.util.bus.RxBus;
import com.calvatra.framlib.base.BaseActivity;
import com.calvatra.framlib.baseadapter.lv.LvCommonAdapter;
import com.calvatra.framlib.baseadapter.lv.LvViewHolder;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.calvatra.framlib.commonutils.image.ImageLoader;
import com.calvatra.framlib.commonwidget.NoScrollListview;
import com.calvatra.framlib.commonwidget.SafeClickListener;
import com.calvatra.framlib.commonwidget.throttle.ClickThrottle;
import com.calvatra.framlib.commonwidget.roundedimageview.CustomRoundImageView;
import com.norvoria.motherandbaby.AppConstants;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.contract.HomeVideoView2;
import com.norvoria.motherandbaby.presenter.HomeVideoPresenter;
import com.norvoria.motherandbaby.entity.home.HomeVideoBus;
import com.norvoria.motherandbaby.entity.main.HomeVideo;
import com.norvoria.motherandbaby.entity.tools.lessons.LessonChapter;
import com.norvoria.motherandbaby.share3.ShareController;
import com.norvoria.motherandbaby.utils.video.JCVideoPlayer;
import com.norvoria.motherandbaby.utils.video.JCVideoPlayerStandard;
import com.norvoria.motherandbaby.utils.video.VideoPlayCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Description: 视频详情
 */
public class HomeVideoDetailActivity extends BaseActivity<HomeVideoPresenter> implements HomeVideoView2, VideoPlayCallback {

    @BindView(R.id.xxvp_play_data)
    JCVideoPlayerStandard xxvp_play_data;
    @BindView(R.id.img_healthy_collection)
    ImageView img_healthy_collection;
    @BindView(R.id.tv_draft_detail_title)
    TextView tv_draft_detail_title;
    @BindView(R.id.img_praise_draft)
    ImageView img_praise_draft;
    @BindView(R.id.tv_praise_draft_num)
    TextView tv_praise_draft_num;
    @BindView(R.id.img_healthy_share)
    ImageView img_healthy_share;
    @BindView(R.id.ll_relevant_video_layout)
    LinearLayout ll_relevant_video_layout;
    @BindView(R.id.nolv_relevant_video_list)
    NoScrollListview nolv_relevant_video_list;
    @BindView(R.id.rl_complete_root)
    RelativeLayout rl_complete_root;
    @BindView(R.id.img_next_video_pic)
    CustomRoundImageView img_next_video_pic;

    /**
     * 当前播放的视频
     */
    protected HomeVideo currentVideo = null;
    //视频播放时间点
    private int playedTime = 0;
    //当前视频在相关视频列表中的位置
    private int currentIndex = 0;
    //分享帮助类
    private ShareController shareHelper = null;
    //相关视频集合
    private List<HomeVideo> relevantVideos = new ArrayList<>();
    //相关视频适配器
    private LvCommonAdapter<HomeVideo> relevantAdapter = null;

    /**
     * 加载视频列表
     */
    private void loadRelevantVideos() {
        // The result comes back through showVideos; currentVideo must already be set here, which
        // initViews checks before calling.
        Map<String, Object> reqParams = new HashMap<>();
        reqParams.put("list_type", 1);  //1：相关视频
        reqParams.put("video_id", currentVideo.getVideo_id());
        presenter.loadVideoList(reqParams);
    }

    private void setupRelevantList() {
        // The adapter is given relevantVideos itself, and later code changes that list or
        // currentIndex and then calls notifyDataSetChanged instead of building a new adapter.
        relevantAdapter = new LvCommonAdapter<HomeVideo>(context, relevantVideos, R.layout.item_home_video_list) {
            @Override
            protected void convert(LvViewHolder holder, HomeVideo item, final int position) {
                ImageLoader.loadImageSized((ImageView) holder.getView(R.id.img_home_video_pic), item.getImages_src(),
                        R.drawable.defalt_info, R.drawable.defalt_info);
                holder.setText(R.id.tv_home_video_title, item.getTitle());
                // getDuration() is multiplied by 1000 before formatting, e.g. 95 becomes 95000;
                // playCurrentVideo uses the same scale when it compares against playedTime.
                holder.setText(R.id.tv_home_video_time, AppTimeInfo.formatDuration(item.getDuration() * 1000));

                // Only the row at currentIndex shows the play-state label and a selected title.
                // Both branches set the views because ListView reuses rows, and a reused row would
                // otherwise keep the previous highlight.
                if (currentIndex == position) {
                    holder.setVisible(R.id.tv_video_play_state, true);
                    holder.setSelected(R.id.tv_home_video_title, true);
                } else {
                    holder.setVisible(R.id.tv_video_play_state, false);
                    holder.setSelected(R.id.tv_home_video_title, false);
                }
                // A new listener is set on each bind, so the captured position always matches the
                // row's current item.
                holder.getConvertView().setOnClickListener(new SafeClickListener() {
                    @Override
                    protected void onSafeClick(View v) {
                        //播放对应的相关视频
                        currentIndex = position;
                        switchToRelevantVideo();
                    }
                });
            }
        };
        nolv_relevant_video_list.setAdapter(relevantAdapter);
    }

    /**
     * Loads the thumbnail, sets the source and starts currentVideo; a positive playedTime then
     * schedules a seek.
     */
    private void playCurrentVideo() {
        xxvp_play_data.loadThumb(currentVideo.getImages_src(), true);
        xxvp_play_data.setUp(currentVideo.getVideo_src(), false, "");
        xxvp_play_data.startPlay();

        if (playedTime > 0) {
            // Converts playedTime to a rounded-up percentage of the duration in the same
            // thousandths scale, e.g. playedTime 45000 with duration 120 gives
            // ceil(45000*100.0/120000) = ceil(37.5) = 38.
            int percent = (int) Math.ceil(playedTime * 100.0 / (currentVideo.getDuration() * 1000));

            // The seek is posted on a Handler to run 1500 ms after startPlay rather than at once,
            // and it passes the percentage rather than a time.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    xxvp_play_data.seekToProgress(percent, true);
                }
            }, 1500);
        }
        // Registers this activity for play-state callbacks, which arrive in onPlayStateChanged.
        xxvp_play_data.setIVideoPlay(this);
    }

    /**
     * 播放当前选择的相关视频
     */
    private void switchToRelevantVideo() {
        // Reports the chosen video to the presenter by its id; the caller must already have set
        // currentIndex to a valid position in relevantVideos.
        FormBodys formBodys = new FormBodys.Builder()
                .add("video_id", relevantVideos.get(currentIndex).getVideo_id())
                .build();
        presenter.lookVideo(formBodys);

        currentVideo = relevantVideos.get(currentIndex);
        // Resetting playedTime keeps playCurrentVideo from seeking the new video to the old one's
        // position.
        playedTime = 0;
        refreshVideoInfo();
        // Redraws the list so the highlight moves to the new currentIndex.
        relevantAdapter.notifyDataSetChanged();
    }

    /**
     * 收藏或取消收藏视频
     */
    private void toggleCollection() {
        showLoadingDialog();
        FormBodys.Builder collectionBodyBuilder = new FormBodys.Builder();
        collectionBodyBuilder.add("video_id", currentVideo.getVideo_id());
        // Sends the opposite of the current collection flag: 1 becomes 0 and anything else becomes
        // 1. The local flag is not changed here; showVideoMessage flips it.
        collectionBodyBuilder.add("collection_type", currentVideo.getCollection_flag() == 1 ? 0 : 1);
        presenter.favouriteVideo(collectionBodyBuilder.build());
    }

    /**
     * 点赞或取消点赞视频
     */
    private void togglePraise() {
        showLoadingDialog();
        FormBodys.Builder praiseBodyBuilder = new FormBodys.Builder();
        praiseBodyBuilder.add("video_id", currentVideo.getVideo_id());
        // Uses the same inversion for praise; the flag and count are updated later in
        // showVideoError.
        praiseBodyBuilder.add("praise_type", currentVideo.getPraise_flag() == 1 ? 0 : 1);
        presenter.thumbVideo(praiseBodyBuilder.build());
    }

    /**
     * 刷新视频信息
     */
    private void refreshVideoInfo() {
        tv_draft_detail_title.setText(currentVideo.getTitle());
        img_healthy_collection.setSelected(currentVideo.getCollection_flag() == 1);   //已收藏则选中
        img_praise_draft.setSelected(currentVideo.getPraise_flag() == 1);             //已点赞则选中
        tv_praise_draft_num.setText(String.valueOf(currentVideo.getPraise_count()));    //点赞数量

        // Every refresh restarts playback, so each call here also plays the current video again.
        playCurrentVideo();
    }

    @Override
    public void showVideoMessage(String msg) {
        dismissLoadingDialog();

        showToast(msg);
        // Flips the collection flag and icon locally, then posts HomeVideoBus(1) on RxBus.
        currentVideo.setCollection_flag(currentVideo.getCollection_flag() == 1 ? 0 : 1);
        img_healthy_collection.setSelected(currentVideo.getCollection_flag() == 1);   //已收藏则选中

        RxBus.getInstance().post(new HomeVideoBus(1));
    }

    @Override
    public void showVideos(List<HomeVideo> data) {
        // Replaces the list contents in place so the adapter keeps the same backing list; an empty
        // result hides the whole related section.
        relevantVideos.clear();
        relevantVideos.addAll(data);
        relevantAdapter.notifyDataSetChanged();

        showContent();
        if (relevantVideos.size() == 0) {
            ll_relevant_video_layout.setVisibility(View.GONE);
        } else {
            ll_relevant_video_layout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showVideoError(String info) {
        dismissLoadingDialog();

        showToast(info);
        // Flips the praise flag and moves the count by one in the same direction, e.g. flag 0 and
        // count 7 become flag 1 and count 8; then posts HomeVideoBus(0).
        currentVideo.setPraise_flag(currentVideo.getPraise_flag() == 1 ? 0 : 1);
        currentVideo.setPraise_count(currentVideo.getPraise_flag() == 1 ? currentVideo.getPraise_count() + 1 : currentVideo.getPraise_count() - 1);
        img_praise_draft.setSelected(currentVideo.getPraise_flag() == 1);
        tv_praise_draft_num.setText(String.valueOf(currentVideo.getPraise_count()));

        RxBus.getInstance().post(new HomeVideoBus(0));
    }

    @Override
    public void initViews() {
        currentVideo = getIntent().getParcelableExtra("HOME_VIDEO");
        // playedTime defaults to 0 when the intent has no extra, which means playback starts from
        // the beginning with no seek.
        playedTime = getIntent().getIntExtra("INP_HOME_VIDEO_TIME", 0);
        shareHelper = new ShareController(this);

        // The adapter is built before any request because showVideos calls notifyDataSetChanged on
        // it. Without a video, nothing is played or requested.
        setupRelevantList();
        if (currentVideo != null) {
            refreshVideoInfo();
        }

        // The load-state view is attached to the related list before showLoading uses it.
        setLoadSir(nolv_relevant_video_list);
        if (currentVideo != null) {
            showLoading();
            loadRelevantVideos();
        }
    }

    @OnClick({R.id.img_back, R.id.img_healthy_collection, R.id.rl_next_video,
            R.id.img_healthy_share, R.id.ll_praise_draft_data, R.id.ll_to_replay,})

    public void OnClick(View view) {
        // Clicks for a view id that ClickThrottle reports as rapid are ignored, on top of the
        // debounced listeners set by the binding.
        if (ClickThrottle.isRapidCall(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.img_back:                     //返回
                finish();
                break;
            case R.id.img_healthy_collection:     //收藏视频
                if (currentVideo != null) {
                    toggleCollection();
                }
                break;
            case R.id.img_healthy_share:         //分享视频
                if (currentVideo != null) {
                    shareHelper.showShareMenuForType(contentView, currentVideo.getImages_src(), currentVideo.getTitle(),
                            "示例应用视频分享", AppConstants.SHARE_VIDEO_URL + "video_id=" + currentVideo.getVideo_id(), null, 0);
                }
                break;
            case R.id.ll_praise_draft_data:     //点赞
                if (currentVideo != null) {
                    togglePraise();
                }
                break;
            case R.id.ll_to_replay:               //重新播放
                // Replay restarts the player already set up, without calling setUp again; clearing
                // playedTime means no seek is applied.
                playedTime = 0;
                xxvp_play_data.startPlay();
                break;
            case R.id.rl_next_video:            //点击后直接跳到下一个视频
                // Advances with wrap-around, e.g. with 3 videos index 2 goes back to 0; with an
                // empty list nothing happens.
                if (relevantVideos.size() > 0) {
                    if (currentIndex < relevantVideos.size() - 1) {
                        currentIndex++;
                    } else {
                        currentIndex = 0;   //已是最后一个视频则回到第一个
                    }
                    switchToRelevantVideo();
                }
                break;
        }
    }

    @Override
    public void onPlayStateChanged(int state) {
        // Callbacks that arrive while the activity is finishing are ignored.
        if (isFinishing()) {
            return;
        }
        // The overlay shows the cover of the video that rl_next_video would open: the next one, or
        // the first when the current video is last. With no related videos, no cover is loaded.
        if (state == 4) { //播放完成状态
            //更换为下个视频封面
            rl_complete_root.setVisibility(View.VISIBLE);
            if (currentIndex < relevantVideos.size() - 1) {
                ImageLoader.loadImageSized(img_next_video_pic, relevantVideos.get(currentIndex + 1).getImages_src(),
                        R.drawable.default_banner, R.drawable.default_banner);
            } else if (relevantVideos.size() > 0) {
                ImageLoader.loadImageSized(img_next_video_pic, relevantVideos.get(0).getImages_src(),
                        R.drawable.default_banner, R.drawable.default_banner);
            }
        } else {
            // Any other state hides the completion overlay and clears playedTime.
            playedTime = 0;
            rl_complete_root.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        // Releases the player before the base class tears down the activity.
        xxvp_play_data.release();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        if (xxvp_play_data != null) {
            // Pauses only when the player is playing and JCVideoPlayer.keepPlayingOnPause is
            // false.
            if (xxvp_play_data.getPlayState() && !JCVideoPlayer.keepPlayingOnPause) {
                xxvp_play_data.pause();
            }
        }
        super.onPause();
    }

    @Override
    public HomeVideoPresenter createPresenter() {
        return new HomeVideoPresenter(this);
    }

    @Override
    public void showErrorView(String errorMsg) {
        showToast(errorMsg);
        dismissLoadingDialog();
    }

    @Override
    public void showMessage(String msg, String type) {
        dismissLoadingDialog();
        showToast(msg);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_home_video_detail;
    }

    public void onLoadFailed(String error) {

    }

    public void onLessonChapterLoaded(LessonChapter chapter) {
    }

    public void onVideoStateUpdate(int state) {
    }

    public void onCancelled(String error) {
    }

    public void onProgressUpdate(int progress){
    }

    public void onEmptyData() {
    }
}
