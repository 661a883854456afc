/*
 * Shows one lecture's details and plays its audio through the shared play service from
 * Dapplication.obtainPlayService(). initViews reads the course id and an optional course list from
 * the intent, builds the points and share helpers, subscribes to bus events and asks the presenter
 * for the detail. The LectureView callbacks store the answer in currentLecture and redraw the
 * views from it. PlayerCallback methods keep the seek bar, elapsed label and play button in step
 * with the service, and onMusicChanged reloads the detail when the service moves to another
 * course. Lectures with charging mode 2 outside their free window open an exchange dialog, and its
 * request goes back through the presenter.
 */
package com.norvoria.motherandbaby.module.tools.lecture.activity;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import butterknife.BindView;
import butterknife.OnClick;

import com.calvatra.framlib.base.BaseActivity;
import com.calvatra.framlib.baseapp.ActivityStack;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.calvatra.framlib.commonutils.image.ImageLoader;
import com.calvatra.framlib.util.CallLinkWebViewClient;
import com.calvatra.framlib.commonwidget.FlowLayout;
import com.calvatra.framlib.commonwidget.MyWebView;
import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.calvatra.framlib.commonwidget.SafeClickListener;
import com.calvatra.framlib.commonwidget.throttle.ClickThrottle;
import com.calvatra.framlib.util.AppTimeInfo;
import com.calvatra.framlib.util.HtmlUtils;
import com.calvatra.framlib.util.LogUtils;
import com.calvatra.framlib.util.bus.RxBus;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.norvoria.motherandbaby.AppConstants;
import com.norvoria.motherandbaby.Dapplication;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.contract.LectureView;
import com.norvoria.motherandbaby.entity.event.ChapterPlayEvent;
import com.norvoria.motherandbaby.entity.event.MyInfoEvent;
import com.norvoria.motherandbaby.entity.lecture.LectureBean;
import com.norvoria.motherandbaby.entity.lecture.LectureShareEvent;
import com.norvoria.motherandbaby.entity.lecture.LectureSubEvent;
import com.norvoria.motherandbaby.entity.lecture.LetureTeacher;
import com.norvoria.motherandbaby.entity.lecture.PointData;
import com.norvoria.motherandbaby.entity.music.Music;
import com.norvoria.motherandbaby.lecture.tags.LectureTagViews;
import com.norvoria.motherandbaby.lecture.tags.PayLessonDialog;
import com.norvoria.motherandbaby.music.service.PlayerCallback;
import com.norvoria.motherandbaby.presenter.LectureDetailPresenter;
import com.norvoria.motherandbaby.share.WebProgressClient;
import com.norvoria.motherandbaby.share3.ShareController;
import com.norvoria.motherandbaby.text.TextHelper;
import com.norvoria.motherandbaby.util.RewardPointUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 微课详情
 */
@RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
public class LectureDetailActivity extends BaseActivity<LectureDetailPresenter> implements SeekBar.OnSeekBarChangeListener, PlayerCallback, WebProgressClient.ProgressListener, LectureView {


    /**
     * ButterKnife injects each of these fields from the layout id in its annotation, so they stay
     * null until binding has run for this activity.
     */
    @BindView(R.id.ntb_lectrue_detail)
    NormalTitleBar ntb_lectrue_detail;
    @BindView(R.id.srl_lectrue_detail)
    SmartRefreshLayout srl_lectrue_detail;
    @BindView(R.id.img_lectrue_list_head)
    ImageView img_lectrue_list_head;
    @BindView(R.id.tv_lectrue_title)
    TextView tv_lectrue_title;
    @BindView(R.id.tv_learning_num)
    TextView tv_learning_num;
    @BindView(R.id.tv_subscribe_num)
    TextView tv_subscribe_num;
    @BindView(R.id.tv_lectrue_content)
    TextView tv_lectrue_content;
    @BindView(R.id.fl_lectrue_detail)
    FlowLayout fl_lectrue_detail;
    @BindView(R.id.img_lecturer_pic)
    ImageView img_lecturer_pic;
    @BindView(R.id.img_lecturer_name)
    TextView img_lecturer_name;
    @BindView(R.id.img_more_lectrue)
    TextView img_more_lectrue;
    @BindView(R.id.tv_lectrus_introduce)
    TextView tv_lectrus_introduce;
    @BindView(R.id.img_lectrue_comment)
    ImageView img_lectrue_comment;
    @BindView(R.id.tv_lectrue_comment)
    TextView tv_lectrue_comment;
    @BindView(R.id.img_lectrue_share)
    ImageView img_lectrue_share;
    @BindView(R.id.tv_lectrue_share)
    TextView tv_lectrue_share;
    @BindView(R.id.img_points_reward)
    ImageView img_points_reward;
    @BindView(R.id.tv_points_reward)
    TextView tv_points_reward;
    /**
     * Elapsed-time label: bindPlayerState resets it, onPlaybackProgress rewrites it at most once a
     * second, and onStopTrackingTouch sets it after a seek.
     */
    @BindView(R.id.music_duration_played)
    TextView voice_duration_played;
    /**
     * Progress and max are in milliseconds, so the service position can be passed to setProgress
     * and back to seekTo without conversion.
     */
    @BindView(R.id.play_seek)
    SeekBar mplay_seek;
    @BindView(R.id.tv_useful_num)
    TextView tv_useful_num;
    @BindView(R.id.tv_useful_lectrue)
    TextView tv_useful_lectrue;
    @BindView(R.id.tv_ignore_lectrue)
    TextView tv_ignore_lectrue;
    @BindView(R.id.tv_useful_show)
    TextView tv_useful_show;
    @BindView(R.id.music_duration)
    TextView music_duration;
    @BindView(R.id.playing_play)
    ImageView playing_play;

    /**
     * Bottom action button; bindLectureDetails and the countdown timer set its text, background
     * and enabled state, and only in the exchange state can a click reach showRewardDialog.
     */
    @BindView(R.id.tv_bottom_show_data)
    TextView tv_bottom_show_data;
    /**
     * Holds the course description HTML; initWebView configures it and onPause, onResume and
     * onDestroy forward the lifecycle to it.
     */
    @BindView(R.id.web_lecturer_desc)
    MyWebView web_lecturer_desc;

    /**
     * Bottom sheet for choosing a points reward, built once in initViews; a selection flows
     * through onRewardSelected into rewardPoints.
     */
    private BottomSheetDialog pointsDialog;

    private ShareController shareHelper;
    /**
     * Cached exchange dialog, rebuilt only when rewardDialogCourseId no longer matches the lecture
     * passed to showRewardDialog.
     */
    private PayLessonDialog rewardDialog;
    private long rewardDialogCourseId;
    /**
     * Timer for the free window of a charging-mode-2 lecture; at most one runs, because
     * bindLectureDetails cancels the previous one and onDestroy cancels the last.
     */
    private CountDownTimer countDownTimer;
    /**
     * Id of the course on screen; it starts from the intent extra (0 when absent) and
     * onMusicChanged moves it to the service's current track.
     */
    private long courseId = 0;
    private LectureBean currentLecture = null; // 当前播放课程
    private LetureTeacher currentTeacher = null;
    /**
     * Reward choices shown in pointsDialog, taken from PointData.getPointsData() when the field is
     * initialised.
     */
    private List<PointData> pointsData = PointData.getPointsData();
    /**
     * Course list from the intent, or null; when present togglePlay hands the whole list to the
     * service so playback can move between courses.
     */
    private ArrayList<LectureBean> lectureList = null;
    /**
     * Playback position, in milliseconds, at which the elapsed label was last rewritten;
     * onPlaybackProgress rewrites it only once the position is 1000 ms or more past this.
     */
    private int lastPlayedPosition;

    /**
     * 绑定播放进度
     */
    private void bindPlayerState(LectureBean lectureBean) {
        // A null lecture leaves every view as it was.
        if (lectureBean == null) return;
        // The bar is set from the service position only when the service is non-null, reports both
        // isPreparing() and isPlaying(), and its current track id equals this lecture's course id;
        // every other case puts the bar at 0.
        if (!(Dapplication.obtainPlayService() == null || !Dapplication.obtainPlayService().isPreparing() || !Dapplication.obtainPlayService().isPlaying())) {
            if (Dapplication.obtainPlayService().getCurrentMusic().getMusic_id() == lectureBean.getCourse_id()) {
                // Registering here makes the service's progress and state callbacks reach this
                // activity for the matching track.
                Dapplication.obtainPlayService().setCallback(this);
                mplay_seek.setProgress((int) Dapplication.obtainPlayService().getPlaybackPosition());
            } else {
                mplay_seek.setProgress(0);
            }
        } else {
            mplay_seek.setProgress(0);
        }
        // Titles longer than six characters become their first five plus "...": a 14-character
        // title shows 5 characters and the dots, while a 6-character title is shown whole.
        if (!TextUtils.isEmpty(lectureBean.getTitle()) && lectureBean.getTitle().length() > 6) {
            ntb_lectrue_detail.setTitleText(lectureBean.getTitle().substring(0, 5) + "...");
        } else {
            ntb_lectrue_detail.setTitleText(lectureBean.getTitle());
        }
        mplay_seek.setSecondaryProgress(0);
        // Duration is in seconds while the seek bar works in milliseconds, so a 90 s lecture gets
        // a max of 90000. onPlaybackProgress and onStopTrackingTouch use the same millisecond scale.
        mplay_seek.setMax((int) lectureBean.getDuration() * 1000);
        // With the baseline at 0, the first progress report of 1000 ms or more rewrites the
        // elapsed label.
        lastPlayedPosition = 0;
        voice_duration_played.setText(R.string.play_time_start);
        // Duration is multiplied as a long, so a 90 s lecture is formatted from 90000 ms.
        music_duration.setText(AppTimeInfo.formatDuration(lectureBean.getDuration() * 1000L));
        // The play button shows as active only while the service is playing or preparing a track
        // whose id equals courseId; any other track or an idle service shows it inactive.
        if (Dapplication.obtainPlayService().isPlaying() || Dapplication.obtainPlayService().isPreparing()) {
            if (Dapplication.obtainPlayService().getCurrentMusic().getMusic_id() == courseId) {
                playing_play.setSelected(true);
            } else {
                playing_play.setSelected(false);
            }
        } else {
            playing_play.setSelected(false);
        }
        // The same drawable serves as placeholder and error image while the header loads.
        ImageLoader.loadBitmapImage(img_lectrue_list_head, lectureBean.getImages_src(),
                R.drawable.icon_lecture_head_bg, R.drawable.icon_lecture_head_bg);
    }

    /**
     * Sends the points spent and the course to presenter.buyLecture; the redeemed lecture comes
     * back through showLecture.
     */
    private void requestBonusExchange(int bonus, long courseId) {
        showLoadingDialog();
        FormBodys body = new FormBodys.Builder()
                .add("course_id", courseId)
                .add("bonus", bonus)
                .build();
        presenter.buyLecture(body);
    }

    /**
     * 处理播放按钮点击
     */
    private void togglePlay() {
        // Local copy of currentLecture, used only by the single-course branch below.
        LectureBean lectrue = currentLecture;
        // Set before any play, pause or index change so that the resulting callbacks reach this
        // activity.
        Dapplication.obtainPlayService().setCallback(this);
        Music music = Dapplication.obtainPlayService().getCurrentMusic();
        // 如果当前已经在播放这个课程，切换暂停/播放
        if (music != null && music.getMusic_id() == courseId) {
            Dapplication.obtainPlayService().togglePlayPause();
            playing_play.setSelected(Dapplication.obtainPlayService().isPlaying());
            return;
        }
        // 如果有课程列表，设置列表并播放
        if (lectureList != null && lectureList.size() > 0) {
            // Position of courseId in the list, used directly as the index into lectureList and
            // for playIndex.
            int start = com.norvoria.motherandbaby.lecture.tags.LectureTagViews.indexOfCourse(lectureList, courseId);
            // A buy_flag of 1 means the course is redeemed, so the whole list is queued and played
            // from that position.
            if (lectureList.get(start).getBuy_flag() == 1) {
                Dapplication.obtainPlayService().setLectures(lectureList);
                Dapplication.obtainPlayService().playIndex(start);
            } else {
                // 检查课程状态
                if (lectureList.get(start).getCharging_mode() == 2) {
                    // Times are in seconds. A free window needs start_time > 0 and start_time <=
                    // now <= end_time: with start 1000, end 2000 and now 1500 the course plays,
                    // and with now 2500 the exchange dialog opens instead.
                    if (!(lectureList.get(start).getStart_time() > 0 && lectureList.get(start).getStart_time() <= (System.currentTimeMillis() / 1000)
                            && lectureList.get(start).getEnd_time() >= (System.currentTimeMillis() / 1000))) {
                        showRewardDialog(lectureList.get(start));
                        return;
                    }
                }
                // Reached for courses in any mode other than 2 and for mode 2 inside its free
                // window.
                Dapplication.obtainPlayService().setLectures(lectureList);
                Dapplication.obtainPlayService().playIndex(start);
            }
        } else {
            // 单课程播放
            if (lectrue.getBuy_flag() == 1) {
                // Without a list, only the current lecture is queued, with the same redeemed and
                // free-window checks as the list branch.
                playSingleLecture(lectrue);
            } else {
                if (lectrue.getCharging_mode() == 2) {
                    if (!(lectrue.getStart_time() > 0 && lectrue.getStart_time() <= (System.currentTimeMillis() / 1000)
                            && lectrue.getEnd_time() >= (System.currentTimeMillis() / 1000))) {
                        showRewardDialog(lectrue);
                        return;
                    }
                }
                playSingleLecture(lectrue);
            }
        }
    }

    /**
     * 打赏积分
     *
     * @param reward 积分
     */
    private void rewardPoints(int reward) {
        // Sends type 1, the course and the chosen points to presenter.rewardLecture; success
        // arrives in showLecturePair, which closes the points sheet and raises the counter.
        showLoadingDialog();
        FormBodys body = new FormBodys.Builder()
                .add("type", 1)
                .add("course_id", courseId)
                .add("reward_point", reward)
                .build();
        presenter.rewardLecture(body);
    }

    /**
     * praiseFlag is 0 for "not useful" and 1 for "useful"; it goes to the presenter beside the
     * body so showLectureStatus receives the same flag back.
     */
    private void praiseLecture(int praiseFlag) {
        showLoadingDialog();
        FormBodys body = new FormBodys.Builder()
                .add("praise_flag", praiseFlag)
                .add("course_id", courseId)
                .build();
        presenter.praise(body, praiseFlag);
    }

    /**
     * 设置订阅
     */
    private void subscribeLecture(int isSubscribed) {
        // isSubscribed is the flag being requested, 1 to subscribe and 0 to unsubscribe;
        // showFavoriteResult flips the local flag once the call succeeds.
        showLoadingDialog();
        FormBodys body = new FormBodys.Builder()
                .add("type", 1)
                .add("subscription_flag", isSubscribed)
                .add("course_id", courseId)
                .build();
        presenter.favorite(body);
    }

    /**
     * 初始化WebView设置
     */
    private void initWebView() {
        // From Android P onward, WebView data directories can't be shared between processes, so
        // any process other than the main package process gets its own directory suffix, named
        // after the process.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = getCurrentProcessName(context);
            if (!context.getPackageName().equals(processName)) {
                WebView.setDataDirectorySuffix(processName);
            }
        }
        // Page navigation inside the description goes through CallLinkWebViewClient, which
        // receives this activity along with the web view.
        web_lecturer_desc.setWebViewClient(new CallLinkWebViewClient(web_lecturer_desc, this));
        WebSettings webSettings = web_lecturer_desc.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowContentAccess(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setSavePassword(false);
        webSettings.setSaveFormData(false);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        // The cache is cleared and then disabled, so every description load comes from the HTML
        // passed in rather than stored content.
        web_lecturer_desc.clearCache(true);
        web_lecturer_desc.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        web_lecturer_desc.getSettings().setDomStorageEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 允许加载混合内容
            web_lecturer_desc.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
    }

    private void showRewardDialog(LectureBean lectrue) {
        // The dialog is built on the first call and again whenever the lecture changes. Its title,
        // id, teacher and points come from the lecture it was built for.
        if (null == rewardDialog || rewardDialogCourseId != lectrue.getCourse_id()) {
            rewardDialogCourseId = lectrue.getCourse_id();
            // The dialog is built on whichever activity ActivityStack reports as top, rather than
            // on this activity directly.
            rewardDialog = new PayLessonDialog.PayLessonBuilder(ActivityStack.getInstance().getTopActivity())
                    .setTitle(lectrue.getTitle())
                    .setLessonId(lectrue.getCourse_id())
                    .setImageUrl(lectrue.getImages_src())
                    .setTeacher(lectrue.getTeacher() != null ? lectrue.getTeacher().getName() : "张老师")
                    .setPoints(lectrue.getBonus())
                    .setCancelable(false)
                    .setListener(new PayLessonDialog.OnPayListener() {
                        // Points and course id come from the dialog, so the exchange request uses
                        // the values it was built with.
                        @Override
                        public void onExchange(int points, long courseId) {
                            requestBonusExchange(points, courseId);
                            // Null check guards against the listener firing after the field has
                            // been cleared.
                            if (null != rewardDialog) {
                                rewardDialog.dismiss();
                            }
                        }

                        @Override
                        public void onClose() {
                            if (null != rewardDialog) {
                                rewardDialog.dismiss();
                            }
                        }
                    })
                    .create();
        }
        // Shown on every call, whether the dialog was just built or reused for the same course.
        rewardDialog.show();
    }

    /**
     * Wraps one lecture in a new list so the service can play it as a queue of one.
     */
    private void playSingleLecture(LectureBean lectrue) {
        List<LectureBean> dataList = new ArrayList<>();
        dataList.add(lectrue);
        Dapplication.obtainPlayService().setLectures(dataList);
        // The list holds exactly the one lecture just added, so playIndex(0) runs every time.
        if (dataList.size() > 0) {
            Dapplication.obtainPlayService().playIndex(0);
        }
    }

    private void loadLectureDetail() {
        // The detail request carries only course_id; it is sent at start, on retry and whenever
        // onMusicChanged moves courseId to another track.
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("course_id", courseId);
        presenter.loadLecturerDetail(parameters);
    }

    private void showTeacher(LetureTeacher teacher) {
        // Round avatar with a default portrait drawable while it loads or when it can't be loaded.
        ImageLoader.loadCircleImageWithSize(img_lecturer_pic, teacher.getImages_src(), R.drawable.touxiang);
        img_lecturer_name.setText(teacher.getName());
        // The label appends the teacher's course count, e.g. a count of 8 gives "TA的更多微课(8)".
        img_more_lectrue.setText("TA的更多微课(" + teacher.getCourse_count() + ")");
        tv_lectrus_introduce.setText(teacher.getIntroduction());
    }

    private void bindLectureDetails(LectureBean lectrueB) {

        // Keeps the teacher for the click handler, which opens the teacher page only when this is
        // non-null.
        if (null != lectrueB) currentTeacher = lectrueB.getTeacher();
        bindPlayerState(lectrueB);
        ImageLoader.loadBitmapImage(img_lectrue_list_head, lectrueB.getImages_src(),
                R.drawable.icon_lecture_head_bg, R.drawable.icon_lecture_head_bg);
        // Praise flag 2 shows both rating buttons and hides the "useful" marker; flag 1 hides the
        // buttons and shows the marker; any other value hides all three.
        tv_useful_lectrue.setVisibility(lectrueB.getPraise_flag() == 2 ? View.VISIBLE : View.GONE);
        tv_ignore_lectrue.setVisibility(lectrueB.getPraise_flag() == 2 ? View.VISIBLE : View.GONE);
        tv_useful_show.setVisibility(lectrueB.getPraise_flag() == 1 ? View.VISIBLE : View.GONE);
        // 设置数据到UI
        tv_lectrue_title.setText(lectrueB.getTitle());
        if (!TextUtils.isEmpty(lectrueB.getCourse_description())) {
            // The description is formatted by HtmlUtils and loaded with a null base URL; an empty
            // description leaves the previous page in place.
            web_lecturer_desc.loadDataWithBaseURL(null, HtmlUtils.formatHtml(lectrueB.getCourse_description()), "text/html", "utf-8", null);
            web_lecturer_desc.getSettings().setJavaScriptEnabled(true);
        }
        // Counts go through formatWanDecimal before the suffix text is appended.
        tv_learning_num.setText(RewardPointUtils.formatWanDecimal(lectrueB.getView_count()) + "人已学习");
        tv_subscribe_num.setText(RewardPointUtils.formatWanDecimal(lectrueB.getSubscription_count()) + "人订阅");
        tv_useful_num.setText(RewardPointUtils.formatWanDecimal(lectrueB.getPraise_count()) + "人觉得有用");
        // 显示标签
        LectureTagViews.addLabelTags(this, fl_lectrue_detail, lectrueB.getTag());
        if (null != lectrueB.getTeacher()) showTeacher(lectrueB.getTeacher());
        // These counters and the buy state read currentLecture rather than the argument; every
        // caller in this class sets currentLecture to the same bean before calling, and
        // onMusicChanged passes currentLecture itself.
        tv_lectrue_comment.setText("评论" + RewardPointUtils.formatWanDecimal(currentLecture.getComment_count()));
        tv_lectrue_share.setText("分享" + RewardPointUtils.formatWanDecimal(currentLecture.getShare_count()));
        tv_points_reward.setText("打赏" + RewardPointUtils.formatWanDecimal(currentLecture.getReward_count()));
        // The right title of the title bar toggles between the subscribed and subscribe labels,
        // and its click in initViews asks for the opposite flag.
        ntb_lectrue_detail.setRightTitle(lectrueB.getSubscription_flag() == 1 ? "已订阅" : "订阅");
        ntb_lectrue_detail.setRightTitleVisibility(true);
        // Bottom button states: redeemed is disabled; mode 2 inside its window runs a disabled
        // countdown; mode 2 outside the window offers an exchange for the bonus points; any other
        // mode shows a disabled free-listen label.
        if (currentLecture.getBuy_flag() == 1) {
            tv_bottom_show_data.setText("已兑换");
            tv_bottom_show_data.setBackgroundResource(R.drawable.shap_btn_c4c4c4_40);
            tv_bottom_show_data.setEnabled(false);
        } else {
            if (currentLecture.getCharging_mode() == 2) {
                if (currentLecture.getStart_time() > 0 && currentLecture.getStart_time() <= (System.currentTimeMillis() / 1000)
                        && currentLecture.getEnd_time() >= (System.currentTimeMillis() / 1000)) {
                    // end_time is in seconds. With end_time 2000 and a clock of 1,500,000 ms, the
                    // delta is 500,000 ms and the timer ticks about 500 times, once a second.
                    long endTimeMs = currentLecture.getEnd_time() * 1000L;
                    long delta = endTimeMs - System.currentTimeMillis();
                    // Cancelling the old timer keeps two timers from writing to the same button
                    // after a rebind.
                    if (null != countDownTimer) {
                        countDownTimer.cancel();
                    }
                    countDownTimer = new CountDownTimer(delta, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            // The view is null-checked because ticks keep arriving on their
                            // schedule until the timer is cancelled.
                            if (null != tv_bottom_show_data) {
                                String countdown = AppTimeInfo.formatCountdown((int) millisUntilFinished);
                                tv_bottom_show_data.setText("剩余" + countdown + "\n限时免费");
                                tv_bottom_show_data.setBackgroundResource(R.drawable.shap_btn_c4c4c4_40);
                                tv_bottom_show_data.setEnabled(false);
                            }

                        }

                        @Override
                        public void onFinish() {
                            // When the window closes, the button switches to the paid exchange
                            // state without a reload.
                            tv_bottom_show_data.setText(currentLecture.getBonus() + "积分\n立即兑换");
                            tv_bottom_show_data.setBackgroundResource(R.drawable.shap_btn_cm_r40);
                            tv_bottom_show_data.setEnabled(true);
                        }
                    }.start();
                } else {
                    tv_bottom_show_data.setText(currentLecture.getBonus() + "积分\n立即兑换");
                    tv_bottom_show_data.setBackgroundResource(R.drawable.shap_btn_cm_r40);
                    tv_bottom_show_data.setEnabled(true);
                }
            } else {
                tv_bottom_show_data.setText("免费收听");
                tv_bottom_show_data.setBackgroundResource(R.drawable.shap_btn_c4c4c4_40);
                tv_bottom_show_data.setEnabled(false);
            }
        }
    }

    @OnClick({R.id.ll_lectrue_comment, R.id.ll_lectrue_share, R.id.ll_points_reward,
            R.id.playing_play,
            R.id.img_lecturer_pic, R.id.img_lecturer_name, R.id.tv_lectrus_introduce, R.id.img_more_lectrue,
            R.id.tv_bottom_show_data, R.id.tv_ignore_lectrue, R.id.tv_useful_lectrue})
    public void onClick(View v) {
        // Repeated taps on the same view id within ClickThrottle's interval are dropped before any
        // action runs.
        if (ClickThrottle.isRapidCall(v.getId())) return;
        switch (v.getId()) {
            case R.id.img_lecturer_pic:
            case R.id.img_lecturer_name:
            case R.id.img_more_lectrue:
            case R.id.tv_lectrus_introduce:
                // 跳转到老师详情
                if (null == currentTeacher) return;
                Bundle bundle = new Bundle();
                bundle.putLong("INP_TEACHER_ID", currentTeacher.getTeacher_id());
                openActivity(FamousDetailActivity.class, bundle);
                break;
            case R.id.ll_lectrue_comment:
                // 跳转到评论页
                Bundle commBundle = new Bundle();
                commBundle.putInt("INP_DISCUSS_DETAIL_TYPE", 1);
                // The comment page receives type 1 and the current lecture as a Parcelable.
                commBundle.putParcelable("INP_DISCUSS_DETAIL_DATA", currentLecture);
                openActivity(DiscussDetailActivity.class, commBundle);
                break;
            case R.id.ll_lectrue_share:
                if (null != currentLecture) {
                    // The share URL puts course id and teacher id after LECTURE_SHARE_URL: course
                    // 12 with teacher 5 gives "...course_id=12&teacher_id=5", and a lecture
                    // without a teacher ends with "teacher_id=".
                    shareHelper.showLectureShareMenu(contentView,
                            currentLecture.getImages_src(),
                            currentLecture.getTitle(),
                            TextHelper.stripHtml(currentLecture.getCourse_description()),
                            AppConstants.LECTURE_SHARE_URL + "course_id=" + currentLecture.getCourse_id() + "&teacher_id="+(currentLecture.getTeacher() != null ? String.valueOf(currentLecture.getTeacher().getTeacher_id()) : ""),
                            "",
                            3,
                            currentLecture.getCourse_id(), 1
                    );
                } else {
                    showToast("没有数据好分享");
                }
                break;
            case R.id.ll_points_reward:
                // Opens the reward sheet built in initViews.
                if (null != pointsDialog) pointsDialog.show();
                break;
            case R.id.playing_play:
                togglePlay();
                break;
            case R.id.tv_ignore_lectrue:
                // 没用
                praiseLecture(0);
                break;
            case R.id.tv_useful_lectrue:
                // 有用
                praiseLecture(1);
                break;
            case R.id.tv_bottom_show_data:
                // The button is enabled only in the exchange state, so this opens the exchange
                // dialog for the lecture on screen.
                showRewardDialog(currentLecture);
                break;
        }
    }

    @Override
    public void initViews() {
        // A missing extra leaves courseId at 0.
        courseId = getIntent().getLongExtra("INP_COURSE_ID", 0);
        // A null list sends togglePlay to the single-course path.
        lectureList = getIntent().getParcelableArrayListExtra("INP_COURSE_LIST");
        pointsDialog = RewardPointUtils.createRewardDialog(context, pointsData, new RewardPointUtils.OnPointSelectedListener() {
            @Override
            public void onPointSelected(int reward) {
                onRewardSelected(reward);
            }
        });
        shareHelper = new ShareController(this);
        ntb_lectrue_detail.setOnBackListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                finish();
            }
        });
        ntb_lectrue_detail.setTitleText("课程名称");
        ntb_lectrue_detail.setOnRightTextListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                // Requests the opposite of the current subscription flag: 1 becomes 0, and any
                // other value becomes 1.
                subscribeLecture(currentLecture.getSubscription_flag() == 1 ? 0 : 1);
            }
        });
        // The refresh layout only hosts the loading, empty and error pages, so pull-to-refresh and
        // load-more are turned off.
        srl_lectrue_detail.setEnableRefresh(false);
        srl_lectrue_detail.setEnableLoadMore(false);
        mplay_seek.setOnSeekBarChangeListener(this);
        // Chapter-play and share events from the bus update the buttons and counters; the
        // subscriptions are passed to addDisposable with the rest of the activity's subscriptions.
        addDisposable(RxBus.getInstance().toStickyObservable(ChapterPlayEvent.class).subscribe(
                event -> onChapterPlay(event)
        ));
        addDisposable(RxBus.getInstance().toStickyObservable(LectureShareEvent.class).subscribe(
                event -> onShareEvent(event)
        ));
        // The loading page is registered on the refresh layout and shown before the detail request
        // goes out.
        setLoadSir(srl_lectrue_detail);
        showLoading();
        loadLectureDetail();
        initWebView();
    }

    @Override
    protected void onRetry() {
        // A retry repeats the detail request and the web view setup from initViews.
        super.onRetry();
        loadLectureDetail();
        initWebView();
    }

    /**
     * 打赏成功回调
     */
    @Override
    public void showLecturePair(String response, String message) {
        // The reward sheet is closed only if it is still showing.
        if (null != pointsDialog && pointsDialog.isShowing()) {
            pointsDialog.dismiss();
        }
        showToast(message);
        dismissLoadingDialog();
        // The reward counter is raised by one locally instead of reloading the detail.
        currentLecture.setReward_count(currentLecture.getReward_count() + 1);
        tv_points_reward.setText("打赏" + RewardPointUtils.formatWanDecimal(currentLecture.getReward_count()));
        RxBus.getInstance().post(new MyInfoEvent());//刷新我的信息
    }

    @Override
    public void showLecture(LectureBean response) {
        // Called after a successful exchange; the bus events ask other screens to refresh
        // subscriptions and user info.
        dismissLoadingDialog();
        RxBus.getInstance().post(new LectureSubEvent());
        RxBus.getInstance().post(new MyInfoEvent());
        // 兑换成功
        if (lectureList != null) {
            // 替换列表中对应的课程
            for (int i = 0; i < lectureList.size(); i++) {
                if (response.getCourse_id() == lectureList.get(i).getCourse_id()) {
                    lectureList.remove(i);
                    lectureList.add(i, response);
                    break;
                }
            }
            // With a list the service receives the updated list through loadLectures; without one
            // it gets a new one-item queue through setLectures.
            Dapplication.obtainPlayService().loadLectures(lectureList);
        } else {
            List<LectureBean> dataList = new ArrayList<>();
            dataList.add(response);
            Dapplication.obtainPlayService().setLectures(dataList);
        }
        playing_play.setSelected(true);
        // 刷新当前课程
        currentLecture = response;
        bindLectureDetails(response);
    }

    @Override
    public void onMusicChanged(Music music) {
        // Track changes are ignored until a detail has loaded.
        if (currentLecture != null) {
            // The same course only refreshes the views from the stored lecture.
            if (music.getMusic_id() == courseId) {
                bindLectureDetails(currentLecture);
                return;
            }
            // 切换到其他课程时重新加载详情
            courseId = music.getMusic_id();
            loadLectureDetail();
        }
    }

    @Override
    @SuppressLint("NewApi")
    public void showLectureUpdate(LectureBean data) {
        // The field is cleared on a null answer as well, and the empty page is shown.
        this.currentLecture = data;
        if (data == null) {
            showEmpty();
        } else {
            showContent();
            bindLectureDetails(data);
        }
    }

    @Override
    public void showErrorView(String msg) {
        showErrorPage(msg);
    }

    @Override
    public void onStarted() {
        // 播放开始的UI更新
        if (null != playing_play) playing_play.setSelected(true);
    }

    @Override
    public void onProgress(int position) {
    }

    @Override
    public void onPlaybackProgress(int position) {
        // position is in milliseconds, while the track duration is in seconds.
        Music data = Dapplication.obtainPlayService().getCurrentMusic();
        // Reports after finishing, or past duration × 1000, are dropped.
        if (isFinishing() || position > data.getDuration() * 1000L)
            return;
        if (null != currentLecture && data.getMusic_id() == currentLecture.getCourse_id()) {
            // 更新播放进度（每秒更新一次）
            mplay_seek.setProgress(position);
            // The label changes at most once a second: with the last update at 3000, position 3500
            // leaves it alone and 4000 rewrites it and moves the baseline to 4000.
            if (position - lastPlayedPosition >= 1000) {
                voice_duration_played.setText(AppTimeInfo.formatDuration(position));
                lastPlayedPosition = position;
            }
            // 处理播放完成
            if (position == (data.getDuration() * 1000L)) {
                LogUtils.logDebug("停止");
                playing_play.setSelected(false);
            }
        }
    }

    @Override
    public void onTimerTick(long tictime) {
    }

    @Override
    public void onPaused() {
        // 播放暂停的UI更新
        if (null != playing_play) {
            // Play button is reset while the view is still bound.
            LogUtils.logDebug("停止");
            playing_play.setSelected(false);
        }
    }

    @Override
    public void onBufferingUpdate(int percent) {
        if (mplay_seek == null) return;
        // A 0 percent report leaves the secondary progress untouched.
        if (percent == 0) return;
        // 根据音频的总长度和百分比计算二级进度值
        int duration = mplay_seek.getMax(); // 音频总长度
        // Secondary progress scales the bar's max: with a max of 90000 and 40 percent it becomes
        // 36000.
        int secondaryProgress = (duration * percent) / 100;
        mplay_seek.setSecondaryProgress(secondaryProgress);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // With isPlaying() and isPaused() both false, the drag is undone and the bar goes back to 0. Otherwise
        // the dropped position, in milliseconds, is passed to seekTo() and becomes the new baseline for
        // the elapsed label.
        if (Dapplication.obtainPlayService().isPlaying() || Dapplication.obtainPlayService().isPaused()) {
            // 跳转到拖动位置
            int seek = seekBar.getProgress();
            Dapplication.obtainPlayService().seekTo(seek);
            voice_duration_played.setText(AppTimeInfo.formatDuration(seek));
            lastPlayedPosition = seek;
        } else {
            // 没有播放中
            seekBar.setProgress(0);
        }
    }

    @Override
    public void showMessage(String msg, String url) {
        dismissLoadingDialog();
        showToast(msg);
    }

    @Override
    public void showFavoriteResult(String msg) {
        // The local subscription flag is flipped first, and the count then moves with the new
        // flag: flag 0 with count 10 becomes flag 1 with count 11, and the reverse takes it back
        // to 10.
        dismissLoadingDialog();
        showToast(msg);
        currentLecture.setSubscription_flag(currentLecture.getSubscription_flag() == 1 ? 0 : 1);
        currentLecture.setSubscription_count(currentLecture.getSubscription_flag() == 1 ? currentLecture.getSubscription_count() + 1 : currentLecture.getSubscription_count() - 1);
        ntb_lectrue_detail.setRightTitle(currentLecture.getSubscription_flag() == 1 ? "已订阅" : "订阅");
        RxBus.getInstance().post(new LectureSubEvent());
    }

    @Override
    public void showLectureStatus(String msg, int praiseFlag) {
        dismissLoadingDialog();
        showToast(msg);
        // Only a "useful" answer raises the count; both rating buttons are hidden, so a lecture
        // can be rated once per bind.
        currentLecture.setPraise_flag(praiseFlag);
        currentLecture.setPraise_count(praiseFlag == 1 ? currentLecture.getPraise_count() + 1 : currentLecture.getPraise_count());
        tv_useful_show.setVisibility(praiseFlag == 1 ? View.VISIBLE : View.GONE);
        tv_useful_num.setText(RewardPointUtils.formatWanDecimal(currentLecture.getPraise_count()) + "人觉得有用");
        tv_useful_lectrue.setVisibility(View.GONE);
        tv_ignore_lectrue.setVisibility(View.GONE);
        RxBus.getInstance().post(new LectureSubEvent());
    }

    @Override
    public LectureDetailPresenter createPresenter() {
        return new LectureDetailPresenter(this);
    }


    private void onRewardSelected(int reward) {
        rewardPoints(reward);
    }

    /**
     * 收到章节播放事件后更新状态
     */
    private void onChapterPlay(ChapterPlayEvent event) throws Exception {
        // A chapter play event marks the lecture as playing and puts the bottom button in the
        // disabled redeemed state.
        playing_play.setSelected(true);
        tv_bottom_show_data.setText("已兑换");
        tv_bottom_show_data.setBackgroundResource(R.drawable.shap_btn_c4c4c4_40);
        tv_bottom_show_data.setEnabled(false);
    }

    //分享成功后的回调
    private void onShareEvent(LectureShareEvent event) throws Exception {
        // Only share events of type 1 raise the share counter, and only once a lecture is loaded.
        if (null != currentLecture && event.getShareType() == 1) {
            currentLecture.setShare_count(currentLecture.getShare_count() + 1);
            tv_lectrue_share.setText("分享" + RewardPointUtils.formatWanDecimal(currentLecture.getShare_count()));
        }
    }

    @Override
    protected void onDestroy() {
        // The timer is stopped before the activity is torn down so no further tick writes to the
        // button.
        if (null != countDownTimer) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
        // The web view is destroyed after the base class has finished its own teardown.
        if (web_lecturer_desc != null) web_lecturer_desc.destroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing the web view along with the activity pauses its page activity.
        if (web_lecturer_desc != null) web_lecturer_desc.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (Dapplication.obtainPlayService() != null) {
            if (Dapplication.obtainPlayService().isPreparing() || Dapplication.obtainPlayService().isPlaying()) {
                // The activity is handed to setCallback() again on resume only when the current track is
                // this course.
                if (Dapplication.obtainPlayService().getCurrentMusic().getMusic_id() == courseId) {
                    Dapplication.obtainPlayService().setCallback(this);
                }
            }
        }
        // The web view resumes with the activity, after the player callback check.
        if (web_lecturer_desc != null) web_lecturer_desc.onResume();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_lectrue_detail;
    }
}
