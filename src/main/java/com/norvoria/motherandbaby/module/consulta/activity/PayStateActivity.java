/*
 * Shows the outcome of paying to ask a doctor, chosen by the "INP_PAY_STATE" int extra. A value of
 * 0 shows the failure panel, whose buttons just close the screen. Any other value shows the
 * success text and starts a one-second interval that counts down from 3 and then closes the screen
 * with finishWithResult. Tapping the success text closes the screen the same way before the
 * countdown ends. The activity has no presenter.
 */
package com.norvoria.motherandbaby.module.consulta.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.reactivex.Observable;

import butterknife.BindView;
import butterknife.OnClick;

import com.calvatra.framlib.base.BaseActivity;
import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.calvatra.framlib.commonwidget.SafeClickListener;
import com.calvatra.framlib.commonwidget.throttle.ClickThrottle;
import com.norvoria.motherandbaby.R;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

/**
 * 向医生提问支付后的状态页面
 */
public class PayStateActivity extends BaseActivity {

    @BindView(R.id.ntb_pay_state)
    NormalTitleBar ntb_pay_state;
    @BindView(R.id.img_pay_state)
    ImageView img_pay_state;
    @BindView(R.id.tv_pay_tip)
    TextView tv_pay_tip;
    @BindView(R.id.tv_payment_success)
    TextView tv_payment_success;
    @BindView(R.id.ll_payment_fail)
    LinearLayout ll_payment_fail;

    private int payState = 0;
    /**
     * Seconds left before the success screen closes itself; each tick decrements it once.
     */
    private int countdownSeconds = 3;

    /**
     * 初始化标题
     */
    private void initTitleBar() {
        ntb_pay_state.setNtbWhiteBg(true);
        ntb_pay_state.setTitleText("向医生提问");
        ntb_pay_state.setOnBackListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View view) {
                finish();
            }
        });
    }

    /**
     * 倒计时
     */
    private void onCountdownTick(Long along) throws Exception {
        // The value is decremented before it is displayed, so the initial "3S" set in initViews is
        // followed by 2S, 1S and 0S, and the screen closes about three seconds after it starts.
        countdownSeconds--;
        tv_payment_success.setText(countdownSeconds + "S 返回问题页");
        // Only the tick that brings the value to exactly 0 calls finishWithResult.
        if (countdownSeconds == 0) {
            finishWithResult(null);
        }
    }

    @Override
    public void initViews() {
        initTitleBar();
        // A missing extra reads as 0, which selects the failure layout.
        payState = getIntent().getIntExtra("INP_PAY_STATE", 0);
        if (payState == 0) {
            // The image's selected state distinguishes failure (false) from success (true).
            img_pay_state.setSelected(false);
            tv_pay_tip.setText("将无法得到医生的专业咨询哦~");
            tv_payment_success.setVisibility(View.GONE);
            ll_payment_fail.setVisibility(View.VISIBLE);
        } else {
            img_pay_state.setSelected(true);
            tv_pay_tip.setText("医生将在24小时内回复您的问题，请稍后...");
            tv_payment_success.setVisibility(View.VISIBLE);
            tv_payment_success.setText(countdownSeconds + "S 返回问题页");
            ll_payment_fail.setVisibility(View.GONE);
            // Observable.interval emits off the main thread; observeOn moves each tick to the main
            // thread because onCountdownTick updates a TextView.
            addDisposable(Observable.interval(1000L, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(aLong ->
                            onCountdownTick(aLong)));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_state;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @OnClick({R.id.tv_back_payment, R.id.tv_payment_success, R.id.tv_re_payment})
    public void OnClick(View view) {
        // Repeated taps on the same view id within the throttle window are ignored.
        if (ClickThrottle.isRapidCall(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_back_payment:
            // Going back and paying again both only close this screen without a result. The
            // success text returns through finishWithResult, like the countdown.
            case R.id.tv_re_payment:
                finish();
                break;
            case R.id.tv_payment_success:
                finishWithResult(null);
                break;

        }
    }

}
