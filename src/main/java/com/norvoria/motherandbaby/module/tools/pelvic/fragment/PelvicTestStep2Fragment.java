/*
 * Runs the timed part of the pelvic floor test and reports the elapsed seconds to a
 * PelvicTestView. Start hides the instructions, shows the counter and schedules DelayTimer
 * callbacks every 1000 ms; each callback shows its count, and at 60 the result is sent and the
 * timer cancelled. Give up sends the current count at once, and the tip opens a usage dialog. As
 * in the other steps, newInstance sets a static listener shared by all instances, which onDestroy
 * clears only for the latest instance.
 */
package com.norvoria.motherandbaby.module.tools.pelvic.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calvatra.framlib.base.BaseFragment;
import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.commonwidget.throttle.ClickThrottle;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.pelvic.dialog.PelvicLookDialog;
import com.norvoria.motherandbaby.pelvictest.presenter.PelvicTestView;
import com.norvoria.motherandbaby.util.DelayTimer;

/**
 * 盆底检测第2步
 */
public class PelvicTestStep2Fragment extends BaseFragment {
    private static PelvicTestStep2Fragment instance;
    private static PelvicTestView listener;
    @BindView(R.id.tv_pelvictest_step3_title)
    TextView tv_pelvictest_step3_title;
    @BindView(R.id.tv_pelvictest_careful)
    TextView tv_pelvictest_careful;
    @BindView(R.id.rl_pelvictest_timing)
    RelativeLayout rl_pelvictest_timing;
    @BindView(R.id.tv_pelvictest_timing)
    TextView tv_pelvictest_timing;
    @BindView(R.id.img_pelvictest_giveup)
    ImageView img_pelvictest_giveup;
    @BindView(R.id.ll_pelvictest_use)
    LinearLayout ll_pelvictest_use;
    @BindView(R.id.tv_pelvictest_tip)
    TextView tv_pelvictest_tip;
    @BindView(R.id.tv_start)
    TextView tv_start;

    private int index = 1;

    /**
     * Updated by each timer callback; it is still 0 if the user gives up before pressing Start.
     */
    private long elapsedSeconds = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pelvictest_step3;
    }

    @Override
    protected void initViews() {
        // Falls back to 10 when the arguments carry no index.
        index = getArguments().getInt("PELQUESTION_INDEX", 10);
    }

    /**
     * @param question_index 当前答题位置
     */
    public static PelvicTestStep2Fragment newInstance(int question_index, PelvicTestView pelvicTestView) {
        instance = new PelvicTestStep2Fragment();
        Bundle bundle = new Bundle();
        bundle.putInt("PELQUESTION_INDEX", question_index);
        instance.setArguments(bundle);
        PelvicTestStep2Fragment.listener = pelvicTestView;
        return instance;
    }

    /**
     * 提交结果
     */
    private void submitResult() {
        // Nothing is reported once the listener has been cleared by onDestroy.
        if (listener == null) return;
        listener.onTestSaved(index, elapsedSeconds);
    }

    @OnClick({R.id.img_pelvictest_giveup, R.id.tv_pelvictest_tip, R.id.tv_start})
    public void OnClick(View view) {
        if (ClickThrottle.isRapidCall(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.img_pelvictest_giveup://放弃
                // Sends whatever count has been reached; the timer is not cancelled here, so
                // callbacks keep running until 60 or onDestroy.
                submitResult();
                break;
            case R.id.tv_pelvictest_tip://使用方法
                new PelvicLookDialog.Builder(activity).build().show();
                break;
            case R.id.tv_start:
                rl_pelvictest_timing.setVisibility(View.VISIBLE);
                ll_pelvictest_use.setVisibility(View.GONE);

                // Each callback's count is stored as elapsed seconds and shown in the timing view.
                DelayTimer.scheduleCallback(1000L, new DelayTimer.DelayCallback() {
                    @Override
                    public void onDelayed(long count) {
                        // Skips updates while the activity is finishing, so no view is touched
                        // during teardown.
                        if (activity.isFinishing()) {
                            return;
                        }
                        elapsedSeconds = count;
                        tv_pelvictest_timing.setText(String.valueOf(elapsedSeconds));
                        // 60秒通知完成过程
                        if (elapsedSeconds >= 60) {
                            submitResult();

                            DelayTimer.cancelTimer();
                        }
                    }
                });
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Cancelled before the rest of teardown so that no callback fires into a destroyed
        // fragment.
        DelayTimer.cancelTimer();
        super.onDestroy();
        // Only the latest instance clears the shared listener.
        if (instance == this) {
            listener = null;
        }
        instance = null;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }
}
