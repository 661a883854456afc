/*
 * Hosts the lesson pop-ups in an activity of their own. start() adds FLAG_ACTIVITY_NEW_TASK, so a
 * plain Context, not only an Activity, can launch it. initViews reads the Music, the list position
 * and an action code from the intent, and uses the code to pick a flow: ask the chapter question,
 * move to the next track with a points exchange, exchange a track for points, buy a lesson with
 * course coins, or move to the next lesson. Network work goes through GlobalDialogPresenter, which
 * answers through the LessonDetailView callbacks here. Results update the shared play service
 * lists and are announced as sticky RxBus events. Dialog close actions and the playback paths end
 * with finish().
 */
package com.norvoria.motherandbaby.module.tools.lessons.dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.calvatra.framlib.util.StatusBarUtils;
import com.calvatra.framlib.base.BaseActivity;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.calvatra.framlib.baseapp.ActivityStack;
import com.calvatra.framlib.util.bus.RxBus;
import com.norvoria.motherandbaby.Dapplication;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.contract.LessonDetailView;
import com.norvoria.motherandbaby.presenter.GlobalDialogPresenter;
import com.norvoria.motherandbaby.entity.event.ChapterPlayEvent;
import com.norvoria.motherandbaby.entity.event.MyInfoEvent;
import com.norvoria.motherandbaby.entity.lecture.LectureBean;
import com.norvoria.motherandbaby.entity.music.Music;
import com.norvoria.motherandbaby.entity.tools.lessons.ChapterLessonEvent;
import com.norvoria.motherandbaby.entity.tools.lessons.LessonChapter;
import com.norvoria.motherandbaby.entity.tools.lessons.LessonPositionEvent;
import com.norvoria.motherandbaby.entity.tools.lessons.LessonQuestion;
import com.norvoria.motherandbaby.entity.tools.lessons.LessonsBus;
import com.norvoria.motherandbaby.entity.tools.lessons.PlayLessonEvent;
import com.norvoria.motherandbaby.entity.tools.lessons.QuestionAnswer;
import com.norvoria.motherandbaby.lecture.tags.PayLessonDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 功能：课程对话框
 */

public class GlobalDialogActivity extends BaseActivity<GlobalDialogPresenter> implements LessonDetailView {

    /**
     * Each dialog below is built on its first use and reused after that, except the pay result
     * dialog, which is rebuilt for each result. The activity finishes itself once the chosen
     * flow ends.
     */
    private QuestionOptionDialog questionDialog = null;
    private AnswerDialog answerDialog = null;
    private PayDialog payDialog = null;
    private PayStateDialog payStateDialog = null;
    private PayLessonDialog musicDialog = null;
    /**
     * Set by showAnswer and by the failed-answer branch of showMessage before the answer dialog is
     * shown.
     */
    private boolean answerCorrect = false;
    /**
     * Taken from the Music's music_id in initViews and sent as chapter_id by loadChapter. It stays
     * 0 when the intent carries no Music.
     */
    private long chapterId = 0;
    /**
     * Index into the play service's music list and chapter list. The next-item flows look at
     * position + 1.
     */
    private int position = 0;
    /**
     * Read from the LESSON_ANSWER extra, which defaults to 0 when absent, so the initial 1 never
     * survives initViews. The pay result dialog reads it again to choose which index to play.
     */
    private int actionType = 1;

    /**
     * 启动课程对话框
     */
    public static void start(Context context, Music music, int position, int answer) {
        // The extra keys written here must match the ones initViews reads. The answer argument is
        // stored under LESSON_ANSWER and becomes actionType.
        Intent intent = new Intent(context, GlobalDialogActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Bundle bundle = new Bundle();
        bundle.putParcelable("LESSON_MUSIC_ID", music);
        bundle.putInt("LESSON_POSITION", position);
        bundle.putInt("LESSON_ANSWER", answer);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public GlobalDialogPresenter createPresenter() {
        return new GlobalDialogPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_global_dialog;
    }

    @Override
    public void showErrorView(String error_msg) {

    }

    /**
     * Sends the course id and the price as strings. The presenter returns the music, position and
     * answer to showLessonChapters unchanged, so the result dialog can retry the purchase with the
     * same values.
     */
    private void exchangeCourse(float price, long album_id, Music bean, int position, int answer) {
        showLoadingDialog();
        FormBodys bodys = new FormBodys.Builder()
                .add("course_id", String.valueOf(album_id))
                .add("currency", String.valueOf(price))
                .build();
        //调用专辑交易服务
        presenter.loadLessonChapters(bodys, bean, position, answer);
    }

    @Override
    public void showLessonChapters(int code, ArrayList<LessonChapter> lessonList, Music music, int position, int answer) {
        // Only code 200 counts as success. On success the play service takes the new chapter list
        // when it is not null, then four sticky events tell other screens to refresh their lessons
        // and account info. ChapterLessonEvent is built from the play service's list, so if
        // lessonList was null it carries the chapters that were already there.
        if (code == 200){
            if (lessonList != null) {
                Dapplication.getPlayService().setChapters(lessonList);
            }
            RxBus.getInstance().postSticky(new PlayLessonEvent(lessonList));
            RxBus.getInstance().postSticky(new LessonsBus(lessonList, 1));
            RxBus.getInstance().postSticky(new ChapterLessonEvent(Dapplication.getPlayService().getChapters()));
            RxBus.getInstance().postSticky(new MyInfoEvent());
            showPayStateDialog(true, music, position, answer);
        }else {
            //提示失败
            showPayStateDialog(false, music, position, answer);
        }
    }


    @Override
    protected void initStatusBar() {
        StatusBarUtils.setStatusBar(this);
        setLightStatusBar(false);
    }


    /**
     * Runs before super.onCreate because on that release the platform checks a translucent
     * activity's orientation inside Activity.onCreate.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // 仅在 Android 8.0 (API 26) 上处理
        if (android.os.Build.VERSION.SDK_INT == android.os.Build.VERSION_CODES.O) {
            disableOrientationFix();
        }
        super.onCreate(savedInstanceState);
    }

    /**
     * Android 8.0 拒绝给透明 Activity 固定方向，这里把方向改回未指定
     */
    private void disableOrientationFix() {
        // Reads Activity's private mActivityInfo field by reflection and sets its
        // screenOrientation to unspecified. Any failure, such as the field not existing, is only
        // printed, and onCreate continues as normal.
        try {
            java.lang.reflect.Field field = android.app.Activity.class.getDeclaredField("mActivityInfo");
            field.setAccessible(true);
            android.content.pm.ActivityInfo info = (android.content.pm.ActivityInfo) field.get(this);
            info.screenOrientation = android.content.pm.ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initViews() {
        Music music = getIntent().getParcelableExtra("LESSON_MUSIC_ID");
        if (music != null) {
            this.chapterId = music.getMusic_id();
        }
        position = getIntent().getIntExtra("LESSON_POSITION", 0);
        actionType = getIntent().getIntExtra("LESSON_ANSWER", 0);
        // Action codes: 1 loads the chapter question, 2 moves to the next track with a points
        // exchange, 3 opens the points exchange for this Music, 5 and 6 open the coin purchase,
        // and any other value, including the default 0, moves to the next lesson.
        if (actionType == 1) {
            //加载章节题目
            loadChapter();
        } else if (actionType == 2) {
            playNextTrack();
        } else if (actionType == 3) {
            showMusicDialog(music, position);
        }else if (actionType == 5){
            // Codes 5 and 6 open the same purchase dialog and pass position as both position and
            // answer. They only differ later, in the pay result dialog, where code 5 plays the
            // item at position.
            showPayDialog(music, position, position);
        }else if (actionType == 6){
            showPayDialog(music, position, position);
        } else {
            playNextLesson();
        }
    }

    @Override
    public void showQuestion(LessonQuestion bean) {
        // Called once the chapter question has loaded; clears the spinner shown by loadChapter.
        dismissLoadingDialog();
        showQuestionDialog(bean);
    }

    @Override
    public void showAnswer(QuestionAnswer bean, String answer) {
        // Clears the answer flag on the item at position in both the music list and the chapter
        // list, then rebroadcasts the chapters so screens that show the lists refresh.
        Dapplication.getPlayService().getMusicList().get(position).setAnswer_falg(0);
        Dapplication.getPlayService().getChapters().get(position).setAnswer_flag(0);
        RxBus.getInstance().postSticky(new PlayLessonEvent(Dapplication.getPlayService().getChapters()));
        RxBus.getInstance().postSticky(new LessonsBus(Dapplication.getPlayService().getChapters(), 0));
        RxBus.getInstance().postSticky(new ChapterLessonEvent(Dapplication.getPlayService().getChapters()));
        String title, content;
        // An anwer_flag of 1 means correct. Example: with a bonus of 5 the message reads as a
        // reward of 5 points and the cached points grow by 5. With a bonus of 0 the encouragement
        // text is used, and adding 0 leaves the points unchanged.
        if (bean.getAnwer_flag() == 1) {
            title = "真厉害，答对了!";
            if (bean.getBonus() > 0) {
                content = "奖励" + bean.getBonus() + "积分";
            } else {
                content = "您真的非常棒,加油";
            }
            Dapplication.getPersonalInfo().setPoints(Dapplication.getPersonalInfo().getPoints() + bean.getBonus());
            RxBus.getInstance().postSticky(new MyInfoEvent());
            answerCorrect = true;
        } else {
            title = "哎呀，答案好像不对呢!";
            // The answer text here is the one the question dialog passed into submitAnswer,
            // carried through the presenter.
            content = "正确答案为:" + "\n" + answer;
            answerCorrect = false;
        }
        showAnswerDialog(title, content, answerCorrect);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Called after a points exchange succeeds. It stores the returned audio address on the item at
     * position; a non-empty address is what playNextTrack and playNextLesson treat as unlocked. It
     * then plays that item, posts ChapterPlayEvent and closes.
     */
    @Override
    public void showLecture(LectureBean bean, int position) {
        dismissLoadingDialog();
        RxBus.getInstance().postSticky(new MyInfoEvent());
        Dapplication.getPlayService().getMusicList().get(position).setAudio_src(bean.getAudios_src());
        //设置播放地址，跳转播放
        Dapplication.getPlayService().playIndex(position);
        RxBus.getInstance().postSticky(new ChapterPlayEvent());
        finish();
    }

    @Override
    public void showMessage(String msg, String flag) {
        dismissLoadingDialog();
        // The flag names the presenter call that failed. A failed answer post shows the
        // wrong-answer dialog with msg as the right answer, a failed question load skips straight
        // to the next lesson, and any other failure only shows a toast and keeps the activity
        // open.
        if (flag.equals("postAnswerQuestion")) {
            answerCorrect = false;
            showAnswerDialog("哎呀，答案好像不对呢!", "正确答案为:" + "\n" + msg, answerCorrect);
        } else if (flag.equals("onQuestionData")) {
            playNextLesson();
        } else {
            showToast(msg);
        }
    }

    /**
     * 提交答案
     */
    private void submitAnswer(long question_id, long option_id, String answer) {
        // The answer text is not sent; it travels to the presenter so it can be shown in the
        // wrong-answer dialog.
        showLoadingDialog();
        FormBodys bodys = new FormBodys.Builder()
                .add("question_id", question_id)
                .add("option_id", option_id)
                .build();
        presenter.postAnswerQuestion(bodys, answer);
    }

    /**
     * 回答问题结果对话框
     */
    private void showAnswerDialog(String title, String content, boolean isCorrect) {
        if (answerDialog == null) {
            answerDialog = new AnswerDialog.Builder(this).setCorrect(isCorrect).setTitle(title).setContent(content).
                    setCancelable(false).setListener(new AnswerDialog.Listener() {
                        @Override
                        public void onNext() {
                            // Depending on the next item, this either plays it and finishes or
                            // opens the purchase dialog; AnswerDialog dismisses itself after this
                            // returns.
                            playNextLesson();
                        }

                        @Override
                        public void onClose() {
                            if (answerDialog != null) {
                                answerDialog.dismiss();
                            }
                            finish();
                        }
                    }).build();
        }
        answerDialog.show();
    }

    /**
     * 问题选择框
     */
    private void showQuestionDialog(LessonQuestion bean) {
        if (questionDialog == null) {
            questionDialog = new QuestionOptionDialog.Builder(this).setQuestion(bean).setCancelable(false).
                    setListener(new QuestionOptionDialog.OnAnswerListener() {
                        @Override
                        public void onAnswer(long question_id, long option_id, String answer) {
                            // The question dialog is not closed here; the result comes back
                            // through showAnswer, or through showMessage on failure.
                            submitAnswer(question_id, option_id, answer);
                        }

                        @Override
                        public void onClose() {
                            if (questionDialog != null) {
                                questionDialog.dismiss();
                            }
                            finish();
                        }
                    }).build();
        }
        questionDialog.show();
    }

    /**
     * 交易对话框
     */
    private void showPayDialog(Music music, int position, int answer) {
        if (payDialog == null) {
            // Built on the activity ActivityStack reports as top, not on this. The music, position
            // and answer captured at first build are the ones every later onBuy uses.
            payDialog = new PayDialog.Builder(ActivityStack.getInstance().getTopActivity())
                    .setTitle(music.getTitle()).setAlbumId(music.getAlbumId()).setImageUrl(music.getImage_src())
                    .setTeacher(music.getArtist()).setPrice(music.getCurrency()).setCancelable(false)
                    .setListener(new PayDialog.Listener() {
                        @Override
                        public void onBuy(float price, long album_id) {
                            exchangeCourse(price, album_id, music, position, answer);
                        }

                        @Override
                        public void onClose() {
                            if (payDialog != null) {
                                payDialog.dismiss();
                            }

                            // Posts LessonPositionEvent before finishing when the user backs out
                            // of the purchase.
                            RxBus.getInstance().postSticky(new LessonPositionEvent());
                            finish();
                        }
                    }).build();
        }
        payDialog.show();
    }

    /**
     * 交易结果对话框
     */
    private void showPayStateDialog(boolean success, Music music, int position, int answer) {
        // Rebuilt for each result because the success flag is fixed at build time and decides the
        // dialog's texts; the previous one is dismissed first.
        if (payStateDialog != null) {
            payStateDialog.dismiss();
            payStateDialog = null;
        }
        if (payStateDialog == null) {
            payStateDialog = new PayStateDialog.Builder(ActivityStack.getInstance().getTopActivity())
                    .setSuccess(success).setCancelable(false).setListener(new PayStateDialog.Listener() {
                        @Override
                        public void onResult(boolean success) {
                            // On success, code 5 plays the purchased item at position, and other
                            // codes replay the play service's current index; either way the
                            // activity closes. On failure the purchase dialog opens again, and
                            // since payDialog is reused it keeps the title and price from its
                            // first build.
                            if (success) {
                                if (actionType == 5){
                                    Dapplication.getPlayService().playIndex(position);
                                }else {
                                    Dapplication.getPlayService().playIndex(Dapplication.getPlayService().getCurrentIndex());
                                }
                                finish();
                            } else {
                                showPayDialog(music, position, answer);
                            }
                        }

                        @Override
                        public void onClose() {
                            if (payStateDialog != null) {
                                payStateDialog.dismiss();
                            }
                            // Posts the same LessonPositionEvent as closing the purchase dialog,
                            // then finishes.
                            RxBus.getInstance().postSticky(new LessonPositionEvent());
                            finish();
                        }
                    }).build();
        }
        payStateDialog.show();
    }

    /**
     * 积分兑换音频弹窗
     */
    private void showMusicDialog(Music music, int position) {
        if (musicDialog == null) {
            // onExchange starts reportBonus and then dismisses this dialog. The activity stays
            // open until showLecture finishes it.
            musicDialog = new PayLessonDialog.PayLessonBuilder(ActivityStack.getInstance().getTopActivity())
                    .setTitle(music.getTitle())
                    .setLessonId(music.getMusic_id())
                    .setImageUrl(music.getImage_src())
                    .setTeacher(music.getArtist())
                    .setPoints(music.getBonus())
                    .setCancelable(false)
                    .setListener(new PayLessonDialog.OnPayListener() {
                        @Override
                        public void onExchange(int points, long lessonId) {
                            reportBonus(points, lessonId, position);
                            if (musicDialog != null) {
                                musicDialog.dismiss();
                            }
                        }

                        @Override
                        public void onClose() {
                            if (musicDialog != null) {
                                musicDialog.dismiss();
                            }
                            finish();
                        }
                    })
                    .create();
        }
        musicDialog.show();
    }

    /**
     * 积分音频兑换
     */
    private void reportBonus(int points, long album_id, int position) {
        // album_id is the music_id the exchange dialog was built with, sent as course_id together
        // with the points. The presenter answers through showLecture with the same position.
        showLoadingDialog();
        FormBodys forms = new FormBodys.Builder()
                .add("course_id", album_id)
                .add("bonus", points)
                .build();
        //调用音频积分音频兑换服务
        presenter.loadLecture(forms, position);
    }

    /**
     * 加载章节题目
     */
    private void loadChapter() {
        // Sends chapter_id. The question arrives in showQuestion; a failure reported with flag
        // onQuestionData skips to the next lesson.
        showLoadingDialog();
        Map<String, Object> params = new HashMap<>();
        params.put("chapter_id", chapterId);
        presenter.loadLessonQuestion(params);
    }


    /**
     * 播放下一首音频，未解锁时弹出积分兑换框
     */
    private void playNextTrack() {
        // Example: with 4 items and position 2, item 3 is checked. An empty audio address means it
        // is locked, so the points dialog opens for it with index 3; otherwise it plays and the
        // activity closes. At position 3, the last index, there is no next item and the activity
        // just closes.
        if (position < Dapplication.getPlayService().getMusicList().size() - 1) {
            if (TextUtils.isEmpty(Dapplication.getPlayService().getMusicList().get(position + 1).getAudio_src())) {
                showMusicDialog(Dapplication.getPlayService().getMusicList().get(position + 1), position + 1);
            } else {
                Dapplication.getPlayService().playIndex(position + 1);
                finish();
            }
        }else {
            finish();
        }
    }

    /**
     * 播放下一首音频，未解锁时弹出课程币兑换框
     */
    private void playNextLesson() {
        if (position < Dapplication.getPlayService().getMusicList().size() - 1) {
            if (TextUtils.isEmpty(Dapplication.getPlayService().getMusicList().get(position + 1).getAudio_src())) {
                // Same check as playNextTrack, but a locked item opens the coin purchase. position
                // + 1 goes in as the position and the current position as the answer.
                showPayDialog(Dapplication.getPlayService().getMusicList().get(position + 1), position + 1, position);
            } else {
                Dapplication.getPlayService().playIndex(position + 1);
                finish();
            }
        } else {
            finish();
        }
    }

}
