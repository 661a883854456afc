/*
 * Shows a waiting screen for a pelvic test report, then forwards to the report screen after a
 * fixed delay. initViews reads the report id from the launching intent and posts a single delayed
 * task on a handler. That task passes the id to PelvicTestReportActivity and finishes this screen.
 * onDestroy removes pending tasks from the handler, so the forward does not happen once the screen
 * is gone.
 */
package com.norvoria.motherandbaby.module.tools.pelvic.activity;

import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.calvatra.framlib.base.BaseActivity;
import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.util.DelayTimer;

/**
 * Des:盆底生成报告
 */
public class PelvicGenerateActivity extends BaseActivity {
    @BindView(R.id.ntb_pelvic_generate)
    NormalTitleBar ntb_pelvic_generate;
    @BindView(R.id.ll_pel_generate)
    LinearLayout ll_pel_generate;
    @BindView(R.id.img_pel_generate)
    ImageView img_pel_generate;
    @BindView(R.id.tv_pel_generate)
    TextView tv_pel_generate;

    /**
     * Report id passed through unchanged from the incoming intent to the report screen, under the
     * same "PELVIC_REPORT_ID" key.
     */
    private long reportId;

    /**
     * Created during construction with no explicit Looper, so it posts to the looper of the
     * constructing thread, normally the main thread for an activity.
     */
    private final Handler handler = new Handler();

    private void initTitleBar() {
        // The title bar's left image is hidden, which leaves the timed forward as the way this
        // screen moves on.
        ntb_pelvic_generate.setLeftImagVisibility(false);
        ntb_pelvic_generate.setTitleText("我的测试报告");
    }

    @Override
    public void initViews() {
        // Falls back to 0 when the intent has no "PELVIC_REPORT_ID" extra, and that 0 is forwarded
        // as is.
        reportId = getIntent().getLongExtra("PELVIC_REPORT_ID", 0);
        initTitleBar();
        // Fires once, 3000 ms after initViews runs.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Bundle bundle = new Bundle();
                bundle.putLong("PELVIC_REPORT_ID", reportId);
                openActivity(PelvicTestReportActivity.class, bundle);
                // Finishing right after opening the report removes this screen from the back
                // stack, so going back from the report does not return here.
                finish();
            }
        }, 3000);
    }


    @Override
    public int getLayoutId() {
        return R.layout.act_pelvic_generate;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }


    @Override
    public void onDestroy() {
        DelayTimer.cancelTimer();
        // Passing null removes every pending callback and message, including the delayed forward
        // if it has not run yet.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
