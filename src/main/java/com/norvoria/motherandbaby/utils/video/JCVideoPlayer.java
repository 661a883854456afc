/*
 * Abstract video player view: the subclass supplies the layout, while playback runs in the shared
 * VideoPlayerManager. Only one instance owns that manager at a time, tracked in the static
 * current. startPlay and prepareDisplay claim it, and release gives it up. Surface handoff, seeks
 * and resume act only when this instance is current. Manager callbacks drive the state through
 * setStateAndUi, which updates the views, starts or stops the 300 ms progress poll and reports to
 * VideoPlayCallback. While playing, updateProgress also enforces the trial limit of unpaid
 * chapters.
 */
package com.norvoria.motherandbaby.utils.video;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.calvatra.framlib.commonutils.image.ImageLoader;
import com.calvatra.framlib.util.AppTimeInfo;
import com.calvatra.framlib.video.VideoPlayerManager;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.entity.tools.lessons.LessonChapter;

/**
 * 视频播放器：画面由 VideoPlayerManager 的 MediaPlayer 画在 surface_container 里，
 * 开始键、进度条、时间、投屏键和全屏键来自子类的布局（getLayoutId）。
 * 状态：0 未开始，1 准备中，2 播放中，5 暂停，6 播放完，7 出错。
 */
public abstract class JCVideoPlayer extends FrameLayout implements View.OnClickListener,
        SeekBar.OnSeekBarChangeListener, SurfaceHolder.Callback, VideoPlayerManager.PlayerListener {

    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPAREING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 6;
    public static final int CURRENT_STATE_ERROR = 7;

    /**
     * 页面进入后台时是否继续播放
     */
    public static boolean keepPlayingOnPause = false;
    /**
     * 全屏页接手播放后，原页面暂停时是否释放播放器
     */
    public static boolean releaseWhenOnPause = true;

    /**
     * 正在使用 VideoPlayerManager 的播放器
     */
    private static JCVideoPlayer current;

    public interface LightListener {
        void onLightDismiss();

        void onLightChange(int deltaY);
    }

    /**
     * Changed only through setStateAndUi, so the views, the poll and the callbacks always follow
     * it.
     */
    protected int currentState = CURRENT_STATE_NORMAL;
    public ImageView startButton;
    public ImageView fullscreenButton;
    protected TextView tpButton;
    public boolean isFullscreen = false;
    public boolean autoPlay = false;
    protected SeekBar progressBar;
    protected TextView currentTimeTextView;
    protected TextView totalTimeTextView;
    protected ImageView thumbImageView;
    protected ViewGroup surfaceContainer;
    protected String url;
    protected boolean showTp;
    /**
     * Extra arguments from setUp, passed unchanged to the full-screen page.
     */
    protected Object[] objects;
    protected VideoPlayCallback videoPlayCallback;
    protected LessonChapter lessonChapter;
    protected LightListener lightListener;
    protected XhxnClickListener xhxnClickListener;
    private SurfaceView surfaceView;
    /**
     * When false, setStateAndUi leaves the start button's visibility alone, so hidden controls
     * stay hidden.
     */
    private boolean viewEnable = true;

    /**
     * Reposts itself every 300 ms only while playing; setStateAndUi removes any pending run on
     * each state change, so leaving PLAYING ends the loop.
     */
    private final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            if (currentState == CURRENT_STATE_PLAYING) {
                updateProgress();
                postDelayed(this, 300);
            }
        }
    };

    public JCVideoPlayer(Context context) {
        this(context, null);
    }

    public JCVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflated before the lookups, so every id below must exist in the subclass layout;
        // getLayoutId runs during construction, before the subclass's own fields are initialized.
        LayoutInflater.from(context).inflate(getLayoutId(), this);
        startButton = findViewById(R.id.start);
        fullscreenButton = findViewById(R.id.fullscreen);
        tpButton = findViewById(R.id.tp);
        progressBar = findViewById(R.id.progress);
        currentTimeTextView = findViewById(R.id.current);
        totalTimeTextView = findViewById(R.id.total);
        thumbImageView = findViewById(R.id.thumb);
        surfaceContainer = findViewById(R.id.surface_container);
        startButton.setOnClickListener(this);
        fullscreenButton.setOnClickListener(this);
        tpButton.setOnClickListener(this);
        progressBar.setOnSeekBarChangeListener(this);
    }

    public abstract int getLayoutId();

    /**
     * 设置视频地址；同一地址正在播放时不重设
     */
    public boolean setUp(String url, boolean showTp, Object... objects) {
        // Returns false and leaves playback alone when this player is current and already playing
        // the same url; otherwise it stores the new values, resets to NORMAL and returns true.
        if (current == this && url != null && url.equals(this.url) && currentState == CURRENT_STATE_PLAYING) {
            return false;
        }
        this.url = url;
        setUiShowTp(showTp);
        this.objects = objects;
        setStateAndUi(CURRENT_STATE_NORMAL);
        return true;
    }

    /**
     * 是否显示投屏键
     */
    public void setUiShowTp(boolean showTp) {
        this.showTp = showTp;
        tpButton.setVisibility(showTp ? VISIBLE : GONE);
    }

    public void setIVideoPlay(VideoPlayCallback callback) {
        this.videoPlayCallback = callback;
    }

    public void setLessonChapter(LessonChapter chapter) {
        this.lessonChapter = chapter;
    }

    /**
     * 播放器自带控件显示/隐藏时通知页面（页面的返回栏随之显隐）
     */
    public interface XhxnClickListener {
        void onControlsVisible(boolean isVisible);
    }

    public void setXhxnClick(XhxnClickListener listener) {
        this.xhxnClickListener = listener;
    }

    public void setLightEvent(LightListener listener) {
        this.lightListener = listener;
    }

    /**
     * 是否显示播放器自带的开始键、进度条和全屏键（页面自己有控制条时关掉）
     */
    public void setViewEnable(boolean enable) {
        this.viewEnable = enable;
        int visibility = enable ? VISIBLE : GONE;
        startButton.setVisibility(visibility);
        progressBar.setVisibility(visibility);
        currentTimeTextView.setVisibility(visibility);
        totalTimeTextView.setVisibility(visibility);
        fullscreenButton.setVisibility(visibility);
        // Tells the page, so it can show or hide its own bar to match.
        if (xhxnClickListener != null) {
            xhxnClickListener.onControlsVisible(enable);
        }
    }

    public void loadThumb(String thumbUrl, boolean blur) {
        ImageLoader.loadImageSized(thumbImageView, thumbUrl, R.drawable.ic_image_loading, R.drawable.ic_image_loading);
    }

    protected void setStateAndUi(int state) {
        currentState = state;
        // Cleared first so at most one progress poll is ever pending.
        removeCallbacks(progressTask);
        switch (state) {
            case CURRENT_STATE_NORMAL:
                thumbImageView.setVisibility(VISIBLE);
                progressBar.setProgress(0);
                progressBar.setSecondaryProgress(0);
                break;
            case CURRENT_STATE_PLAYING:
                thumbImageView.setVisibility(GONE);
                post(progressTask);
                break;
            case CURRENT_STATE_AUTO_COMPLETE:
                progressBar.setProgress(100);
                break;
            default:
                break;
        }
        // Selected means playing, so the start button's look shows play versus pause.
        startButton.setSelected(state == CURRENT_STATE_PLAYING);
        if (viewEnable) {
            // During preparation the button is INVISIBLE rather than GONE, so it keeps its space
            // and the layout does not shift.
            startButton.setVisibility(state == CURRENT_STATE_PREPAREING ? INVISIBLE : VISIBLE);
        }
        if (videoPlayCallback != null) {
            // The callback gets 1 for playing and 0 for every other state.
            videoPlayCallback.onPlayStateChanged(state == CURRENT_STATE_PLAYING ? 1 : 0);
        }
    }

    /**
     * 从头开始播放当前地址
     */
    public void startPlay() {
        // Another player that held the manager is reset to NORMAL before this one takes over.
        if (current != null && current != this) {
            current.setStateAndUi(CURRENT_STATE_NORMAL);
        }
        current = this;
        // The listener is set before play so that onPrepared and the other events reach this
        // player.
        VideoPlayerManager.getInstance().setListener(this);
        // A fresh surface is attached; surfaceCreated hands it to the manager because current is
        // already this.
        addSurfaceView();
        VideoPlayerManager.getInstance().play(url, null, false);
        // onPrepared starts playback only from this state.
        setStateAndUi(CURRENT_STATE_PREPAREING);
    }

    public void pause() {
        if (currentState == CURRENT_STATE_PLAYING) {
            // Only a playing player pauses; in any other state the manager is left as it is.
            mediaPlayer().pause();
            setStateAndUi(CURRENT_STATE_PAUSE);
        }
    }

    /**
     * 暂停中继续，播放中暂停，其他状态从头播放
     */
    public void togglePlay() {
        if (currentState == CURRENT_STATE_PLAYING) {
            pause();
        } else if (currentState == CURRENT_STATE_PAUSE && current == this) {
            // Resuming requires this to be current; a paused player that lost the manager falls
            // through to startPlay and restarts from the beginning.
            mediaPlayer().start();
            setStateAndUi(CURRENT_STATE_PLAYING);
        } else {
            startPlay();
        }
    }

    /**
     * 是否显示全屏键
     */
    public void setFullScreenEnable(boolean enable) {
        fullscreenButton.setVisibility(enable ? VISIBLE : GONE);
    }

    /**
     * 打开或关闭声音（盆底训练的语音开关）
     */
    public void setVoiceEnabled(boolean enabled) {
        // Skipped when the manager has no MediaPlayer yet.
        if (mediaPlayer() != null) {
            mediaPlayer().setVolume(enabled ? 1f : 0f, enabled ? 1f : 0f);
        }
    }

    /**
     * 是否正在播放
     */
    public boolean getPlayState() {
        return currentState == CURRENT_STATE_PLAYING;
    }

    /**
     * 按百分比跳转（只在播放或暂停时）
     */
    public void seekToProgress(int percent, boolean fromUser) {
        // Only user drags seek, so the setProgress calls in updateProgress do not feed back into
        // seekTo. Example: 50 on a 120000 ms video seeks to 60000 ms.
        if (fromUser && current == this && (currentState == CURRENT_STATE_PLAYING || currentState == CURRENT_STATE_PAUSE)) {
            mediaPlayer().seekTo(percent * mediaPlayer().getDuration() / 100);
        }
    }

    /**
     * 购买成功后接着播放
     */
    public void onPurchaseSuccess() {
        // Resumes if paused, otherwise starts from the beginning.
        togglePlay();
    }

    /**
     * 全屏页接手正在进行的播放：把画面接到本播放器
     */
    public void prepareDisplay() {
        // Claims current without calling play, so the manager keeps its ongoing playback and only
        // gets this view's new surface.
        current = this;
        addSurfaceView();
    }

    public void backPress() {
        // Only a full-screen player finishes its activity; inline, Back does nothing here.
        if (isFullscreen && getContext() instanceof Activity) {
            ((Activity) getContext()).finish();
        }
    }

    public void release() {
        // Only the owner releases the manager, but any instance resets its own UI.
        if (current == this) {
            VideoPlayerManager.getInstance().release();
            VideoPlayerManager.getInstance().setListener(null);
            current = null;
        }
        setStateAndUi(CURRENT_STATE_NORMAL);
    }

    public static void releaseAllVideos() {
        // Releases whichever player owns the manager; does nothing when none does.
        if (current != null) {
            current.release();
        }
    }

    private MediaPlayer mediaPlayer() {
        return VideoPlayerManager.getInstance().getMediaPlayer();
    }

    private void addSurfaceView() {
        if (surfaceView != null) {
            // The old surface is removed first, so the container holds one SurfaceView at a time.
            surfaceContainer.removeView(surfaceView);
        }
        surfaceView = new SurfaceView(getContext());
        surfaceView.getHolder().addCallback(this);
        surfaceContainer.addView(surfaceView, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    private void updateProgress() {
        int position = mediaPlayer().getCurrentPosition();
        int duration = mediaPlayer().getDuration();
        // long arithmetic keeps position*100 from overflowing; e.g. 45000 ms of 180000 ms gives
        // 25. A zero duration, as before prepare, gives 0.
        int percent = duration > 0 ? (int) (position * 100L / duration) : 0;
        progressBar.setProgress(percent);
        currentTimeTextView.setText(AppTimeInfo.formatTime((long) position));
        totalTimeTextView.setText(AppTimeInfo.formatTime((long) duration));
        if (videoPlayCallback != null) {
            videoPlayCallback.setSeekProgress(percent);
            videoPlayCallback.setCurrentTimeText(AppTimeInfo.formatTime((long) position));
            videoPlayCallback.setTotalTimeText(AppTimeInfo.formatTime((long) duration));
        }
        // 未购买、可试看的章节看到试看时长就停下，请页面提示购买
        if (lessonChapter != null && lessonChapter.getBuy_flag() == 0 && lessonChapter.getAudition_flag() == 1
                && position / 1000 >= lessonChapter.getAudition_tips_duration()) {
            // position/1000 is compared in seconds: with a trial length of 30, playback pauses at
            // 30 s. Pausing stops the poll, and resuming past the limit triggers the pause and
            // onBuyClick again at the next poll.
            pause();
            if (videoPlayCallback != null) {
                videoPlayCallback.onBuyClick(lessonChapter);
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.start) {
            togglePlay();
        } else if (v.getId() == R.id.fullscreen) {
            if (isFullscreen) {
                backPress();
            } else {
                // Passes url, state, chapter, extras and getClass(), so the full-screen page
                // receives the concrete player type.
                JCFullScreenActivity.start(getContext(), lessonChapter, currentState, showTp, url, getClass(), objects);
            }
        } else if (v.getId() == R.id.tp) {
            // 投屏页要地址、时长（毫秒，未开始播放时为 0）和进度（百分比）
            boolean started = current == this && (currentState == CURRENT_STATE_PLAYING || currentState == CURRENT_STATE_PAUSE);
            // VIDEO_POSITION is the bar's percentage, e.g. 25, not milliseconds.
            getContext().startActivity(new Intent(getContext(), FrequencyActivity.class).putExtra("VIDEO_URL", url)
                    .putExtra("VIDEO_DURATION", started ? mediaPlayer().getDuration() : 0)
                    .putExtra("VIDEO_POSITION", progressBar.getProgress()));
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        seekToProgress(progress, fromUser);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Only the current player's surface goes to the manager, so a stale view cannot take over
        // the picture.
        if (current == this) {
            VideoPlayerManager.getInstance().setSurface(holder.getSurface());
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }

    @Override
    public void onPrepared() {
        // Ignored unless waiting for prepare, e.g. after release has reset the state to NORMAL.
        if (currentState == CURRENT_STATE_PREPAREING) {
            mediaPlayer().start();
            setStateAndUi(CURRENT_STATE_PLAYING);
        }
    }

    @Override
    public void onPlaybackComplete() {
        // Sets progress to 100 and stops the poll before the page is told the chapter has ended.
        setStateAndUi(CURRENT_STATE_AUTO_COMPLETE);
        if (videoPlayCallback != null) {
            videoPlayCallback.onChapterFinished();
        }
    }

    @Override
    public void onBufferingUpdate(int percent) {
        // Buffer percent is shown as secondary progress on the same percentage scale as the bar.
        progressBar.setSecondaryProgress(percent);
        if (videoPlayCallback != null) {
            videoPlayCallback.setBufferProgress(percent);
        }
    }

    @Override
    public void onError(int what, int extra) {
        // An error only changes state; the start button stays visible, and tapping it calls
        // startPlay again.
        setStateAndUi(CURRENT_STATE_ERROR);
    }

    @Override
    public void onStateChanged() {
    }

    @Override
    public void onSeekComplete() {
    }

    @Override
    public void onInfo(int what, int extra) {
    }

    @Override
    public void onVideoSizeChanged() {
    }

    @Override
    public void onCompletion() {
    }
}
