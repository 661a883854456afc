/*
 * Shows one baby record taken from the launching intent: an optional milestone event, a recorded
 * sound clip with play and seek controls, a video or a set of images in a list, the text content,
 * the author role with the creation time, and an address. initViews reads the record and fills
 * every view once through populateViews. The title bar's more button opens a menu whose share and
 * delete entries build id parameters from the record's reference_table. Sound playback uses the
 * shared MusicPlayer instance, whose listener callbacks drive the seek bar, while currentProgress
 * and tracking keep user drags and player updates apart. showStringMessage posts bus code 165 and
 * closes the screen.
 */
package com.norvoria.motherandbaby.module.inoculation.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calvatra.framlib.commonwidget.SafeClickListener;
import com.calvatra.framlib.commonwidget.dialog.MidDialog;
import com.calvatra.framlib.commonwidget.face.EmojiParser;
import com.calvatra.framlib.commonwidget.throttle.ClickThrottle;
import com.calvatra.framlib.commonutils.image.ImageLoader;
import com.calvatra.framlib.util.AppTimeInfo;
import com.calvatra.framlib.util.NetworkUtils;
import com.calvatra.framlib.util.PrefsUtils;
import com.calvatra.framlib.util.ToastUtils;
import com.calvatra.framlib.base.BaseActivity;
import com.calvatra.framlib.baseadapter.lv.LvCommonAdapter;
import com.calvatra.framlib.baseadapter.lv.LvViewHolder;
import com.calvatra.framlib.commonwidget.NoScrollListview;
import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.calvatra.framlib.util.bus.BusEvent;
import com.calvatra.framlib.util.bus.RxBus;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.norvoria.motherandbaby.AppConstants;
import com.norvoria.motherandbaby.Dapplication;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.inoculation.picker.BabyEventManager;
import com.norvoria.motherandbaby.player.service.MusicPlayer;
import com.norvoria.motherandbaby.contract.StringView;
import com.norvoria.motherandbaby.presenter.EventDetailPresenter;
import com.norvoria.motherandbaby.entity.inoculation.Album;
import com.norvoria.motherandbaby.entity.inoculation.BabyRecordEntity;
import com.norvoria.motherandbaby.share3.ShareController;
import com.norvoria.motherandbaby.module.moments.video.VideoPlayerActivity;
import com.norvoria.motherandbaby.view.videoPager.BigImageVideoPagerActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**事件详情
 */
public class EventDetailActivity extends BaseActivity<EventDetailPresenter> implements StringView,MusicPlayer.PlayerListener {
    @BindView(R.id.ntb_event_detail)
    NormalTitleBar ntb_event_detail;
    @BindView(R.id.ll_inocula_big_event)
    LinearLayout ll_inocula_big_event;
    @BindView(R.id.img_inocula_big_event)
    ImageView img_inocula_big_event;
    @BindView(R.id.tv_inocula_big_event)
    TextView tv_inocula_big_event;
    @BindView(R.id.ll_inocula_sound_recording)
    RelativeLayout ll_inocula_sound_recording;
    @BindView(R.id.img_education_play)
    ImageView img_education_play;
    @BindView(R.id.sb_inoculation_progress)
    SeekBar sb_inoculation_progress;
    @BindView(R.id.tv_inoculation_current_time)
    TextView tv_inoculation_current_time;
    @BindView(R.id.tv_inoculation_total_time)
    TextView tv_inoculation_total_time;
    @BindView(R.id.sl_data_event)
    NoScrollListview sl_data_event;
    @BindView(R.id.tv_event_content)
    TextView tv_event_content;
    @BindView(R.id.ll_time_location)
    LinearLayout ll_time_location;
    @BindView(R.id.tv_inocula_baby_uptime)
    TextView tv_inocula_baby_uptime;
    @BindView(R.id.srl_event_detail)
    RefreshLayout srl_event_detail;
    @BindView(R.id.ll_inocula_location)
    LinearLayout ll_inocula_location;
    @BindView(R.id.tv_inocula_location)
    TextView tv_inocula_location;

    /**
     * Created at the end of populateViews over albums; it renders video entries with a play
     * overlay and image entries as tappable thumbnails.
     */
    private LvCommonAdapter<Album> adapter = null;
    /**
     * Holds either a single video entry or one entry per image URL, never both; it is also handed
     * as a whole to the big image pager.
     */
    private ArrayList<Album> albums = new ArrayList<>();
    //记录信息
    private BabyRecordEntity record = null;
    //试听播放
    private MusicPlayer audioPlayer = null;
    /**
     * Built anew each time the more button is tapped; the item handler dismisses it.
     */
    private MidDialog moreMenu;
    /**
     * Created in initTitleBar, so the share entry relies on the title bar having been set up
     * first.
     */
    private ShareController shareHelper;

    @Override
    public int getLayoutId() {
        return R.layout.activity_event_detail;
    }

    @Override
    public EventDetailPresenter createPresenter() {
        return new EventDetailPresenter(this);
    }

    /**
     * The record must be read from the "EVENT_BEAN" extra before populateViews, which reads its
     * fields directly.
     */
    @Override
    public void initViews() {
        Intent intent = getIntent();
        record = intent.getParcelableExtra("EVENT_BEAN");
        initTitleBar();
        populateViews();
    }

    private void initTitleBar() {
        ntb_event_detail.setTitleText("详情");
        ntb_event_detail.setOnBackListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                finish();
            }
        });
        ntb_event_detail.setRightImagVisibility(true);
        ntb_event_detail.setRightImagSrc(R.drawable.fit_state_more);
        ntb_event_detail.setOnRightImagListener(view -> onRightImageClick(view));
        shareHelper = new ShareController(this);
    }

    /**
     * The menu opens only when a record is present, so the share and delete branches can read
     * record fields.
     */
    private void onRightImageClick(View v) {
        if (record == null) return;
        showMoreMenu();
    }

    /**
     * index follows the order of items added in showMoreMenu: 0 does nothing, 1 shares, 2 deletes,
     * and 3 (cancel) only reaches the final dismiss.
     */
    private void onMoreMenuItemClick(Button item, int index) {
        if (index == 0) {
            //更多操作
            return;
        } else if (index == 1) {
            //分享
            if (ClickThrottle.isRapidCall(item.getId())) {
                return;
            }
            // reference_table picks the id parameter: "dj" uses the journal id, "da" the
            // anniversary id, and anything else the growth id. For example, table "da" with
            // anniversary id 12 gives "&anniversary_id=12".
            String shareUrl = record.getReference_table().equals("dj") ? "&journal_id=" + record.getJournal_id() :
                    record.getReference_table().equals("da") ? "&anniversary_id=" + record.getAnniversary_id() :
                            "&growth_id=" + record.getGrowth_id();
            // The URL is the share base plus "?baby_id=" and the long stored under "BABY_CART_ID",
            // followed by the suffix chosen above.
            String url = AppConstants.TIME_CAR_SHARE_URL + "?baby_id=" + PrefsUtils.getLong("BABY_CART_ID") + shareUrl;
            shareHelper.showShareMenuForType(contentView, null, "新妈新宝时光车", record.getContent(), url, null, 4);

        } else if (index == 2) {
            //删除
            if (record != null) {
                // The loading dialog shown here is closed by showMessage or showStringMessage once
                // the presenter answers.
                showLoadingDialog();
                // The same reference_table choice as for sharing decides which single id key goes
                // with the table name.
                Map<String, Object> params = new HashMap<>();
                params.put("reference_table", record.getReference_table());
                if (record.getReference_table().equals("dj")) {
                    params.put("journal_id", String.valueOf(record.getJournal_id()));
                } else if (record.getReference_table().equals("da")) {
                    params.put("anniversary_id", String.valueOf(record.getAnniversary_id()));
                } else {
                    params.put("growth_id", String.valueOf(record.getGrowth_id()));
                }
                presenter.deleteBabyGrowth(params);
            }
            moreMenu.dismiss();
        }
        // Reached for every index except 0 and a throttled share, both of which return early.
        moreMenu.dismiss();
    }

    /**
     * The order in which items are added fixes the index that onMoreMenuItemClick receives.
     */
    private void showMoreMenu() {
        moreMenu = new MidDialog.MidDialogBuilder(context).setTopTextSize(16).setTextSize(14)
                .setCanceledOnTouchOutside(true)
                .setListener((item, index) -> onMoreMenuItemClick(item, index)).build();
        ArrayList<String> items = new ArrayList<>();
        items.add("更多操作");
        items.add("分享");
        items.add("删除");
        items.add("取消");
        moreMenu.setItems(items);
        moreMenu.show();
    }

    private void populateViews() {
        //大事件
        if (TextUtils.isEmpty(record.getEvent())) {
            ll_inocula_big_event.setVisibility(View.GONE);
        } else {
            ll_inocula_big_event.setVisibility(View.VISIBLE);
            // The event string must split into exactly three comma parts; any other count leaves
            // the row visible but its icon and text unset.
            String[] eventArray = record.getEvent().split(",");
            if (eventArray.length == 3) {
                img_inocula_big_event.setImageResource(BabyEventManager.getInstance(context).getDrawableId(eventArray[0]));
                int occur = 0;
                try {
                    // The middle part is a flag: "a,1,b" shows "第一次b", while "a,0,b" or a
                    // non-numeric middle part such as "a,x,b" keeps occur at 0 and shows just "b".
                    occur = Integer.parseInt(eventArray[1]);
                } catch (Exception ex) {
                    // not a number: treat as 0
                }
                tv_inocula_big_event.setText(occur == 0 ? eventArray[2] : "第一次" + eventArray[2]);
            }
        }

        //声音
        if (TextUtils.isEmpty(record.getAudios_src())) {
            ll_inocula_sound_recording.setVisibility(View.GONE);
        } else {
            ll_inocula_sound_recording.setVisibility(View.VISIBLE);
            // The player is a shared singleton; registering this activity as its listener routes
            // buffering, progress and play-state callbacks here.
            audioPlayer = MusicPlayer.getInstance();
            audioPlayer.setListener(this);
            tv_inoculation_current_time.setText(R.string.play_time_start);
            // The duration is stored in seconds and formatted from milliseconds, so 65 seconds
            // becomes 65000 ms.
            tv_inoculation_total_time.setText(AppTimeInfo.formatDuration(record.getAudios_duration() * 1000L));
            sb_inoculation_progress.setSecondaryProgress(0);
            sb_inoculation_progress.setProgress(0);
            // The seek bar is measured in milliseconds, so the player's progress values can be set
            // on it directly.
            sb_inoculation_progress.setMax((int) record.getAudios_duration() * 1000);
            currentProgress = 0;
            sb_inoculation_progress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // The time label changes only after moving at least 1000 ms from the last
                    // shown value. With 3000 shown, 3500 is skipped and 4000 updates it.
                    if (seekBar == sb_inoculation_progress && Math.abs(progress - currentProgress) >= 1000) {
                        tv_inoculation_current_time.setText(AppTimeInfo.formatDuration(progress));
                        currentProgress = progress;
                    }
                }

                public void onStartTrackingTouch(SeekBar seekBar) {
                    if (seekBar == sb_inoculation_progress) {
                        // While tracking is true, onProgress leaves the bar alone so player
                        // updates do not fight the drag.
                        tracking = true;
                    }
                }

                public void onStopTrackingTouch(SeekBar seekBar) {
                    if (seekBar == sb_inoculation_progress) {
                        tracking = false;
                        // A seek is sent only when the player holds a loaded clip; otherwise the
                        // thumb snaps back to 0.
                        if (audioPlayer.isPlaying() || audioPlayer.isPaused()) {
                            int progress = seekBar.getProgress();
                            audioPlayer.seekTo(progress);
                        } else {
                            seekBar.setProgress(0);
                        }
                    }
                }
            });
        }

        //视频优先
        if (!TextUtils.isEmpty(record.getVideos_src())) {
            // A video takes priority, so any images are ignored and the list gets one entry.
            albums.add(new Album(record.getVideos_src(), record.getThumbnail(), record.getVideos_duration()));
        } else if (!TextUtils.isEmpty(record.getImages_src())) {
            // Image sources are comma separated; each part becomes its own Album, in order.
            String[] imgs = record.getImages_src().split(",");
            for (int i = 0; i < imgs.length; i++) {
                albums.add(new Album(imgs[i]));
            }
        }

        //文本内容
        if (!TextUtils.isEmpty(record.getContent())) {
            tv_event_content.setVisibility(View.VISIBLE);
            tv_event_content.setText(EmojiParser.replaceEmojiText(context, record.getContent(), (int) tv_event_content.getTextSize()));
        } else {
            tv_event_content.setVisibility(View.GONE);
        }

        //时间地址
        String dad = "";
        // Role 1 gives the mother label; any other value gives the father label.
        if (record.getUser_role() == 1) {
            dad = "妈妈";
        } else {
            dad = "爸爸";
        }
        // created_time is in seconds and is scaled to milliseconds for formatting.
        tv_inocula_baby_uptime.setText(dad + "," + AppTimeInfo.formatTimestamp(record.getCreated_time() * 1000L));

        if (!TextUtils.isEmpty(record.getAddress())) {
            ll_inocula_location.setVisibility(View.VISIBLE);
            tv_inocula_location.setText(record.getAddress());
        } else {
            ll_inocula_location.setVisibility(View.GONE);
        }

        //图片视频适配
        adapter = new LvCommonAdapter<Album>(context, albums, R.layout.layout_include_event_img) {
            @Override
            protected void convert(LvViewHolder holder, Album item, int position) {
                if (!TextUtils.isEmpty(item.getVideos_src())) {
                    holder.setVisible(R.id.img_event_play, true);
                    ImageLoader.loadWithLoadingPlaceholder((ImageView) holder.getView(R.id.img_video_item_change)
                            , item.getThumbnail());
                    holder.setOnClickListener(R.id.img_event_play, v -> playVideo(item, v));
                } else {
                    holder.setVisible(R.id.img_event_play, false);
                    ImageLoader.loadWithLoadingPlaceholder((ImageView) holder.getView(R.id.img_video_item_change)
                            , item.getImages_src());
                    // For images, the whole row opens the pager at this row's position.
                    holder.getConvertView().setOnClickListener(v -> showImagePager(position, v));
                }
            }

            private void playVideo(Album item, View v) {
                // Repeated taps on the same view id within the throttle window are ignored.
                if (ClickThrottle.isRapidCall(v.getId())) {
                    return;
                }
                Intent intent = new Intent(mContext, VideoPlayerActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("VIDEO_PATH",item.getVideos_src());
                bundle.putString("VIDEO_THUMB_PATH",item.getThumbnail());
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }

            private void showImagePager(int position, View v) {
                BigImageVideoPagerActivity.start(mContext, albums,position);
            }
        };
        sl_data_event.setAdapter(adapter);
        // Both pull gestures are turned off because the content is fixed after populateViews.
        srl_event_detail.setEnableRefresh(false);
        srl_event_detail.setEnableLoadMore(false);
    }

    @OnClick({R.id.img_education_play})
    public void OnClick(View v) {
        if (ClickThrottle.isRapidCall(v.getId())) {
            return;
        }
        switch (v.getId()) {
            case R.id.img_education_play:  //录音试听
                if (record == null) {
                    return;
                }
                // audioPlayer is set only when the record has an audio source, so the play button
                // does nothing otherwise.
                if (null != audioPlayer) {
                    toggleAudioPlayback();
                }
                break;
        }
    }

    /**
     * currentProgress is the last millisecond value written to the current-time label, and
     * tracking is true while the user drags the seek bar.
     */
    private int currentProgress;
    private boolean tracking;

    @Override
    public void onBuffering(int percent) {
        if (sb_inoculation_progress != null) {
            // A 0 percent report is ignored, so earlier secondary progress stays as it was.
            if (percent == 0) {
                return;
            }
            // The buffered share is scaled to the bar's range. With a max of 65000 and 40 percent,
            // the secondary progress is 26000.
            sb_inoculation_progress.setSecondaryProgress(sb_inoculation_progress.getMax() * percent / 100);
        }
    }

    @Override
    public void onProgress(int progress) {
        //是否超过100%
        if (progress <= record.getAudios_duration() * 1000L && !tracking) {
            sb_inoculation_progress.setProgress(progress);
        }
    }

    @Override
    public void onCompleted() {
        // Resets the label, both progress values and the drag threshold, so the next play starts
        // from zero.
        tv_inoculation_current_time.setText(R.string.play_time_start);
        sb_inoculation_progress.setProgress(0);
        sb_inoculation_progress.setSecondaryProgress(0);
        sb_inoculation_progress.setMax((int) record.getAudios_duration() * 1000);
        currentProgress = 0;
    }

    @Override
    public void onPlay() {
        // The selected state of the play image reflects whether audio is playing.
        if (img_education_play != null) img_education_play.setSelected(true);
    }

    @Override
    public void onPaused() {
        if (img_education_play != null) img_education_play.setSelected(false);
    }

    @Override
    public void showMessage(String msg, String code) {
        dismissLoadingDialog();
        showToast(msg);
    }

    @Override
    public void showErrorView(String msg) {

    }

    @Override
    public void showStringMessage(String msg) {
        dismissLoadingDialog();
        showToast(msg);
        // Bus code 165 is posted before finishing so subscribers elsewhere can react to the
        // change.
        RxBus.getInstance().postWithCode(165, new BusEvent<>(165));
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pause and clearing the source happen only if playback is still running when the screen
        // is destroyed.
        if (null != audioPlayer && audioPlayer.isPlaying()) {
            audioPlayer.pause();
            audioPlayer.setDataSource("");
        }
    }

    /**
     * Network access is required before anything happens. Any background play service that is
     * running is stopped first. The same source toggles play and pause, while an empty or
     * different source is set and prepared. For example, if another clip was loaded, this record's
     * clip replaces it.
     */
    public void toggleAudioPlayback() {
        if (!NetworkUtils.isNetworkConnected(context)) {
            ToastUtils.showToast("请检查网络是否连接");
            return;
        }
        if (Dapplication.getPlayService() != null && Dapplication.getPlayService().isPlaying()) {
            //关闭背景音乐
            Dapplication.getPlayService().stopPlayback();
        }
        if (!TextUtils.isEmpty(audioPlayer.getDataSource())) {
            if (audioPlayer.getDataSource().equals(record.getAudios_src())) {
                audioPlayer.togglePlayPause();
            } else {
                audioPlayer.setDataSource(record.getAudios_src());
                audioPlayer.prepare(record.getAudios_src());
            }
        } else {
            audioPlayer.setDataSource(record.getAudios_src());
            audioPlayer.prepare(record.getAudios_src());
        }
    }
}
