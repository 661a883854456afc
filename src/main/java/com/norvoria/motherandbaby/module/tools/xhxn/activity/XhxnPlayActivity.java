/*
 * Plays a list of audio tracks passed in through the intent, using the shared play service held by
 * Dapplication. initViews turns the CDAudio extras into Music items and registers the activity as
 * the service's PlayerCallback. It then either loads the list and plays the chosen index, or, when
 * the service already holds the same id sequence, syncs to or resumes the current track. Service
 * callbacks and a sticky PlayListEvent stream drive the seek bar, time labels, play button state
 * and a spinning cover. Play mode lives in preferences under "music_play_mode" and is read again
 * on each prev/next click. When no service exists at start, onRightClick later repeats the same
 * load-or-resume branch.
 */
package com.norvoria.motherandbaby.module.tools.xhxn.activity;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calvatra.framlib.commonutils.image.ImageLoader;
import com.calvatra.framlib.commonwidget.finder.addresswheelfinder.widget.WheelView;
import com.calvatra.framlib.base.BaseActivity;
import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.util.AppTimeInfo;
import com.calvatra.framlib.util.PrefsUtils;
import com.calvatra.framlib.util.StatusBarUtils;
import com.calvatra.framlib.util.ToastUtils;
import com.calvatra.framlib.util.bus.RxBus;
import com.norvoria.motherandbaby.AppColors;
import com.norvoria.motherandbaby.Dapplication;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.listener.OnActionClickListener;
import com.norvoria.motherandbaby.music.MusicUtils;
import com.norvoria.motherandbaby.popup3.MusicPlaylistPopup;
import com.norvoria.motherandbaby.entity.music.Music;
import com.norvoria.motherandbaby.entity.tools.education.PlayListEvent;
import com.norvoria.motherandbaby.entity.tools.education.PlaybackBus;
import com.norvoria.motherandbaby.entity.tools.xhxn.CDAudio;
import com.norvoria.motherandbaby.module.tools.education.view.PlaybackWheelPicker;
import com.norvoria.motherandbaby.music.service.PlayService;
import com.norvoria.motherandbaby.music.service.PlayerCallback;
import com.norvoria.motherandbaby.player.model.PlayMode;

import java.util.ArrayList;
import java.util.List;

public class XhxnPlayActivity extends BaseActivity implements SeekBar.OnSeekBarChangeListener, PlayerCallback,
        OnActionClickListener {
    @BindView(R.id.ll_club_die_detail_content)
    LinearLayout ll_content;
    @BindView(R.id.tv_play_title)
    TextView tv_play_title;
    @BindView(R.id.iv_play_page_bg)
    ImageView iv_play_page_bg;
    @BindView(R.id.iv_play_page_bg1)
    ImageView iv_play_page_bg1;
    @BindView(R.id.img_play_mode)
    ImageView img_play_mode;
    @BindView(R.id.img_education_play)
    ImageView img_education_play;
    @BindView(R.id.sb_progress)
    SeekBar sb_progress;
    @BindView(R.id.tv_current_time)
    TextView tv_current_time;
    @BindView(R.id.tv_total_time)
    TextView tv_total_time;
    @BindView(R.id.img_cover_view)
    ImageView img_cover_view;
    @BindView(R.id.tv_playback_plan)
    TextView tv_playback_plan;
    @BindView(R.id.tv_play_audio_title)
    TextView tv_play_audio_title;


    /**
     * Holds the progress value, in milliseconds, that was last written to tv_current_time.
     * updatePlayerUi resets it to 0 for each new track.
     */
    private int lastProgress; // 上次进度（毫秒）
    /**
     * While true, onPlaybackProgress stops pushing progress, so playback ticks do not pull the thumb away
     * from the user's finger.
     */
    private boolean userSeeking; // 用户是否拖动中

    /**
     * Index into musicList of the track shown. It is set from the intent, from a playlist pick and
     * from onMusicChanged when the service advances by itself.
     */
    private int currentIndex;
    /**
     * Filled only by loadMusicList. isSameMusicList compares it by id with the service's list.
     */
    private ArrayList<Music> musicList = new ArrayList<>();
    /**
     * Sleep-timer choices, filled by initPlanList from initViews and shown by every plan picker.
     */
    private List<PlaybackBus> planList = new ArrayList<>();
    private PlaybackWheelPicker planPopup = null;
    private MusicPlaylistPopup playlistAdapter = null;
    private PlayService playService;

    /**
     * Stays null until initCoverAnimator runs; the start and pause helpers do nothing while it is
     * null.
     */
    private ObjectAnimator coverAnimator = null; // 封面旋转动画

    @SuppressLint("NewApi")
    private void setCoverImage(Music music) {
        // With an image URL, this loads a circular cover and a blurred background and shows the
        // overlay. Without one, it falls back to the default drawables and hides the overlay.
        if (!TextUtils.isEmpty(music.getImage_src())) {
            ImageLoader.loadCircleImageWithSizes(img_cover_view, music.getImage_src(),
                    R.drawable.play_page_default_cover, R.drawable.play_page_default_cover);
            ImageLoader.loadBlurredImage(this.context, iv_play_page_bg, music.getImage_src(),
                    R.drawable.play_page_default_cover_bg, R.drawable.play_page_default_cover_bg);
            iv_play_page_bg1.setVisibility(View.VISIBLE);
        } else {
            img_cover_view.setImageResource(R.drawable.play_page_default_cover);
            iv_play_page_bg.setBackgroundResource(R.drawable.play_page_default_cover_bg);
            iv_play_page_bg1.setVisibility(View.GONE);
        }
    }

    private void togglePlayMode() {
        // The mode is read from preferences rather than kept in a field, so this stays in step
        // with the prev/next handlers, which read the same key.
        PlayMode mode = PlayMode.fromValue(PrefsUtils.getInt("music_play_mode"));
        // 循环切换模式
        switch (mode) {
            case LOOP:
                mode = PlayMode.SHUFFLE;
                ToastUtils.showToast("随机播放");
                break;
            case SHUFFLE:
                mode = PlayMode.SINGLE;
                ToastUtils.showToast("单曲循环");
                break;
            case SINGLE:
                mode = PlayMode.LOOP;
                ToastUtils.showToast("顺序播放");
                break;
        }
        PrefsUtils.putInt("music_play_mode", mode.getValue());
        refreshPlayModeIcon();
    }

    /**
     * 初始化播放列表
     */
    private void initPlaylistAdapter() {
        // With no tracks, no popup is built; the playlist button then does nothing because
        // playlistAdapter stays null.
        if (musicList == null || musicList.isEmpty())
            return;
        // initViews calls this before it assigns playService, so on first creation the popup
        // starts with -1. It gets the real index later through setCurrentIndex in onMusicChanged.
        playlistAdapter = new MusicPlaylistPopup(this, playService != null ? playService.getCurrentIndex() : -1, musicList, new MusicPlaylistPopup.OnItemSelectListener() {
            @Override
            public void onItemSelected(int position) {
                // Tapping the track already marked current is ignored, so it is not restarted.
                if (position == currentIndex)
                    return;
                currentIndex = position;
                Dapplication.getPlayService().playIndex(position);
                updatePlayerUi(Dapplication.getPlayService().getCurrentMusic());
            }
        });
    }

    /**
     * 初始化定时数据
     */
    private void initPlanList() {
        // The first argument is minutes. An entry of 0 means no timer, and onPlanSelected uses 0
        // to hide the countdown label.
        planList.add(new PlaybackBus(0, "不定时"));
        planList.add(new PlaybackBus(5, "5分钟"));
        planList.add(new PlaybackBus(10, "10分钟"));
        planList.add(new PlaybackBus(15, "15分钟"));
        planList.add(new PlaybackBus(30, "30分钟"));
        planList.add(new PlaybackBus(45, "45分钟"));
        planList.add(new PlaybackBus(60, "60分钟"));
    }

    /**
     * 定时之后数据的回调
     *
     */
    private void onPlanSelected(int i, PlaybackBus item) {
        // For example, picking "15分钟" shows the label and sets a 15-minute sleep timer;
        // onTimerTick then fills in the countdown.
        tv_playback_plan.setVisibility(item.getMinute() == 0 ? View.GONE : View.VISIBLE);
        MusicUtils.setSleepTimer(context, item.getMinute());
    }

    /**
     * 定时的弹框
     *
     */
    private void showPlanPicker() {
        // A new picker is built on each tap and always preselects index 0 (no timer), whatever
        // timer is active.
        planPopup = new PlaybackWheelPicker(this, planList);
        planPopup.setCycleDisable(false);
        planPopup.setDividerVisible(true);
        planPopup.setSelectedIndex(0);
        planPopup.setTitleText("定时播放设置");
        planPopup.setTopBackgroundColor(AppColors.RED_PINK);
        planPopup.setTitle("分钟");
        planPopup.setDividerColor(AppColors.RED_PINK);
        planPopup.setTextSize(14);
        planPopup.setTextColor(AppColors.RED_PINK);
        planPopup.setTextColor(AppColors.GRAY);
        planPopup.setCancelTextColor(AppColors.GRAY);
        planPopup.setSubmitTextColor(AppColors.GRAY);
        planPopup.setBackgroundColor(AppColors.RED_PINK);
        planPopup.setDividerConfig(new WheelView.DividerConfig().setRatio(0.1F));
        planPopup.setContentPadding(15, 10);
        planPopup.setConfirmListener((position, item) -> onPlanSelected(position, item));
        planPopup.show();
    }

    /**
     * 初始化封面旋转动画
     */
    private void initCoverAnimator() {
        // One full turn every 20 s, repeated forever at constant speed. Play-state callbacks start
        // and pause it rather than rebuilding it.
        coverAnimator = ObjectAnimator.ofFloat(img_cover_view, View.ROTATION, 0f, 360f);
        coverAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        coverAnimator.setDuration(20000);
        coverAnimator.setInterpolator(new LinearInterpolator());
    }

    private void refreshPlayModeIcon() {
        PlayMode mode = PlayMode.fromValue(PrefsUtils.getInt("music_play_mode"));
        // The icon is chosen by setting the image level to the mode's int value.
        img_play_mode.setImageLevel(mode.getValue());
    }

    /**
     * 播放事件处理
     *
     * @throws Exception 异常
     */
    private void onPlayListEvent(PlayListEvent r) throws Exception {
        // Preparing counts as playing here, so the cover starts spinning while a track is still
        // loading.
        if (playService != null && (playService.isPlaying() || playService.isPreparing())) {
            if (img_education_play != null) {
                img_education_play.setSelected(true);
            }
            // 开始旋转
            startCoverAnimator();
        } else {
            if (img_education_play != null) {
                img_education_play.setSelected(false);
            }
            // 暂停旋转
            pauseCoverAnimator();
        }
    }

    private void updatePlayerUi(Music music) {
        if (music == null)
            return;
        sb_progress.setProgress(playService.getCurrentIndex());
        sb_progress.setSecondaryProgress(0);
        // The max is in milliseconds (duration × 1000), matching the service's progress values;
        // for example, a 180 s track gives a max of 180000.
        sb_progress.setMax((int) music.getDuration() * 1000);
        // Resetting lastProgress means the first progress update at least 1000 ms in refreshes the
        // time label.
        lastProgress = 0;
        tv_current_time.setText(R.string.play_time_start);
        tv_total_time.setText(AppTimeInfo.format(music.getDuration() * 1000L));
        tv_play_title.setText(music.getDescription());
        tv_play_audio_title.setText(music.getTitle());
        setCoverImage(music);
        // 同步播放状态
        if (playService.isPlaying()) {
            if (this.img_education_play != null) {
                img_education_play.setSelected(true);
            }
            startCoverAnimator();
        } else {
            if (this.img_education_play != null) {
                img_education_play.setSelected(false);
            }
            pauseCoverAnimator();
        }
    }

    private void pauseCoverAnimator() {
        if (coverAnimator == null) {
            return;
        }
        // pause, resume and isPaused need API 19. start is gated the same way, so older devices
        // never spin the cover.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            coverAnimator.pause();
        }
    }

    private void startCoverAnimator() {
        if (coverAnimator == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Resuming continues from the paused angle instead of snapping back to 0°.
            if (coverAnimator.isPaused()) {
                coverAnimator.resume();
            } else {
                coverAnimator.start();
            }
        }
    }

    @Override
    public void onMusicChanged(Music music) {
        // Callbacks that arrive after finish() began are ignored, so a closing screen is not
        // redrawn.
        if (isFinishing())
            return;
        // Taking the index from the service keeps currentIndex and the playlist highlight correct
        // after auto-advance or shuffle.
        currentIndex = playService.getCurrentIndex();
        if (playlistAdapter != null) {
            playlistAdapter.setCurrentIndex(currentIndex);
        }
        updatePlayerUi(music);
    }

    @Override
    public void initViews() {
        // Both extras come from the caller; an absent position defaults to the first track.
        List<CDAudio> playList = getIntent().getParcelableArrayListExtra("INP_MUSIC_DATA");
        currentIndex = getIntent().getIntExtra("INP_MUSIC_POSITION", 0);
        // A null or empty list leaves musicList empty, so no playlist popup is built.
        if (playList != null && playList.size() > 0) {
            loadMusicList(playList);
        }
        sb_progress.setOnSeekBarChangeListener(this);
        refreshPlayModeIcon();
        // 初始化数据
        initPlanList();
        initCoverAnimator();
        initPlaylistAdapter();
        // 使用 Dapplication 的 playService
        playService = Dapplication.getPlayService();
        if (playService != null) {
            // Registering the callback lets the service push progress, state and track changes to
            // this screen.
            playService.setCallback(this);
            // If the id sequence differs, the new list is loaded and the chosen index played. If
            // it matches and the same track is current, the UI is synced and paused playback
            // resumed. If it matches but another track is current, playback jumps to the chosen
            // index.
            if (!isSameMusicList(musicList, playService.getMusicList())) {
                playService.loadMusicList(musicList, 4);
                playService.playIndex(currentIndex);
            } else {
                if (playService.getCurrentMusic().getMusic_id() == musicList.get(currentIndex).getMusic_id()) {
                    if (playService.isPlaying()) {
                        updatePlayerUi(playService.getCurrentMusic());
                    } else {
                        updatePlayerUi(playService.getCurrentMusic());
                        playService.togglePlayPause();
                    }
                } else {
                    playService.playIndex(currentIndex);
                }
            }
        } else {
            // 如果 playService 为 null，重新初始化
            Dapplication.setActionClickListener(this); Dapplication.obtainPlayService();
        }
        // UI 刷新定阅
        addDisposable(RxBus.getInstance().toStickyObservable(PlayListEvent.class).subscribe(r -> onPlayListEvent(r)));
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (seekBar == sb_progress) {
            // Both playback ticks and drags pass through here. The label changes only when
            // progress moves 1000 ms or more from the last shown value; for example, 61000 → 61500
            // keeps the label, and 62000 updates it.
            if (Math.abs(progress - lastProgress) >= 1000) {
                tv_current_time.setText(AppTimeInfo.format(progress));
                lastProgress = progress;
            }
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Setting this flag keeps onPlaybackProgress from moving the thumb while the finger is
        // down.
        if (seekBar == sb_progress)
            userSeeking = true;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (seekBar == sb_progress) {
            userSeeking = false;
            // A seek is sent only while a track is playing or paused. Otherwise the thumb snaps
            // back to 0, since there is nothing to seek in.
            if ((playService.isPlaying() || playService.isPaused())) {
                long pos = seekBar.getProgress();
                playService.seekTo((int) pos);
            } else
                seekBar.setProgress(0);
        }
    }

    @Override
    public void onStarted() {
        if (img_education_play != null) {
            img_education_play.setSelected(true);
        }
        startCoverAnimator();
    }

    @Override
    public void onPlaybackProgress(int progress) {
        if (isFinishing())
            return;
        // The duration is in milliseconds, like the seek bar max. Values past the track length,
        // and all ticks during a drag, are not applied.
        long dur = playService.getCurrentMusic().getDuration() * 1000L;
        if (progress <= dur && !userSeeking) {
            sb_progress.setProgress(progress);
        }
    }

    @Override
    public void onBufferingUpdate(int percent) {
        if (sb_progress != null) {
            // 0 is skipped; nothing is buffered yet.
            if (percent == 0)
                return;
            // Buffered percent is scaled onto the millisecond max; for example, 50% of 180000
            // gives a secondary progress of 90000.
            sb_progress.setSecondaryProgress(sb_progress.getMax() * percent / 100);
        }
    }

    @Override
    public void onPaused() {
        if (img_education_play != null) {
            img_education_play.setSelected(false);
        }
        pauseCoverAnimator();
    }

    @Override
    public void onTimerTick(long millisUntilFinished) {
        if (tv_playback_plan != null) {
            // Shows the sleep timer's remaining time in the label that onPlanSelected made
            // visible.
            tv_playback_plan.setText(AppTimeInfo.format(millisUntilFinished));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The assignment comes before super.onCreate so the base class setup, which runs inside
        // that call, already sees false.
        fitsSystemWindows = false;
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // Another screen that took the callback since keeps it.
        if (playService != null && playService.getCallback() == this) {
            playService.setCallback(null);
        }
        super.onDestroy();
    }

    @Override
    protected void initStatusBar() {
        // Gives a translucent status bar with dark icons over the full-bleed cover background.
        StatusBarUtils.setTranslucent(this, null);
        setLightStatusBar(true);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_xhxn_play;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void onLeftClick() {
    }

    @Override
    public void onRightClick() {
        // Repeats the load-or-resume branch of initViews against the service now held by
        // Dapplication. It is reached through the listener registered in initViews when no service
        // was found.
        playService = Dapplication.getPlayService();
        playService.setCallback(this);
        if (!isSameMusicList(musicList, playService.getMusicList())) {
            playService.loadMusicList(musicList, 4);
            playService.playIndex(currentIndex);
        } else {
            if (playService.getCurrentMusic().getMusic_id() == musicList.get(currentIndex).getMusic_id()) {
                if (playService.isPlaying()) {
                    updatePlayerUi(playService.getCurrentMusic());
                } else {
                    updatePlayerUi(playService.getCurrentMusic());
                    playService.togglePlayPause();
                }
            } else {
                playService.playIndex(currentIndex);
            }
        }
    }

    /**
     * Clears the list first, so each call replaces the previous tracks rather than appending.
     * cd_track_id becomes the music id, name becomes the description and title stays the title.
     */
    public void loadMusicList(List<CDAudio> list) {
        musicList.clear();
        for (CDAudio cdAudio : list) {
            Music music = new Music();
            music.setMusic_id(cdAudio.getCd_track_id());
            music.setDescription(cdAudio.getName());
            music.setTitle(cdAudio.getTitle());
            music.setAudio_src(cdAudio.getMusic_src());
            music.setDuration(cdAudio.getDuration());
            music.setImage_src(cdAudio.getMusic_image_src());
            musicList.add(music);
        }
    }

    /**
     * Returns true only for the same length and the same ids in the same order; for example,
     * [1,2,3] and [1,3,2] give false, and two empty lists give true.
     */
    public boolean isSameMusicList(ArrayList<Music> list1, ArrayList<Music> list2) {
        if (list1.size() != list2.size()) {
            return false;
        }
        // 逐个元素比较（按id）
        for (int i = 0; i < list1.size(); i++) {
            if (list1.get(i).getMusic_id() != list2.get(i).getMusic_id()) {
                return false;
            }
        }
        return true;
    }

    @OnClick({R.id.img_play_back, R.id.img_play_mode, R.id.img_education_play, R.id.ll_playback_plan,
            R.id.img_education_next, R.id.img_education_prev, R.id.img_education_playlist})
    public void onClick(View view) {
        if (view.getId() == R.id.img_play_back) {
            finish();
        } else if (view.getId() == R.id.img_play_mode) {
            togglePlayMode();
        } else if (view.getId() == R.id.img_education_play) {
            // 使用 Dapplication 的 playService
            if (playService == null) {
                return;
            }
            playService.togglePlayPause();
        } else if (view.getId() == R.id.img_education_next) {
            PlayMode mode = PlayMode.fromValue(PrefsUtils.getInt("music_play_mode"));
            // 使用 Dapplication 的 playService
            if (playService == null) {
                return;
            }
            // In SINGLE mode, next moves by explicit index from currentIndex. Other modes leave
            // the choice of track to the service.
            if (mode == PlayMode.SINGLE) {
                playService.playIndex(currentIndex + 1);
            } else {
                playService.playNext();
            }
        } else if (view.getId() == R.id.img_education_prev) {
            PlayMode mode = PlayMode.fromValue(PrefsUtils.getInt("music_play_mode"));
            // 使用 Dapplication 的 playService
            if (playService == null) {
                return;
            }
            // Mirrors the next button, stepping back one index in SINGLE mode and deferring to the
            // service otherwise.
            if (mode == PlayMode.SINGLE) {
                playService.playIndex(currentIndex - 1);
            } else {
                playService.playPrevious();
            }
        } else if (view.getId() == R.id.ll_playback_plan) {//定时的弹框
            showPlanPicker();
        } else if (view.getId() == R.id.img_education_playlist) {
            // The popup is null when the intent carried no tracks.
            if (playlistAdapter != null) {
                playlistAdapter.showAtBottom(contentView);
            }
        }
    }
}
