/*
 * Plays a list of music tracks handed over in the intent through a shared PlayService, and shows a
 * cover page, a description page and a lyrics page in a ViewPager with dot indicators below it.
 * initViews reads the extras, builds the pages and the cover animator, and then brings the service
 * in line with this list. After that, the service's callbacks (track change, progress, buffering,
 * start and pause) drive the seek bar, the lyrics, the play button and the rotating cover.
 * showMusic redraws all per-track state, including the download button, description, favourite
 * flag, times, cover and lyrics. musicList, currentIndex and playService are shared by the click
 * handlers and the callbacks, and onMusicChanged keeps currentIndex in step with the service so
 * that favourite, download and share act on the track that is playing.
 */
package com.norvoria.motherandbaby.module.tools.education.activity;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.calvatra.framlib.util.StatusBarUtils;
import com.calvatra.framlib.util.AppTimeInfo;
import com.calvatra.framlib.util.ToastUtils;
import com.calvatra.framlib.util.bus.RxBus;
import com.calvatra.framlib.util.bus.BusEvent;
import com.calvatra.framlib.util.PrefsUtils;
import com.calvatra.framlib.base.BaseActivity;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.calvatra.framlib.file.FileUtils;
import com.calvatra.framlib.commonutils.image.ImageLoader;
import com.calvatra.framlib.commonwidget.finder.addresswheelfinder.widget.WheelView;
import com.norvoria.motherandbaby.AppColors;
import com.norvoria.motherandbaby.AppConstants;
import com.norvoria.motherandbaby.Dapplication;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.contract.ResultView2;
import com.norvoria.motherandbaby.presenter.EducationPlayPresenter;
import com.norvoria.motherandbaby.entity.music.Music;
import com.norvoria.motherandbaby.entity.tools.education.PlayListEvent;
import com.norvoria.motherandbaby.entity.tools.education.PlaybackBus;
import com.norvoria.motherandbaby.listener.OnActionClickListener;
import com.norvoria.motherandbaby.module.tools.education.adapter.PlayPagerAdapter;
import com.norvoria.motherandbaby.module.tools.education.view.PlaybackWheelPicker;
import com.norvoria.motherandbaby.music.MusicDownloader;
import com.norvoria.motherandbaby.music.MusicUtils;
import com.norvoria.motherandbaby.music.service.PlayService;
import com.norvoria.motherandbaby.music.service.PlayerCallback;
import com.norvoria.motherandbaby.player.model.PlayMode;
import com.norvoria.motherandbaby.share3.ShareController;
import com.norvoria.motherandbaby.text.TextHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.wcy.lrcview.LrcView;

/**
 * 胎教音乐播放页
 */
public class EducationPlayActivity extends BaseActivity<EducationPlayPresenter>
        implements ResultView2, ViewPager.OnPageChangeListener, LrcView.OnPlayClickListener, SeekBar.OnSeekBarChangeListener, PlayerCallback, OnActionClickListener {

    //播放服务
    private PlayService playService;

    //播放数据
    private ArrayList<Music> musicList = new ArrayList<>();
    //播放下标
    private int currentIndex;
    //孕周id
    private long periodId;

    @BindView(R.id.ll_club_die_detail_content)
    LinearLayout ll_content;

    @BindView(R.id.iv_play_page_bg)
    ImageView iv_play_page_bg;
    @BindView(R.id.iv_play_page_bg1)
    ImageView iv_play_page_bg1;

    @BindView(R.id.tv_play_title)
    TextView tv_play_title;
    @BindView(R.id.img_education_collection)
    ImageView img_education_collection;
    @BindView(R.id.ll_music_download)
    LinearLayout ll_music_download;
    @BindView(R.id.img_music_download)
    ImageView img_music_download;
    @BindView(R.id.tv_music_download)
    TextView tv_music_download;
    @BindView(R.id.ll_music_dot)
    LinearLayout ll_music_dot;

    @BindView(R.id.sb_progress)
    SeekBar sb_progress;
    @BindView(R.id.tv_current_time)
    TextView tv_current_time;
    @BindView(R.id.tv_total_time)
    TextView tv_total_time;
    @BindView(R.id.img_play_mode)
    ImageView img_play_mode;
    @BindView(R.id.img_education_play)
    ImageView img_education_play;

    @BindView(R.id.vp_play_page)
    ViewPager vp_play_page;
    /**
     * The three pager pages, in the order cover, description, lyrics; a position in this list is
     * also the index of the matching dot in dotViews.
     */
    private List<View> pageViews = new ArrayList<>();
    //封面页面
    private RelativeLayout coverLayout;
    private ImageView coverImage;
    //歌词页面
    private LrcView lrcSingle;
    private LrcView lrcFull;
    //简介页面
    private TextView descText;

    /**
     * One indicator per page, filled by initDots; onPageSelected marks only the dot whose index
     * equals the selected page.
     */
    private List<View> dotViews = new ArrayList<>();

    private ShareController shareDialog;
    /**
     * Filled once by initPlaybackOptions with seven entries, from 0 to 60 minutes, and passed to
     * every timer picker built in showTimerDialog.
     */
    private List<PlaybackBus> playbackOptions = new ArrayList<>();
    /**
     * Rebuilt on each tap of the timer button, so the picker always opens at index 0.
     */
    private PlaybackWheelPicker timerDialog = null;

    /**
     * Stays null when the intent list is null or empty; the playlist button then does nothing.
     */
    private MusicPlaylistPopup playlistDialog = null;
    /**
     * Built in initCoverAnimator but not started there; resumeCoverAnimation starts it the first
     * time and resumes it later.
     */
    private ObjectAnimator coverAnimator = null;
    /**
     * Position in ms at which the current-time label was last written; onProgressChanged uses it
     * to redraw the label at most once per second of movement.
     */
    private int lastProgress;
    /**
     * True while the user drags the seek bar, so onPlaybackProgress leaves the thumb alone and
     * does not pull it back under the finger.
     */
    private boolean isTracking;

    /**
     * 设置定时播放的时长
     */
    private void setPlaybackTimer(int interval, PlaybackBus playbackTime) {
        // Passes the chosen option's minutes to the sleep timer; for example, picking "15分钟"
        // passes 15 and picking "不定时" passes 0.
        MusicUtils.setSleepTimer(context, playbackTime.getMinute());
    }

    private void loadLrcFile(String path) {
        // Both lyric views load the same file, so the one-line view on the cover page and the full
        // view on the lyrics page show the same text.
        File file = new File(path);
        lrcSingle.loadLrc(file);
        lrcFull.loadLrc(file);
    }

    private void downloadMusic() {
        // The path is built the same way as in showMusic, so the existence check here agrees with
        // the button state that showMusic draws.
        String path = FileUtils.getMusicDir(context) + FileUtils.getMusicFileName(musicList.get(currentIndex).getTitle());
        // Captured before the download starts, so the callbacks still refer to the track that was
        // requested even after currentIndex moves to another track.
        final Music downloadingMusic = musicList.get(currentIndex);

        if (!FileUtils.isFileExists(path)) {
            MusicDownloader.getInstance().download(downloadingMusic.getAudio_src(), path, new MusicDownloader.DownloadListener() {
                @Override
                public void onFailure() {
                    // On failure the button goes back to its downloadable state: level 2, "下载",
                    // enabled, so the user can try again.
                    showToast("下载失败");
                    if(img_music_download!=null){
                        img_music_download.setImageLevel(2);
                    }
                    if(tv_music_download!=null){
                        tv_music_download.setText("下载");
                    }
                    if(ll_music_download!=null){
                        ll_music_download.setEnabled(true);
                    }

                }

                @Override
                public void onComplete(String path) {
                    // A load status of 1 marks the item as downloaded. When the file is missing,
                    // showMusic treats any status other than 0 and 4 as "downloading".
                    downloadingMusic.setLoadStatus(1);
                    // These bus events are posted before the current-track check, so other
                    // subscribers hear about the download even when this screen now shows a
                    // different track.
                    RxBus.getInstance().postWithCode(161, new BusEvent<>(161));
                    RxBus.getInstance().postWithCode(162, new BusEvent<>(162));
                    // When the user has switched tracks while the file was downloading, the button
                    // belongs to the new track and must not show "已下载".
                    if (musicList.get(currentIndex) != downloadingMusic) {
                        return;
                    }
                    if(img_music_download!=null){
                        img_music_download.setImageLevel(1);
                    }
                    if(tv_music_download!=null){
                        tv_music_download.setText("已下载");
                    }
                    if(ll_music_download!=null){
                        ll_music_download.setEnabled(false);
                    }
                }

                @Override
                public void onProgress(int progress) {
                    // Each progress report shows the downloading state and disables the button, so
                    // the same track cannot be queued twice from this button.
                    if(img_music_download!=null){
                        img_music_download.setImageLevel(3);
                    }
                    if(tv_music_download!=null){
                        tv_music_download.setText("下载中");
                    }
                    if(ll_music_download!=null){
                        ll_music_download.setEnabled(false);
                    }
                }
            });
        } else {
            showToast("已下载");
        }
    }

    /**
     * 展示音乐
     *
     * @param music
     */
    private void showMusic(Music music) {
        // A null track is ignored and the screen keeps whatever it showed before.
        if (music == null) {
            return;
        }

        String path = FileUtils.getMusicDir(context) + FileUtils.getMusicFileName(music.getTitle());
        // Button levels follow one rule: 1 means the file exists, 2 means the file is missing with
        // status 0 or 4, and 3 covers any other status. For example, status 4 with no file gives
        // "下载", enabled.
        if (!FileUtils.isFileExists(path)) {
            if (music.getLoadStatus() == 0 || music.getLoadStatus() == 4) {
                img_music_download.setImageLevel(2);
                tv_music_download.setText("下载");
                ll_music_download.setEnabled(true);
            } else {
                img_music_download.setImageLevel(3);
                tv_music_download.setText("下载中");
                ll_music_download.setEnabled(false);
            }

        } else {
            img_music_download.setImageLevel(1);
            tv_music_download.setText("已下载");
            ll_music_download.setEnabled(false);
        }

        //简介
        if (!TextUtils.isEmpty(music.getDescription())) {
            descText.setText(music.getDescription());
        } else {
            descText.setText("暂无简介");
        }

        //收藏
        img_education_collection.setSelected(music.getFavorite_flag() == 1);
        //时间
        //更新当前播放进度
        sb_progress.setProgress(playService.getCurrentIndex());
        sb_progress.setSecondaryProgress(0);
        // The seek bar works in milliseconds: a duration of 180 seconds gives a maximum of 180000,
        // matching the ms positions from onPlaybackProgress and the value passed to seekTo.
        sb_progress.setMax((int) music.getDuration() * 1000);
        // Resetting this makes the first progress report for the new track at least one second in
        // update the time label again.
        lastProgress = 0;
        tv_current_time.setText(R.string.play_time_start);
        tv_total_time.setText(AppTimeInfo.formatTime(music.getDuration() * 1000L));
        tv_play_title.setText(music.getTitle());
        //封面和背景
        loadCover(music);
        //加载歌词
        loadLyric(music);
        // 设置播放按钮状态
        if (playService.isPlaying()) {
            // The play button and the cover rotation are set from the service's playing state, so
            // opening a track that is already playing shows it as playing.
            if(img_education_play!=null) {
                img_education_play.setSelected(true);
            }
            resumeCoverAnimation();
        } else {
            if(img_education_play!=null) {
                img_education_play.setSelected(false);
            }
            pauseCoverAnimation();
        }

    }

    /**
     * ObjectAnimator pause needs API 19. Below that, this method and resumeCoverAnimation both do
     * nothing, so the cover does not rotate at all.
     */
    private void pauseCoverAnimation() {
        if (coverAnimator == null){
            return;
        }
        if (Build.VERSION.SDK_INT >= 19) {
            coverAnimator.pause();
        }
    }

    /**
     * 恢复动画
     */
    private void resumeCoverAnimation() {
        if (coverAnimator == null){
            return;
        }
        if (Build.VERSION.SDK_INT >= 19) {
            // isPaused tells a paused animator from one that has never run: the first call starts
            // it from 0 degrees, and later calls continue from the angle where it stopped.
            if (coverAnimator.isPaused()) {
                coverAnimator.resume();
            } else {
                coverAnimator.start();
            }
        }
    }

    /**
     * 请求收藏\取消收藏
     *
     * @param musicId
     * @param type
     */
    private void requestFavorite(long musicId, int type) {
        // The loading dialog opened here is closed in showResult or in showMessage, whichever the
        // presenter reports. The type is 1 to add a favourite and 0 to remove one, as chosen in
        // onClick.
        showLoadingDialog();
        //参数集合
        FormBodys addBodies = new FormBodys.Builder()
                .add("music_id", musicId)
                .add("favorite_flag", type)
                .build();
        presenter.submitEducationPlay(addBodies, type);
    }

    @SuppressLint("NewApi")
    private void loadCover(Music music) {
        // With an image URL, the cover is drawn round, the page background is a blurred copy of
        // it, and the overlay bg1 is shown. Without a URL, the default drawables are used and the
        // overlay is hidden.
        if (!TextUtils.isEmpty(music.getImage_src())) {
            ImageLoader.loadCircleImageWithSizes(coverImage, music.getImage_src(), R.drawable.play_page_default_cover, R.drawable.play_page_default_cover);
            ImageLoader.loadBlurredImage(context, iv_play_page_bg, music.getImage_src(), R.drawable.play_page_default_cover_bg, R.drawable.play_page_default_cover_bg);
            iv_play_page_bg1.setVisibility(View.VISIBLE);

        } else {
            coverImage.setImageResource(R.drawable.play_page_default_cover);
            iv_play_page_bg.setBackgroundResource(R.drawable.play_page_default_cover_bg);
            iv_play_page_bg1.setVisibility(View.GONE);
        }
    }

    private void loadLyric(final Music music) {
        // A cached lyric file is loaded at once. With no file and no lyric URL, a placeholder
        // label is shown. Otherwise the lyrics are downloaded into the same cache path.
        final String lrcPath = FileUtils.getLrcDir(context) + FileUtils.getLrcFileName(music.getTitle());
        if (!FileUtils.isFileExists(lrcPath)) {
            if (TextUtils.isEmpty(music.getLyric_src())) {
                setLrcLabel("暂无内容");
            } else {
                MusicDownloader.getInstance().download(music.getLyric_src(), lrcPath, new MusicDownloader.DownloadListener() {
                    @Override
                    public void onFailure() {
                        // The pager tag marks the track whose lyrics are being fetched. A result
                        // whose track is no longer in the tag is dropped, so a slow download for
                        // an earlier track cannot overwrite the lyrics of the current one.
                        if (vp_play_page.getTag() != music) {
                            return;
                        }

                        vp_play_page.setTag(null);
                        setLrcLabel("暂无内容");
                    }

                    @Override
                    public void onComplete(String path) {
                        if (vp_play_page.getTag() != music) {
                            return;
                        }

                        // The tag is cleared once the result is used, so any further result for
                        // the same download is ignored.
                        vp_play_page.setTag(null);
                        loadLrcFile(path);
                    }

                    @Override
                    public void onProgress(int progress) {
                        // Only onProgress puts the track into the tag, so onComplete and onFailure
                        // take effect only after at least one progress report.
                        vp_play_page.setTag(music);
                        // The empty path replaces whatever the views held before the "searching"
                        // label is shown.
                        loadLrcFile("");
                        setLrcLabel("正在搜索内容");
                    }
                });
            }
        } else {
            loadLrcFile(lrcPath);
        }
    }

    /**
     * Keeps both lyric views showing the same label text.
     */
    private void setLrcLabel(String label) {
        lrcSingle.setLabel(label);
        lrcFull.setLabel(label);
    }

    /**
     * 展示弹窗
     */
    private void showTimerDialog() {
        // The picker lists playbackOptions. Confirming passes the wheel position and the chosen
        // PlaybackBus to setPlaybackTimer.
        timerDialog = new PlaybackWheelPicker(EducationPlayActivity.this, playbackOptions);
        timerDialog.setCanceledOnTouchOutside(true);
        timerDialog.setCycleDisable(true);

        timerDialog.setSelectedIndex(0);
        timerDialog.setTitleText("定时播放设置");
        timerDialog.setTitleTextColor(AppColors.PINK);
        timerDialog.setTitle("分钟");
        timerDialog.setTextColor(AppColors.PINK);
        timerDialog.setTextSize(14);
        timerDialog.setLabelTextColor(AppColors.PINK);
        timerDialog.setTextColor(AppColors.GRAY);
        timerDialog.setTopLineColor(AppColors.GRAY);
        timerDialog.setCancelTextColor(AppColors.GRAY);
        timerDialog.setDividerColor(AppColors.PINK);
        timerDialog.setConfirmListener((position, item) -> setPlaybackTimer(position, item));
        WheelView.DividerConfig dividerConfig = new WheelView.DividerConfig()
                .setRatio((float) (1.0 / 10.0));
        timerDialog.setDividerConfig(dividerConfig);
        timerDialog.setContentPadding(15, 10);
        timerDialog.show();
    }

    /**
     * 初始化音乐旋转动画
     */
    private void initCoverAnimator() {
        // One full turn (0 to 360 degrees) every 20 seconds. A repeat count of -1 repeats forever,
        // and the linear interpolator keeps the speed constant. coverImage must already come from
        // initPages.
        coverAnimator = ObjectAnimator.ofFloat(coverImage, View.ROTATION, 0, 360);
        coverAnimator.setRepeatCount(-1);
        coverAnimator.setDuration(1000 * 20);
        coverAnimator.setInterpolator(new LinearInterpolator());
    }

    /**
     * 切换播放模式
     */
    private void switchPlayMode() {
        // The mode cycles LOOP, then SHUFFLE, then SINGLE, then back to LOOP. Any other stored
        // value is written back unchanged. The new value is saved to preferences, which prev, next
        // and updatePlayModeIcon read.
        PlayMode mode = PlayMode.fromValue(PrefsUtils.getInt("music_play_mode"));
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
            default:
                break;
        }
        PrefsUtils.putInt("music_play_mode", mode.getValue());
        updatePlayModeIcon();
    }

    /**
     * 上报播放
     */
    private void reportPlay() {

        // Nothing is reported when the intent gave no list. Otherwise the music_id of the track at
        // currentIndex is sent through the presenter.
        if (musicList == null || musicList.isEmpty()) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("music_id", musicList.get(currentIndex).getMusic_id());
        presenter.getEducationPlayMusic(params);
    }

    /**
     * 初始化小圆点
     */
    private void initDots() {
        // Needs pageViews to be filled first: one dot per page, with only the first one selected
        // to match the pager's starting page. Each dot gets a 10 px left margin.
        for (int i = 0; i < pageViews.size(); i++) {
            View v = new View(this);
            v.setBackgroundResource(R.drawable.selector_guide_bg);
            v.setSelected(i == 0);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(getResources().getDimensionPixelSize(R.dimen.gudieview_width), getResources().getDimensionPixelSize(R.dimen.gudieview_heigh));
            params.setMargins(10, 0, 0, 0);
            ll_music_dot.addView(v, params);
            dotViews.add(v);
        }
    }

    /**
     * 初始化播放列表
     */
    private void initPlaylist() {
        // 初始化播放列表弹窗
        if (musicList == null || musicList.isEmpty()) {
            return;
        }
        // The popup is given the service's current index to highlight, or -1 when there is no
        // service yet. onMusicChanged updates the highlight later.
        playlistDialog = new MusicPlaylistPopup(EducationPlayActivity.this, playService != null ? playService.getCurrentIndex() : -1, musicList,
                new MusicPlaylistPopup.PlaylistItemListener() {
                    @Override
                    public void onItemSelected(int index) {
                        // Choosing the track that is already current does nothing, so it does not
                        // restart.
                        if (index == currentIndex){
                            return;
                        }
                        currentIndex = index;
                        // Plays through the application's service rather than the field, then
                        // redraws the screen from the service's current track.
                        Dapplication.getPlayService().playIndex(currentIndex);
                        showMusic(Dapplication.getPlayService().getCurrentMusic());
                    }
                });
    }

    @Override
    protected void initStatusBar() {
        StatusBarUtils.setTranslucent(this, null);
        //状态栏文字颜色
        setLightStatusBar(false);
    }

    private void initPlaybackOptions() {
        // Minutes come first and labels second. The 0 entry is the default selection in the timer
        // picker.
        playbackOptions.add(new PlaybackBus(0, "不定时"));
        playbackOptions.add(new PlaybackBus(5, "5分钟"));
        playbackOptions.add(new PlaybackBus(10, "10分钟"));
        playbackOptions.add(new PlaybackBus(15, "15分钟"));
        playbackOptions.add(new PlaybackBus(30, "30分钟"));
        playbackOptions.add(new PlaybackBus(45, "45分钟"));
        playbackOptions.add(new PlaybackBus(60, "60分钟"));
    }

    /**
     * 修改为当前播放模式的图标
     */
    private void updatePlayModeIcon() {
        PlayMode mode = PlayMode.fromValue(PrefsUtils.getInt("music_play_mode"));
        // The icon's image level equals the mode's stored value, so each mode maps to its own
        // icon.
        img_play_mode.setImageLevel(mode.getValue());
    }

    /**
     * 初始化页面
     */
    private void initPages() {
        // Inflated with no parent; PlayPagerAdapter adds the views to the pager.
        View coverView = LayoutInflater.from(this).inflate(R.layout.fragment_play_page_cover, null);
        View descView = LayoutInflater.from(this).inflate(R.layout.fragment_play_page_desc, null);
        View lrcView = LayoutInflater.from(this).inflate(R.layout.fragment_play_page_lrc, null);
        //封面页面
        coverLayout = (RelativeLayout) coverView.findViewById(R.id.rl_cover_view);
        coverImage = (ImageView) coverView.findViewById(R.id.img_cover_view);
        //歌词页面
        lrcSingle = (LrcView) coverView.findViewById(R.id.lrc_view_single);
        //简介页面
        descText = descView.findViewById(R.id.tv_play_page_desc);
        lrcFull = lrcView.findViewById(R.id.lrc_view_full);
        // Tapping a line in the full lyric view reaches onPlayClick, which seeks to that line's
        // time.
        lrcFull.setOnPlayClickListener(this);
        // Clearing the list first means a second call does not add duplicate pages.
        if(pageViews!=null && !pageViews.isEmpty()){
            pageViews.clear();
        }
        pageViews.add(coverView);
        pageViews.add(descView);
        pageViews.add(lrcView);

        vp_play_page.setAdapter(new PlayPagerAdapter(pageViews));
        // With the limit equal to the page count, all three pages stay alive while swiping, so
        // both lyric views keep taking time updates.
        vp_play_page.setOffscreenPageLimit(pageViews.size());

        initDots();
    }

    @Override
    public void initViews() {
        shareDialog = new ShareController(EducationPlayActivity.this);

        // The list from the intent replaces the empty default. Without the extra it is null, and
        // reportPlay and initPlaylist check for that. periodId falls back to 0 and is only used in
        // the share URL.
        musicList = getIntent().getParcelableArrayListExtra("INP_MUSIC_DATA");
        currentIndex = getIntent().getIntExtra("INP_MUSIC_POSITION", 0);
        periodId = getIntent().getLongExtra("INP_GESTATIONAL_WEEK_ID", 0);
        vp_play_page.addOnPageChangeListener(this);
        sb_progress.setOnSeekBarChangeListener(this);
        // 初始化pages数据
        initPages();
        // 初始化播放模式图标
        updatePlayModeIcon();
        //定时播放选项
        initPlaybackOptions();
        //初始化唱片动画
        initCoverAnimator();
        // 初始化播放列表弹窗
        initPlaylist();

        //获取播放服务
        playService = Dapplication.getPlayService();
        if (playService != null) {
            //设置播放服务的回调
            playService.setCallback(this);
            //判断播放列表是否相同
            if (!isSameList(musicList, playService.getMusicList())) {
                playService.loadMusicList(musicList, 2);
                playService.playIndex(currentIndex);
            } else if (playService.getCurrentMusic().getMusic_id() == musicList.get(currentIndex).getMusic_id()) {

                if (playService.isPlaying()) {
                    lrcSingle.updateTime(playService.getPlaybackPosition());
                    showMusic(playService.getCurrentMusic());
                } else {
                    lrcSingle.updateTime(playService.getPlaybackPosition());
                    showMusic(playService.getCurrentMusic());
                    // showMusic has just drawn the stopped state; the onStarted callback then
                    // switches the button and the animation to playing.
                    playService.togglePlayPause();
                }
            } else {
                playService.playIndex(currentIndex);
                reportPlay();
            }
        } else {
            // With no service yet, the activity registers itself as the action listener and asks
            // the application for the service. onRightClick contains the same reconciliation as
            // the branch above.
            Dapplication.setActionClickListener(this); Dapplication.obtainPlayService();
        }

        // The subscription is handed to addDisposable and calls onPlayListEvent for each
        // PlayListEvent.
        addDisposable(RxBus.getInstance().toStickyObservable(PlayListEvent.class).subscribe(playListEvent ->
                onPlayListEvent(playListEvent)
        ));
    }

    private void onPlayListEvent(PlayListEvent playListEvent) throws Exception {
        // A track that is still preparing counts as playing here, so the button does not flicker
        // to paused between tracks.
        if (playService != null && (playService.isPlaying() || playService.isPreparing())) {
            if(img_education_play!=null) {
                img_education_play.setSelected(true);
            }
            resumeCoverAnimation();
        } else {
            if(img_education_play!=null) {
                img_education_play.setSelected(false);
            }
            pauseCoverAnimation();
        }
    }

    @Override
    public void showResult(String msg, int result) {
        dismissLoadingDialog();
        // While playing, the flag is written at the service's index rather than currentIndex. That
        // index points into this list because the service was loaded with it or matched it in
        // isSameList.
        if (playService != null && playService.isPlaying()) {
            musicList.get(playService.getCurrentIndex()).setFavorite_flag(result);
        } else {
            musicList.get(currentIndex).setFavorite_flag(result);
        }
        // Bus code 163 is posted after each favourite change.
        RxBus.getInstance().postWithCode(163, new BusEvent<>(163));
        showToast(msg);
        // The button shows as favourited only when the result is 1.
        img_education_collection.setSelected(result == 1);
    }

    @Override
    public void showErrorView(String msg) {

    }

    @Override
    public void showMessage(String message, String result) {
        //取消加载
        dismissLoadingDialog();
        showToast(message);
    }

    /**
     * 判断是否是相同的音乐列表
     *
     * @param songs
     * @param svcSongs
     * @return
     */
    public boolean isSameList(ArrayList<Music> songs, ArrayList<Music> svcSongs) {
        // The comparison is by music_id in order. For example, ids 1,2,3 against 1,3,2 gives
        // false, and two empty lists count as the same.
        if (songs.size() != svcSongs.size()) {
            return false;
        }
        for (int i = 0; i < songs.size(); i++) {
            if (songs.get(i).getMusic_id() != svcSongs.get(i).getMusic_id()) {
                return false;
            }
        }

        return true;
    }

    @Override
    public EducationPlayPresenter createPresenter() {
        return new EducationPlayPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_education_play;
    }

    @Override
    public void onLeftClick() {
    }

    @Override
    public void onRightClick() {
        //获取播放服务
        playService = Dapplication.getPlayService();
        //设置播放服务的回调
        playService.setCallback(this);
        //判断播放列表是否相同
        if (!isSameList(musicList, playService.getMusicList())) {
            playService.loadMusicList(musicList, 2);
            playService.playIndex(currentIndex);
        } else if (playService.getCurrentMusic().getMusic_id() == musicList.get(currentIndex).getMusic_id()) {

            if (playService.isPlaying()) {
                lrcSingle.updateTime(playService.getPlaybackPosition());
                showMusic(playService.getCurrentMusic());
            } else {
                lrcSingle.updateTime(playService.getPlaybackPosition());
                showMusic(playService.getCurrentMusic());
                playService.togglePlayPause();
            }
        } else {
            playService.playIndex(currentIndex);
            reportPlay();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        fitsSystemWindows = false;
        super.onCreate(savedInstanceState);
    }

    @OnClick({R.id.img_education_collection, R.id.ll_music_download, R.id.img_education_prev,
            R.id.img_education_play, R.id.img_education_next, R.id.img_play_back,
            R.id.img_playback_plan, R.id.img_play_mode, R.id.img_education_playlist, R.id.img_play_share})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_playback_plan: // 定时播放
                showTimerDialog();
                break;
            case R.id.img_education_collection: // 收藏
                // Sends the opposite of the current flag: 1 becomes a remove request (0), and
                // anything else becomes an add request (1).
                requestFavorite(musicList.get(currentIndex).getMusic_id(), musicList.get(currentIndex).getFavorite_flag() == 1 ? 0 : 1);
                break;
            case R.id.ll_music_download:
                downloadMusic();
                break;
            case R.id.img_play_back:// 返回
                finish();
                break;
            case R.id.img_play_mode:
                switchPlayMode();
                break;
            case R.id.img_education_prev:
                // In SINGLE mode, prev and next step by currentIndex minus or plus 1 through
                // playIndex. In the other modes, the service's own playPrevious and playNext
                // decide the track.
                PlayMode mode = PlayMode.fromValue(PrefsUtils.getInt("music_play_mode"));
                if (playService == null) {
                    return;
                }
                if (mode == PlayMode.SINGLE) {
                    playService.playIndex(currentIndex - 1);
                } else {
                    playService.playPrevious();
                }
                break;
            case R.id.img_education_play:
                if (playService == null) {
                    return;
                }
                playService.togglePlayPause();
                break;
            case R.id.img_education_next:
                PlayMode playMode = PlayMode.fromValue(PrefsUtils.getInt("music_play_mode"));
                if (playService == null) {
                    return;
                }
                if (playMode == PlayMode.SINGLE) {
                    playService.playIndex(currentIndex + 1);
                } else {
                    playService.playNext();
                }
                break;
            case R.id.img_education_playlist: // 播放列表
                if (playlistDialog != null) {
                    // The popup is shown at the bottom of contentView.
                    playlistDialog.showAtBottom(contentView);
                }
                break;
            case R.id.img_play_share: //分享
                // Shares the current track's image and title, its description with HTML stripped,
                // and a URL carrying its music_id and the period id from the intent; the last
                // argument is type 3.
                shareDialog.showShareMenuForType(contentView, musicList.get(currentIndex).getImage_src(), musicList.get(currentIndex).getTitle(),
                        TextHelper.stripHtml(musicList.get(currentIndex).getDescription()),
                        AppConstants.MUSIC_SHARE_URL + "?music_id=" + musicList.get(currentIndex).getMusic_id() + "&period_id=" + periodId, null, 3);
                break;
        }
    }

    @Override
    public void onTimerTick(final long duration) {
    }

    @Override
    public void onPageSelected(int position) {
        // Exactly one dot is selected: the one whose index matches the new page.
        for (int i = 0; i < dotViews.size(); i++) {
            dotViews.get(i).setSelected(i == position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Releasing the thumb seeks only while a track is playing or paused; otherwise the thumb
        // returns to 0. Lyrics jump at once instead of waiting for the next progress report.
        if (seekBar == sb_progress) {
            isTracking = false;
            if (playService != null && (playService.isPlaying() || playService.isPaused())) {
                int progress = seekBar.getProgress();
                playService.seekTo(progress);
                if (lrcSingle.hasLrc()) {
                    lrcSingle.updateTime(progress);
                    lrcFull.updateTime(progress);
                }
            } else {
                seekBar.setProgress(0);
            }
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        if (seekBar == sb_progress) {
            isTracking = true;
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The label is redrawn only after a move of at least 1000 ms in either direction. For
        // example, with lastProgress at 0, 650 is skipped and 1020 redraws the label and stores
        // 1020.
        if (seekBar == sb_progress && Math.abs(progress - lastProgress) >= 1000L) {
            tv_current_time.setText(AppTimeInfo.formatTime(progress));
            lastProgress = progress;
        }
    }

    @Override
    public boolean onPlayClick(long msec) {
        // Seeks to the tapped lyric line and resumes if paused. It returns false, and does
        // nothing, when there is no loaded track to seek in.
        if (playService.isPlaying() || playService.isPaused()) {
            playService.seekTo((int) msec);
            if (playService.isPaused()) {
                playService.togglePlayPause();
            }
            return true;
        }
        return false;
    }

    @Override
    public void onPlaybackProgress(int progress) {
        // Updates that arrive after finish() are ignored.
        if (isFinishing()) {
            return;
        }

        // Positions beyond the track length in ms are dropped, so the bar never goes past the
        // maximum set in showMusic.
        if (progress > playService.getCurrentMusic().getDuration() * 1000L) {
            return;
        }

        if (!isTracking) {
            sb_progress.setProgress(progress);
        }
        // Lyrics keep following playback even while the user drags, since only the thumb is held
        // back by isTracking.
        if (lrcSingle.hasLrc()) {
            lrcSingle.updateTime(progress);
            lrcFull.updateTime(progress);
        }
    }

    @Override
    public void onBufferingUpdate(int percent) {
        if (sb_progress != null) {
            int max = sb_progress.getMax();
            // A percent of 0 returns early and leaves the secondary progress as it was.
            if(percent==0){
                return;
            }
            // The long math keeps max times percent from overflowing int. For example, a max of
            // 180000 at 40 percent gives 72000.
            sb_progress.setSecondaryProgress((int) ((long) max * percent / 100));
        }
    }

    @Override
    public void onStarted() {
        // Playback has started, so the button shows playing and the cover rotation starts or
        // resumes.
        if(img_education_play!=null) {
            img_education_play.setSelected(true);
        }
        resumeCoverAnimation();
    }

    @Override
    public void onMusicChanged(Music music) {
        if (isFinishing()) {
            return;
        }

        // Taking the index from the service keeps favourite, download, share, and SINGLE-mode prev
        // and next on the track that is actually playing.
        currentIndex = playService.getCurrentIndex();
        if (playlistDialog != null) {
            playlistDialog.setSelectedIndex(currentIndex);
        }
        showMusic(music);

    }

    @Override
    public void onPaused() {
        // Playback has paused, so the button shows paused and the cover rotation stops at its
        // current angle.
        if(img_education_play!=null) {
            img_education_play.setSelected(false);
        }
        pauseCoverAnimation();
    }
}
