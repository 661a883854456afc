/*
 * Plays a lesson's chapters either as video in an embedded player or as audio through the
 * application-wide play service, chosen by the MEDIA_TYPE extra (0 is video, anything else audio).
 * The chapter list and starting index come from the launching intent and can later be replaced by
 * sticky bus events or by the chapter-list screen's result. currentIndex selects the chapter shown
 * and played, and pendingIndex holds the index to restore. When a chapter ends, the presenter
 * fetches its question if it has one, and answering it (or having none) moves to the next chapter.
 * Chapters with no file source open a purchase dialog whose outcome drives the exchange and retry
 * flow.
 */
package com.norvoria.motherandbaby.module.tools.lessons.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.calvatra.framlib.base.BaseActivity;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.calvatra.framlib.commonutils.image.ImageLoader;
import com.calvatra.framlib.util.AppTimeInfo;
import com.calvatra.framlib.util.StatusBarUtils;
import com.calvatra.framlib.util.bus.RxBus;
import com.norvoria.motherandbaby.Dapplication;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.lessons.util.LessonsUtils;
import com.norvoria.motherandbaby.entity.event.MyInfoEvent;
import com.norvoria.motherandbaby.entity.music.Music;
import com.norvoria.motherandbaby.entity.tools.lessons.LessonChapter;
import com.norvoria.motherandbaby.entity.tools.lessons.LessonPositionEvent;
import com.norvoria.motherandbaby.entity.tools.lessons.LessonQuestion;
import com.norvoria.motherandbaby.entity.tools.lessons.LessonsBus;
import com.norvoria.motherandbaby.entity.tools.lessons.PlayLessonEvent;
import com.norvoria.motherandbaby.entity.tools.lessons.QuestionAnswer;
import com.norvoria.motherandbaby.module.tools.lessons.dialog.AnswerDialog;
import com.norvoria.motherandbaby.module.tools.lessons.dialog.PayDialog;
import com.norvoria.motherandbaby.module.tools.lessons.dialog.PayStateDialog;
import com.norvoria.motherandbaby.module.tools.lessons.dialog.QuestionOptionDialog;
import com.norvoria.motherandbaby.music.service.PlayerCallback;
import com.norvoria.motherandbaby.contract.LessonView5;
import com.norvoria.motherandbaby.presenter.LessonPlayPresenter;
import com.norvoria.motherandbaby.utils.video.JCVideoPlayer;
import com.norvoria.motherandbaby.utils.video.JCVideoPlayerStandard;
import com.norvoria.motherandbaby.utils.video.VideoPlayCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Serves as the presenter's view, the video player's callback and the play service's callback, so
 * the seek bar, time labels and play button are written from all three sources.
 */
public class LessonPlayActivity extends BaseActivity<LessonPlayPresenter> implements VideoPlayCallback, SeekBar.OnSeekBarChangeListener, LessonView5, PlayerCallback {
    @BindView(R.id.xxvp_play_data)
    JCVideoPlayerStandard xxvp_play_data;
    @BindView(R.id.tv_play_media_introduce)
    TextView tv_play_media_introduce;
    @BindView(R.id.tv_play_media_title)
    TextView tv_play_media_title;
    @BindView(R.id.rl_video_view)
    RelativeLayout rl_video_view;
    @BindView(R.id.img_lesson_play_back)
    ImageView img_lesson_play_back;
    @BindView(R.id.xxvp_play_Image)
    ImageView xxvp_play_Image;
    @BindView(R.id.tv_media_current)
    TextView tv_media_current;
    @BindView(R.id.sb_media_progress)
    SeekBar sb_media_progress;
    @BindView(R.id.tv_media_total)
    TextView tv_media_total;
    @BindView(R.id.img_media_prev)
    ImageView img_media_prev;
    @BindView(R.id.img_media_play)
    ImageView img_media_play;
    @BindView(R.id.img_media_next)
    ImageView img_media_next;
    @BindView(R.id.tv_media_list)
    TextView tv_media_list;
    @BindView(R.id.img_media_list)
    ImageView img_media_list;

    /**
     * Matched against the result in onActivityResult to recognise the chapter-list screen's reply.
     */
    private int requestCode = 1;
    /**
     * Index into chapters for the chapter on screen; the prev and next buttons shift it before
     * calling playCurrentChapter.
     */
    private int currentIndex = 0;
    /**
     * Set equal to currentIndex after each successful switch; onLessonPositionEvent copies it back
     * into currentIndex.
     */
    private int pendingIndex = 0;
    /**
     * 0 uses the embedded video player, with the seek bar in percent (max 100); other values use
     * the play service, with the seek bar in milliseconds.
     */
    private int mediaType = 0;
    /**
     * Refilled in place with clear and addAll whenever a new list arrives, never reassigned.
     */
    private ArrayList<LessonChapter> chapters = new ArrayList<>();
    /**
     * Set by the back button so onChapterFinished neither loads a question nor advances while the
     * activity is closing.
     */
    private boolean exiting = false;
    /**
     * 当前课程章节答题的题目
     */
    private LessonQuestion currentQuestion;
    /**
     * Kept in a field so the dialog's own onClose callback can dismiss it.
     */
    private QuestionOptionDialog questionDialog = null;
    private ScreenReceiver screenReceiver;
    /**
     * Reset to 0 by updateChapterUi and moved to the new position after a drag or a resume, so the
     * next one-second check measures from there.
     */
    private int lastPlayedSecond; // 上一次更新时间文本时的播放进度（毫秒）

    @Override
    public LessonPlayPresenter createPresenter() {
        return new LessonPlayPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_lessons_play;
    }

    @Override
    protected void initStatusBar() {
        StatusBarUtils.setTranslucentForImageView(this, null);
        setLightStatusBar(false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the value is in place when the base activity's creation
        // code runs, matching the translucent status bar set up in initStatusBar.
        fitsSystemWindows = false;
        super.onCreate(savedInstanceState);
    }

    /**
     * Presenter message channel keyed by type: "onLessonQuestion" continues to the next chapter,
     * "onAnswerQuestion" shows the correct answer from currentQuestion, and any other type becomes
     * a toast.
     */
    @Override
    public void showMessage(String str, String type) {
        dismissLoadingDialog();
        if (type.equals("onLessonQuestion")) {
            playNextChapter();
        } else if (type.equals("onAnswerQuestion")) {
            // Finds the option whose option_id equals answer_id and prefixes it with the grade
            // label for its position; e.g. a match at index 2 gives getGradeLabel(2) followed by
            // that option's content. With no match the buffer stays empty and only the heading is
            // shown.
            StringBuffer buffer = new StringBuffer();
            for (int i = 0; i < currentQuestion.getQuestion_option().size(); i++) {
                if (currentQuestion.getAnswer_id() == currentQuestion.getQuestion_option().get(i).getOption_id()) {
                    buffer.append(LessonsUtils.getGradeLabel(i) + currentQuestion.getQuestion_option().get(i).getContent());
                    break;
                }
            }
            showResultDialog("哎呀,答案好像不对呢!", "正确答案为:\n" + buffer.toString(), false);
        } else {
            showToast(str);
        }
    }

    @Override
    public void setBufferProgress(int bufferProgress) {
        if (sb_media_progress != null)
            sb_media_progress.setSecondaryProgress(bufferProgress);
    }

    @Override
    public void onPaused() {
        // The play button's selected state means "playing", so pausing clears it.
        if (img_media_play != null)
            img_media_play.setSelected(false);
    }

    @Override
    public void onStarted() {
        if (img_media_play != null)
            img_media_play.setSelected(true);
    }

    @Override
    public void setSeekProgress(int currentPos) {
        if (sb_media_progress != null)
            sb_media_progress.setProgress(currentPos);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Only audio seeks here, once the drag ends; video seeks continuously in
        // onProgressChanged.
        if (mediaType == 1) {
            // When the service is neither playing nor paused there is nothing loaded to seek, so
            // the bar snaps back to 0.
            if (!Dapplication.getPlayService().isPlaying() && !Dapplication.getPlayService().isPaused()) {
                seekBar.setProgress(0);
            } else {
                // Progress is already in milliseconds for audio because updateChapterUi set max to
                // duration * 1000.
                int seek = seekBar.getProgress();
                Dapplication.getPlayService().seekTo(seek);
                tv_media_current.setText(AppTimeInfo.formatTime(seek));
                lastPlayedSecond = seek;  // 记录拖动后的位置
            }
        }
    }

    @Override
    public void setCurrentTimeText(String currentTime) {
        if (tv_media_current != null)
            tv_media_current.setText(currentTime);
    }

    @Override
    public void setTotalTimeText(String totalTime) {
        if (tv_media_total != null)
            tv_media_total.setText(totalTime);
    }

    @Override
    public void onPlayStateChanged(int playState) {
        if (img_media_play != null) {
            // Only state 1 counts as playing; every other value shows the button as not playing.
            img_media_play.setSelected(playState == 1);
        }
    }

    @Override
    public void onTimerTick(long currentTimeMs) {
    }

    /**
     * Called when the service switches tracks, either on its own or after playIndex; the chapter
     * is matched by chapter_id against the music id.
     */
    @Override
    public void onMusicChanged(Music music) {
        if (isFinishing()) return;

        // The loop does not break, so if two chapters share an id the last one wins; with no match
        // both indices keep their values.
        for (int i = 0; i < chapters.size(); i++) {
            if (chapters.get(i).getChapter_id() == music.getMusic_id()) {
                currentIndex = i;
                pendingIndex = i;
            }
        }
        updateChapterUi(true);
        reportStudyDuration(music.getMusic_id(),music.getDuration());
    }

    @Override
    public void showErrorView(String message) {

    }

    @Override
    public void showLessonChapters(int code, String message, ArrayList<LessonChapter> chapters, boolean exchange) {
        dismissLoadingDialog();
        if (code == 200) {
            this.chapters.clear();
            this.chapters.addAll(chapters);
            // On success the new list, flagged 1, and a MyInfoEvent are posted as sticky events so
            // later subscribers also receive them.
            RxBus.getInstance().postSticky(new LessonsBus(this.chapters, 1));
            RxBus.getInstance().postSticky(new MyInfoEvent());
            // A purchase started from the player's own buy button reloads the current chapter into
            // the player and toggles it; one started from a locked chapter shows the success
            // dialog, whose onResult advances.
            if (exchange) {
                xxvp_play_data.setLessonChapter(this.chapters.get(currentIndex));
                xxvp_play_data.togglePlay();
            } else {
                showAuditionDialog(true, exchange);
            }
        } else {
            showAuditionDialog(false, exchange);
        }
    }

    @Override
    public void showLessonQuestion(LessonQuestion lessonQuestion) {
        dismissLoadingDialog();
        this.currentQuestion = lessonQuestion;
        // Non-cancelable, so the user must answer or use the dialog's close button.
        questionDialog = new QuestionOptionDialog.Builder(this)
                .setQuestion(lessonQuestion)
                .setCancelable(false)
                .setListener(new QuestionOptionDialog.OnAnswerListener() {
                    @Override
                    public void onAnswer(long questionId, long optionId, String label) {
                        showLoadingDialog();
                        FormBodys body = new FormBodys.Builder()
                                .add("question_id", questionId)
                                .add("option_id", optionId)
                                .build();
                        // The chosen option's label is passed through the presenter and comes back
                        // as the option argument of showAnswerResult.
                        presenter.answerQuestion(body, label);
                    }

                    @Override
                    public void onClose() {
                        if (questionDialog != null) questionDialog.dismiss();
                    }
                })
                .build();
        questionDialog.show();
    }

    @Override
    public void showAnswerResult(QuestionAnswer questionAnswer, String option) {
        dismissLoadingDialog();
        // Clearing answer_flag stops onChapterFinished, which checks for 1, from asking this
        // chapter's question again; the list is then reposted with flag 0.
        chapters.get(currentIndex).setAnswer_flag(0);
        RxBus.getInstance().postSticky(new LessonsBus(chapters, 0));
        if (questionAnswer.getAnwer_flag() == 1) {
            showResultDialog("真厉害,答对了!", questionAnswer.getBonus() > 0 ? "奖励" + questionAnswer.getBonus() + "积分" : "您已经非常厉害了哦", true);
            // The bonus is added to the locally held points; e.g. 120 points plus a bonus of 5
            // gives 125, and the dialog reads "奖励5积分". A bonus of 0 shows the encouragement text
            // instead.
            Dapplication.getPersonalInfo().setPoints(Dapplication.getPersonalInfo().getPoints() + questionAnswer.getBonus());
            RxBus.getInstance().postSticky(new MyInfoEvent());
        } else {
            showResultDialog("哎呀,答案好像不对呢!", "正确答案为:\n" + option, false);
        }
    }

    /**
     * 上一个点播放或者下一个点播放  播放当前
     */
    private void playCurrentChapter() {
        // For video, an empty file source is treated as a locked chapter and opens the purchase
        // dialog instead of playing; audio hands the index to the service, which reports back
        // through onMusicChanged.
        if (mediaType == 0) {
            if (TextUtils.isEmpty(chapters.get(currentIndex).getFile_src())) {
                showBuyDialog(chapters.get(currentIndex), false);
            } else {
                pendingIndex = currentIndex;
                playChapter(chapters.get(currentIndex));
            }
        } else {
            Dapplication.getPlayService().playIndex(currentIndex);
        }
    }

    @Override
    public void initViews() {
        registerScreenReceiver();
        currentIndex = getIntent().getIntExtra("POSITION_DATA", 0);
        pendingIndex = currentIndex;
        mediaType = getIntent().getIntExtra("MEDIA_TYPE", 0);
        ArrayList<LessonChapter> data = getIntent().getParcelableArrayListExtra("MEDIA_DATA");
        if (data != null) {
            chapters.addAll(data);
        }
        //播放进度
        sb_media_progress.setOnSeekBarChangeListener(this);
        initPlayer();

        // Both subscriptions are sticky, so an event posted before this screen opened is delivered
        // as soon as it subscribes.
        addDisposable(RxBus.getInstance().toStickyObservable(PlayLessonEvent.class)
                .subscribe(playLessonEvent -> onPlayLessonEvent(playLessonEvent)));
        //恢复当前章节位置
        addDisposable(RxBus.getInstance().toStickyObservable(LessonPositionEvent.class).subscribe(this::onLessonPositionEvent));
    }

    private void onLessonPositionEvent(LessonPositionEvent event) throws Exception {
        // Restores the index saved at the last successful chapter switch.
        currentIndex = pendingIndex; //根据页面播放当前的item
    }

    private void onPlayLessonEvent(PlayLessonEvent event) throws Exception {
        // An empty or null list is ignored; a non-empty one replaces chapters, and videoType 1
        // only rebinds the player's chapter without restarting playback.
        if (event.getLessonChapters() != null && event.getLessonChapters().size() > 0) {
            chapters.clear();
            chapters.addAll(event.getLessonChapters());
            //展示切换
            if (event.videoType == 1) {
                xxvp_play_data.setLessonChapter(chapters.get(currentIndex));
            }
        }
    }

    @Override
    public void onBufferingUpdate(int percent) {
        if (sb_media_progress != null) {
            // A 0 percent update is skipped, so the secondary progress keeps its last value.
            if (percent == 0) return;
            // Converts percent to seek-bar units: for video (max 100) 40% gives 40; for a 300 s
            // audio chapter (max 300000) 40% gives 120000.
            int currentProgress = sb_media_progress.getMax() * percent / 100;
            sb_media_progress.setSecondaryProgress(currentProgress);
        }
    }

    /**
     * 兑换课程
     */
    private void payCourse(float cost_currency, long course_id, boolean isPlay) {
        // Sends the course id and price to the presenter; isPlay comes back as the exchange flag
        // of showLessonChapters.
        showLoadingDialog();
        FormBodys fromBody = new FormBodys.Builder()
                .add("course_id", course_id)
                .add("currency", cost_currency)
                .build();
        presenter.exchangeLesson(fromBody, isPlay);
    }

    /**
     * 上报章节学习时长
     */
    private void reportStudyDuration(long chapterId, long duration) {
        // Sends the chapter id with the chapter's full duration to presenter.loadChapterDetail; it
        // is called each time a chapter starts, from playChapter and onMusicChanged.
        Map<String, Object> params = new HashMap<>();
        params.put("chapter_id", chapterId);
        params.put("duration", duration);
        presenter.loadChapterDetail(params);
    }

    @Override
    public void onPlaybackProgress(int progress) {
        // Progress is in milliseconds from the play service, while chapter durations are in
        // seconds, hence the * 1000L.
        if (isFinishing()) return;
        long position = progress;
        // E.g. a 180 s track has 180000 ms, so a progress of 180500 is dropped.
        if (position > Dapplication.getPlayService().getCurrentMusic().getDuration() * 1000L) return;   //超出总时长时不更新进度
        int currentSecond = (int) (progress);
        sb_media_progress.setProgress(progress);
        // The time label changes at most once per second; e.g. with lastPlayedSecond at 4000,
        // progress 4600 leaves the text alone and 5000 updates it.
        if (currentSecond - lastPlayedSecond >= 1000) { // 每过一秒更新一次时间文本
            tv_media_current.setText(AppTimeInfo.formatTime(position));
            lastPlayedSecond = currentSecond;
        }

        // Reaching exactly the track's length resets the play button to not playing.
        if (position == Dapplication.getPlayService().getCurrentMusic().getDuration() * 1000L) {
            img_media_play.setSelected(false);

        }
    }

    /**
     * 初始化播放界面
     */
    private void initPlayer() {
        // Video mode stops the shared audio service and empties its list so audio cannot keep
        // playing under the video; this activity is registered as the player's callback before the
        // first chapter starts so finish and buy events reach it.
        if (mediaType == 0) {
            if (Dapplication.getPlayService() != null) {
                Dapplication.getPlayService().stopPlayback();
                Dapplication.getPlayService().getMusicList().clear();
            }
            xxvp_play_Image.setVisibility(View.GONE);

            xxvp_play_data.setViewEnable(false);
            xxvp_play_data.setIVideoPlay(this);
            LessonChapter chapter = chapters.get(currentIndex);
            playChapter(chapter);
        } else {
            // Audio mode shows the chapter's cover image in place of the video view and continues
            // through resumeMedia.
            xxvp_play_Image.setVisibility(View.VISIBLE);
            xxvp_play_data.setVisibility(View.GONE);
            ImageLoader.loadImageSized(xxvp_play_Image, chapters.get(currentIndex).getImages_src(), R.drawable.icon_lecture_head_bg, R.drawable.icon_lecture_head_bg);
            resumeMedia();
        }
    }

    /***
     * 播放视频
     * ***/
    private void playChapter(LessonChapter chapter) {
        // The audition flag is read here but its value is not used.
        if (chapter != null && chapter.getBuy_flag() == 0) {
            chapter.getAudition_flag();
        }
        // Resets the labels and progress before the player loads the new source.
        updateChapterUi(true);
        img_media_prev.setEnabled(currentIndex > 0);
        img_media_next.setEnabled(currentIndex < chapters.size() - 1);
        xxvp_play_data.loadThumb(chapter.getVideo_image_src(), false);
        // The chapter is bound to the player after setUp and before startPlay.
        xxvp_play_data.setUp(chapter.getFile_src(), false, "");
        xxvp_play_data.setLessonChapter(chapter);
        xxvp_play_data.startPlay();
        reportStudyDuration(chapter.getChapter_id(), chapter.getDuration());
    }

    /**
     * 章节完成 开始答题
     */
    @Override
    public void onChapterFinished() {
        if (exiting) return;

        LessonChapter lastChapter = chapters.get(currentIndex);
        if (lastChapter.getAnswer_flag() == 1) { //检查有无答题
            showLoadingDialog();
            Map<String, Object> params = new HashMap<>();
            params.put("chapter_id", chapters.get(currentIndex).getChapter_id());
            presenter.loadLessonQuestion(params);
        } else {
            playNextChapter();
        }
    }

    /**
     * 恢复播放
     */
    private void resumeMedia() {
        // Resets the labels first; the same-track branch then overwrites the time with the live
        // position.
        updateChapterUi(false);
        if (Dapplication.getPlayService().getMusicList().size() > 0) {
            // The service's session is reused only if its list holds type 3 items and its current
            // track is this chapter, in which case play state and time are synced without
            // restarting; in every other case the list is reloaded and playback starts at
            // currentIndex.
            if (Dapplication.getPlayService().getMusicList().get(0).getType() == 3) {
                //检查是不是相同的播放列表
                Music music = Dapplication.getPlayService().getCurrentMusic();
                if (music != null && music.getMusic_id() == chapters.get(currentIndex).getChapter_id()) {
                    img_media_play.setSelected(Dapplication.getPlayService().isPlaying());
                    tv_media_current.setText(AppTimeInfo.formatTime(Dapplication.getPlayService().getPlayerPosition()));
                    lastPlayedSecond = Dapplication.getPlayService().getPlayerPosition();
                } else {
                    saveMediaToApp();
                }
            } else {
                saveMediaToApp();
            }
        } else {
            saveMediaToApp();
        }
        //注册音频service的回调
        Dapplication.getPlayService().setCallback(this);
    }

    @Override
    public void onBuyClick(LessonChapter chapter) {
        showBuyDialog(chapter, true);
    }

    private void playNextChapter() {
        // On the last chapter only a toast is shown; a next chapter with no file source opens the
        // purchase dialog without moving the index, which showAuditionDialog's success path later
        // advances.
        if (currentIndex < chapters.size() - 1) {
            if (TextUtils.isEmpty(chapters.get(currentIndex + 1).getFile_src())) {
                showBuyDialog(chapters.get(currentIndex + 1), false);
            } else {
                pendingIndex = ++currentIndex;
                playChapter(chapters.get(currentIndex));
            }

        } else {
            showToast("已经是最后一首了");
        }
    }

    /**
     * 更新播放列表并播放当前章节
     */
    private void saveMediaToApp() {

        // The service receives the whole list and starts at currentIndex; it later reports the
        // track through onMusicChanged.
        Dapplication.getPlayService().setChapters(chapters);
        Dapplication.getPlayService().playIndex(currentIndex);
    }

    private void updateChapterUi(boolean play) {
        // Durations are in seconds; e.g. a 150 s chapter shows formatTime(150000) as the total,
        // and in audio mode the bar's max becomes 150000.
        tv_media_total.setText(AppTimeInfo.formatTime(chapters.get(currentIndex).getDuration() * 1000));
        tv_media_current.setText("00:00");
        sb_media_progress.setProgress(0);
        sb_media_progress.setSecondaryProgress(0);
        if (mediaType == 0) { //视频  进度用百分比
            sb_media_progress.setMax(100);
        } else {  //音频 进度用毫秒
            sb_media_progress.setMax(chapters.get(currentIndex).getDuration() * 1000);//毫秒数
        }
        lastPlayedSecond = 0;
        // Shows the 1-based position, e.g. index 2 of 7 chapters displays "3/7".
        tv_media_list.setText((currentIndex + 1) + "/" + chapters.size());
        tv_play_media_title.setText(chapters.get(currentIndex).getTitle());
        tv_play_media_introduce.setText(chapters.get(currentIndex).getChapter_description());
        img_media_prev.setEnabled(currentIndex > 0);
        img_media_next.setEnabled(currentIndex < chapters.size() - 1);
        img_media_play.setSelected(play);
    }

    private void showResultDialog(String title, String option, boolean correct) {
        // Non-cancelable; "next" advances through playNextChapter, while close does nothing
        // further.
        new AnswerDialog.Builder(this)
                .setCorrect(correct)
                .setTitle(title)
                .setContent(option)
                .setCancelable(false)
                .setListener(new AnswerDialog.Listener() {
                    @Override
                    public void onNext() {
                        playNextChapter();
                    }

                    @Override
                    public void onClose() {

                    }
                })
                .build()
                .show();
    }

    private void showAuditionDialog(boolean success, final boolean isPlay) {
        // Reports the exchange result. Success moves one chapter past currentIndex and plays it,
        // which matches a purchase triggered by playNextChapter for the following locked chapter;
        // failure reopens the purchase dialog for chapters.get(pendingIndex).
        new PayStateDialog.Builder(this)
                .setSuccess(success)
                .setCancelable(false)
                .setListener(new PayStateDialog.Listener() {
                    @Override
                    public void onResult(boolean success) {
                        if (success) {
                            //支付成功
                            pendingIndex = ++currentIndex;
                            LessonPlayActivity.this.playChapter(chapters.get(currentIndex));
                        } else {
                            //支付失败
                            showBuyDialog(chapters.get(pendingIndex), isPlay);
                        }
                    }

                    @Override
                    public void onClose() {
                    }
                }).build().show();
    }

    private void showBuyDialog(LessonChapter chapter, final boolean isPlay) {
        // The image is the chapter's images_src for type 1 chapters and its video thumbnail
        // otherwise; buying forwards price, album id and isPlay to payCourse.
        new PayDialog.Builder(context)
                .setTitle(chapter.getTitle())
                .setAlbumId(chapter.getCourse_id())
                .setImageUrl(chapter.getType() == 1 ? chapter.getImages_src() : chapter.getVideo_image_src())
                .setTeacher(chapter.getTeacher_name())
                .setPrice(chapter.getCurrency())
                .setCancelable(false)
                .setListener(new PayDialog.Listener() {
                    @Override
                    public void onBuy(float price, long albumId) {
                        //购买专辑
                        payCourse(price, albumId, isPlay);
                    }

                    @Override
                    public void onClose() {
                    }
                }).build().show();
    }

    @OnClick({R.id.img_lesson_play_back, R.id.tv_media_list, R.id.img_media_list, R.id.img_media_next, R.id.img_media_play, R.id.img_media_prev})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_lesson_play_back: //退出本界面
                // Set before finish so a chapter-finished callback during teardown does not load a
                // question or the next chapter.
                exiting = true;
                finish();
                break;
            case R.id.img_media_prev:
                // Prev and next only shift the index; playCurrentChapter then plays it or, for a
                // locked video chapter, offers a purchase.
                currentIndex--;
                playCurrentChapter();
                break;
            case R.id.img_media_play:
                if (mediaType == 0) {
                    xxvp_play_data.togglePlay();
                } else {
                    Dapplication.getPlayService().togglePlayPause();
                }
                break;
            case R.id.img_media_next:
                currentIndex++;
                playCurrentChapter();
                break;
            case R.id.tv_media_list:
            case R.id.img_media_list:
                if (mediaType == 0) {
                    // Video is paused before opening the list; audio keeps playing in the service.
                    if (xxvp_play_data != null && xxvp_play_data.getPlayState()) {//如果在播放 打开列表前暂停播放
                        xxvp_play_data.pause();
                    }
                }
                Bundle bundle = new Bundle();
                bundle.putInt("LESSON_CHAPTER_POSITION", currentIndex);
                bundle.putParcelableArrayList("LESSON_CHAPTERS_DATA", chapters);
                // The list screen's pick comes back through onActivityResult, matched by
                // requestCode.
                openActivityForResult(LessonChapterActivity.class, bundle, requestCode);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result carries the chosen index and a list that replaces chapters only when
        // non-empty; video then plays directly and audio goes through the service's playIndex.
        if (resultCode == RESULT_OK && requestCode == this.requestCode) {
            currentIndex = data.getIntExtra("LESSON_CHAPTER_POSITION", 0);
            pendingIndex = currentIndex;
            ArrayList<LessonChapter> chapters = data.getParcelableArrayListExtra("LESSON_CHAPTERS_DATA");
            if (chapters != null && chapters.size() > 0) {
                LessonPlayActivity.this.chapters.clear();
                LessonPlayActivity.this.chapters.addAll(chapters);
            }
            //章节切换 开始音乐
            if (mediaType == 0) {
                playChapter(LessonPlayActivity.this.chapters.get(currentIndex));
            } else {
                Dapplication.getPlayService().playIndex(currentIndex);
            }
        }
    }

    private void registerScreenReceiver() {
        // Registered in initViews and unregistered in onDestroy; the two calls must stay paired.
        screenReceiver = new ScreenReceiver();
        IntentFilter filter = new IntentFilter();// 创建IntentFilter对象
        // 注册一个广播，用于监听系统的屏幕on,off,用户解锁事件
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_USER_PRESENT);
        registerReceiver(screenReceiver, filter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(screenReceiver);
        // Releases the video player's shared playback resources when the screen is destroyed.
        JCVideoPlayer.releaseAllVideos();
    }

    /**
     * Only the screen-off event has an effect: it pauses video while it is playing, and audio
     * playback is not touched here. Screen-on and unlock events are recorded in lastAction but do
     * nothing.
     */
    private class ScreenReceiver extends BroadcastReceiver {
        private String lastAction = null;

        @Override
        public void onReceive(Context context, Intent intent) {
            // 当用户按下电源按钮时，立即执行此处逻辑
            lastAction = intent.getAction();
            if (Intent.ACTION_SCREEN_ON.equals(lastAction)) { // 开屏
            } else if (Intent.ACTION_SCREEN_OFF.equals(lastAction)) {  // 锁屏
                if (mediaType == 0 && xxvp_play_data != null && xxvp_play_data.getPlayState()) {//如果在播放 锁屏时暂停播放
                    xxvp_play_data.pause();
                }
            } else if (Intent.ACTION_USER_PRESENT.equals(lastAction)) { // 解锁
            }
        }
    }

    /**
     * 滑动进度条
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Video forwards every change, along with whether the user made it; audio ignores changes
        // here and seeks only when the drag ends in onStopTrackingTouch.
        if (mediaType == 0) {
            xxvp_play_data.seekToProgress(progress, fromUser);
        }

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

}
