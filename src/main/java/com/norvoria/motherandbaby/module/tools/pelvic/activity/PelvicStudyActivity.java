/*
 * Plays a landscape, full-screen pelvic-floor training video for one plan and awards points when
 * the session counts. On start, the plan passed in the intent is replaced by the one the presenter
 * loads. showPelvicPlan then starts playback and registers this activity as the player's callback.
 * The plan's awards mode decides when submitSolution asks for points: mode 2 right after the plan
 * loads, and mode 1 only after onChapterFinished. Until that callback sets fished, both the back
 * key and the back button open a quit dialog quoting a random remark instead of leaving.
 */
package com.norvoria.motherandbaby.module.tools.pelvic.activity;

import android.annotation.SuppressLint;
import android.content.pm.ActivityInfo;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calvatra.framlib.util.bus.RxBus;
import com.calvatra.framlib.base.BaseActivity;
import com.calvatra.framlib.basemvp.AESConfig;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.calvatra.framlib.commonwidget.throttle.ClickThrottle;
import com.norvoria.motherandbaby.AppConstants;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.pelvic.dialog.PelvicEndActionDialog;
import com.norvoria.motherandbaby.pelvic.dialog.PelvicPointDialog;
import com.norvoria.motherandbaby.pelvic.dialog.PelvicSeekDialog;
import com.norvoria.motherandbaby.contract.PelvicView2;
import com.norvoria.motherandbaby.presenter.PelvicStudyPresenter;
import com.norvoria.motherandbaby.entity.event.MyInfoEvent;
import com.norvoria.motherandbaby.entity.tools.lessons.LessonChapter;
import com.norvoria.motherandbaby.entity.tools.pelvictest.PelvicPlan;
import com.norvoria.motherandbaby.entity.tools.pelvictest.PelvicPoints;
import com.norvoria.motherandbaby.entity.tools.pelvictest.PleRemark;
import com.norvoria.motherandbaby.utils.video.JCVideoPlayer;
import com.norvoria.motherandbaby.utils.video.JCVideoPlayerStandard;
import com.norvoria.motherandbaby.utils.video.VideoPlayCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

/**
 * Description :盆底肌训练界面
 */
public class PelvicStudyActivity extends BaseActivity<PelvicStudyPresenter> implements PelvicView2, VideoPlayCallback {
    @BindView(R.id.img_pelvic_study_help)
    ImageView img_pelvic_study_help;
    @BindView(R.id.img_pelvic_study_voice)
    ImageView img_pelvic_study_voice;
    @BindView(R.id.rl_pelvic_paly_title)
    RelativeLayout rl_pelvic_paly_title;
    //方案标题
    @BindView(R.id.tv_pelvic_study_title)
    TextView tv_pelvic_study_title;
    //视频
    @BindView(R.id.jspsd_pelvic_study)
    JCVideoPlayerStandard jspsd_pelvic_study;
    /**
     * Current plan. It is set from the intent extra in initViews and then overwritten by
     * showPelvicPlan, even with null. submitSolution and onChapterFinished dereference it, so they
     * need a non-null plan.
     */
    private PelvicPlan plan = null;
    /**
     * Whether the player's sound is on. It starts false and only the voice button flips it.
     */
    private boolean isVoice = false;

    /**
     * Quotes for the quit dialog, refilled from AppConstants in initViews.
     */
    private List<PleRemark> remarks = new ArrayList<>();
    /**
     * Becomes true only in onChapterFinished; once it is set, back leaves without the quit dialog.
     */
    private boolean fished = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pelvic_study;
    }

    /**
     * Requests the plan with an empty parameter map. The loading dialog shown here is closed by
     * showPelvicPlan, showMessage or showErrorView.
     */
    private void loadStudyData() {
        showLoadingDialog();
        HashMap<String, Object> requestParams = new HashMap<>();
        presenter.loadPelvicPlan(requestParams);
    }

    /**
     * Asks the presenter for the points earned. The solution id is AES-encrypted through AESConfig
     * before it goes into the form body, and the reply arrives in showPelvicPoints.
     */
    private void submitSolution() {
        FormBodys booBody = new FormBodys.Builder()
                .add("solution_id", AESConfig.getAESEncrypt(String.valueOf(plan.getSolution_id())))
                .build();
        presenter.loadPelvicPoints(booBody);
    }

    /**
     * Returns a uniform index in [0, size), so 5 remarks give 0 to 4. remarks must be non-empty,
     * because Random.nextInt(0) throws IllegalArgumentException.
     */
    private int randomRemarkIndex() {
        return new Random().nextInt(remarks.size());
    }

    private void showQuitDialog() {
        // One index is used for both content and author, so the quote and its name come from the
        // same remark.
        final int position = randomRemarkIndex();
        new PelvicEndActionDialog.Builder(context).setContent(remarks.get(position).getContent())
                .setUserName(remarks.get(position).getAuthor()).setListener(new PelvicEndActionDialog.ActionListener() {
                    @Override
                    public void onSubmitClick() {

                    }

                    // Choosing to give up closes the screen without submitting anything.
                    @Override
                    public void onFailClick() {
                        finish();
                    }
                }).build().show();

    }

    @Override
    protected void onDestroy() {
        // Releases every player before the activity is torn down, so playback does not outlive the
        // screen.
        JCVideoPlayer.releaseAllVideos();
        super.onDestroy();
    }

    @Override
    @SuppressLint("SourceLockedOrientationActivity")
    protected void initWindow() {
        super.initWindow();
        //强制全屏    无标题 无状态栏 屏幕常亮  横屏展示
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // FLAG_SECURE keeps the window out of screenshots and off non-secure displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        View decorView = getWindow().getDecorView();
        // Sticky immersive mode hides the navigation bar; a swipe reveals it briefly and then it
        // hides again.
        int uiOptions = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        decorView.setSystemUiVisibility(uiOptions);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the session is unfinished, back is consumed and the quit dialog is shown. After
        // fished is set, the key falls through to the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && !fished) {
            showQuitDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        // Pauses only when the player reports it is playing, so a stopped or already paused video
        // is left alone.
        if (jspsd_pelvic_study != null&&jspsd_pelvic_study.getPlayState()){
            jspsd_pelvic_study.pause();
        }
        super.onPause();
    }

    @Override
    public void initViews() {
        // Parcelable plan from the launching intent, used until the presenter's plan replaces it.
        plan = getIntent().getParcelableExtra("PELVIC_STUDY_BEAN");
        remarks.clear();
        remarks.addAll(AppConstants.getPleRemarks());
        loadStudyData();
        // Syncs the button's selected state with isVoice.
        img_pelvic_study_voice.setSelected(isVoice);
    }

    @OnClick({R.id.img_pelvic_study_back, R.id.img_pelvic_study_voice, R.id.img_pelvic_study_help})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_pelvic_study_voice:
                // Unlike back and help, the voice toggle is not throttled, so each quick tap flips
                // the sound.
                isVoice = !isVoice;
                jspsd_pelvic_study.setVoiceEnabled(isVoice);
                img_pelvic_study_voice.setSelected(isVoice);
                break;
            case R.id.img_pelvic_study_back:
                // ClickThrottle drops a repeat tap on the same id that comes too fast, so one tap
                // opens at most one dialog.
                if (ClickThrottle.isRapidCall(view.getId())) {
                    return;
                }
                if (!fished) {
                    showQuitDialog();
                } else {
                    finish();
                }
                break;
            case R.id.img_pelvic_study_help:
                if (ClickThrottle.isRapidCall(view.getId())) {
                    return;
                }
                new PelvicSeekDialog.Builder(context).build().show();
                break;
        }
    }

    @Override
    public void showPelvicPlan(PelvicPlan bean) {
        dismissLoadingDialog();
        plan = bean;
        if (plan != null) {
            // The title joins name, "L" and level: name "Basic" with level 3 gives "BasicL3".
            tv_pelvic_study_title.setText(plan.getSolution_name() + "L" + plan.getLevel());
            // 播放
            jspsd_pelvic_study.setUp(plan.getVideo_src(), false,"");
            jspsd_pelvic_study.loadThumb(plan.getImages_src(), true);
            jspsd_pelvic_study.startPlay();
            jspsd_pelvic_study.setViewEnable(true);
            jspsd_pelvic_study.setIVideoPlay(this);

            // Mode 2 requests points as soon as the plan loads; mode 1 waits for
            // onChapterFinished.
            if (plan.getAwards_mode() == 2) {
                submitSolution();
            }
        }
    }

    @Override
    public void showPelvicPoints(PelvicPoints bean) {
        dismissLoadingDialog();
        if (bean != null) {
            final PelvicPointDialog dialog;
            // Only a positive award posts MyInfoEvent and shows a dialog; zero or negative points
            // show nothing.
            if (bean.getPoints_value() > 0) {
                RxBus.getInstance().postSticky(new MyInfoEvent());

                // Mode 1 shows the completion dialog, and no timer closes it.
                if (plan.getAwards_mode() == 1) {
                    dialog= new PelvicPointDialog
                            .Builder(context)
                            .setTitle("恭喜！本次锻炼完成")
                            .setPoints("+" + bean.getPoints_value())
                            .setType(1).build();
                    dialog.show();
                } else if (plan.getAwards_mode() == 2) {
                    dialog= new PelvicPointDialog
                            .Builder(context)
                            .setTitle("本次打卡成功")
                            .setPoints("+" + bean.getPoints_value())
                            .setType(2).build();
                    dialog.show();
                    // Mode 2's check-in dialog closes itself 2000 ms after it is shown.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            dialog.dismiss();
                        }
                    }, 2000);

                }
            }
        }
    }

    /**
     * No-op; this screen shows no lesson chapters.
     */
    public void onLessonLoaded(LessonChapter bean) {

    }

    @Override
    public void showMessage(String message, String code) {
        // Server messages and errors both close the loading dialog and show a toast.
        dismissLoadingDialog();
        showToast(message);
    }

    @Override
    public void showErrorView(String errorMsg) {
        dismissLoadingDialog();
        showToast(errorMsg);
    }

    @Override
    public PelvicStudyPresenter createPresenter() {
        return new PelvicStudyPresenter(this);
    }

    @Override
    public void onChapterFinished() {
        // Marks the session finished, which lets back close the screen directly. In mode 1 it also
        // requests the points now earned.
        fished = true;
        if (plan.getAwards_mode() == 1) {
            submitSolution();
        }
    }

    /**
     * This screen ignores the remaining text, progress, count, step and message callbacks.
     */
    public void onTextLoaded(String str) {

    }

    public void onProgressChanged(int progress) {

    }

    public void onCountChanged(int count) {

    }

    public void onStepChanged(int step) {

    }

    public void onMessageLoaded(String message) {

    }


}
