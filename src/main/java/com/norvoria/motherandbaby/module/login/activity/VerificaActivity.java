/*
 * Verification-code screen for a phone number. On open it requests a code from the server. When
 * the user completes the code in CEditText, it either submits it with stored third-party login
 * data (type 6) or logs in with it (type 7). A sent code starts a 60-second countdown that keeps
 * the resend row disabled, and the returned vercode_id goes back with the submission. Login and
 * register results both go through onLoginSuccess, which stores the API token and opens the
 * pregnancy-status screen or the main screen.
 */
package com.norvoria.motherandbaby.module.login.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calvatra.framlib.base.BaseActivity;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.calvatra.framlib.util.KeyboardUtils;
import com.calvatra.framlib.util.PrefsUtils;
import com.calvatra.framlib.util.bus.RxBus;
import com.igexin.sdk.PushManager;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.entity.event.EventForBus;
import com.norvoria.motherandbaby.entity.event.MyInfoEvent;
import com.norvoria.motherandbaby.entity.login.CodeBean;
import com.norvoria.motherandbaby.entity.login.LoginBean;
import com.norvoria.motherandbaby.module.login.view.CEditText;
import com.norvoria.motherandbaby.module.main.activity.MainActivity;
import com.norvoria.motherandbaby.module.personal.activity.PregnancyStatusActivity;
import com.norvoria.motherandbaby.contract.LoginView2;
import com.norvoria.motherandbaby.presenter.VerificaPresenter;

import java.util.Timer;
import java.util.TimerTask;

public class VerificaActivity extends BaseActivity<VerificaPresenter> implements LoginView2 {
    @BindView(R.id.tv_mobile_phone)
    TextView tv_mobile_phone;
    @BindView(R.id.ce_verifica)
    CEditText ce_verifica;
    @BindView(R.id.ll_reset_code)
    LinearLayout ll_reset_code;
    @BindView(R.id.tv_show_reset_code)
    TextView tv_show_reset_code;
    @BindView(R.id.tv_show_millis_code)
    TextView tv_show_millis_code;
    /**
     * Server id of the most recently sent code; it stays 0 until showCodeSent runs, so a code
     * entered before then is sent with vercode_id 0.
     */
    private long vercodeId;

    private String phone = "";
    /**
     * Decides which request onFinish sends, and is also sent as "type" in every request; any value
     * other than 6 or 7 makes completing the code do nothing.
     */
    private int verifyType = 7; // 6=提交验证码,7=验证码登录
    /**
     * Created on the first successful send and reused for later sends; while it is null,
     * showMessage knows that no send has succeeded yet.
     */
    private CountDownTimer countDownTimer = null;

    /**
     * 提交验证码(携带第三方登录信息)
     */
    private void submitVerifyCode(String vercode) {
        // open_id and access_token are read from preferences at submit time, not from this
        // screen's intent.
        showLoadingDialog();
        //验证码提交
        FormBodys formBodys = new FormBodys.Builder().add("open_id", PrefsUtils.getString("open_id")).add("access_token", PrefsUtils.getString("access_token"))
                .add("mobile", phone).add("vercode", vercode).add("type", verifyType).add("vercode_id",vercodeId).build();
        presenter.bindPhone(formBodys);
    }

    /**
     * 登录成功后的处理
     */
    private void onLoginSuccess(LoginBean loginBean) {
        dismissLoadingDialog();
        // member_key is the same key that MilitaryForbidAreaActivity removes when it switches
        // environments.
        PrefsUtils.putString("member_key", loginBean.getApi_token());
        RxBus.getInstance().postSticky(new MyInfoEvent());
        // A baby_flag of 0 opens the pregnancy-status screen with INP_ADD_TYPE 2; any other value
        // posts a home-data refresh event and opens the main screen.
        if (loginBean.getBaby_flag() == 0) {
            //没有宝宝信息,跳转到孕期状态选择
            Bundle bundle = new Bundle();
            bundle.putInt("INP_ADD_TYPE", 2);
            openActivity(PregnancyStatusActivity.class, bundle);
        } else {
            RxBus.getInstance().postSticky(new EventForBus(EventForBus.Type.UPDATTE_HOME_DATA));
            openActivity(MainActivity.class);
        }
        // Finishing after opening the next screen takes the code screen off the back stack on both
        // paths.
        finish();
    }

    /**
     * 使用验证码进行登录(手机号验证码登录)
     */
    private void loginWithVerifyCode(String vercode) {
        showLoadingDialog();
        //验证码登录
        FormBodys.Builder builder = new FormBodys.Builder().add("mobile", phone).add("login_type", Integer.valueOf(1)).add("vercode", vercode)
                .add("type", verifyType).add("vercode_id", vercodeId);
        // The push client id is added only when it is non-empty, so an unregistered device sends
        // the request without client_id.
        String clientid = PushManager.getInstance().getClientid(this);
        if (!TextUtils.isEmpty(clientid)) {
            //设备ID
            builder.add("client_id", clientid);
        }
        presenter.login(builder.build());
    }

    @Override
    public void showLoginResult(LoginBean loginBean) {
        onLoginSuccess(loginBean);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_verifica;
    }

    @Override
    public VerificaPresenter createPresenter() {
        return new VerificaPresenter(this);
    }

    @Override
    public void initViews() {
        // phone is null if the extra is missing; the label is then skipped, but requestVerifyCode
        // still sends that value. verifyType defaults to 7.
        phone = getIntent().getStringExtra("INP_VERIFICA_CODE_MOBILE");
        verifyType = getIntent().getIntExtra("INP_VERIFICA_TYPE", 7);
        if (!TextUtils.isEmpty(phone)) {
            tv_mobile_phone.setText("+86" + phone);
        }
        ce_verifica.setOnFinishListener(new CEditText.OnFinishListener() {
            @Override
            public void onFinish(String code) {
                if (verifyType == 6) {
                    submitVerifyCode(code);
                } else if (verifyType == 7) {
                    // 验证码登录
                    loginWithVerifyCode(code);
                }
            }
        });
        ce_verifica.setFocusable(true);
        ce_verifica.setFocusableInTouchMode(true);
        ce_verifica.requestFocus();
        // The keyboard is shown 200 ms after the focus request instead of immediately.
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            public void run() {
                KeyboardUtils.showKeyboard(ce_verifica);
            }
        }, 200);
        // The resend row starts disabled with its initial label. It becomes clickable only when
        // the countdown finishes or when a request fails before any code has been sent.
        tv_show_millis_code.setVisibility(View.GONE);
        tv_show_reset_code.setText("获取验证");
        ll_reset_code.setEnabled(false);
        // The first code is requested as soon as the screen opens, without any user action.
        requestVerifyCode();
    }

    private void requestVerifyCode() {
        //发送验证码
        FormBodys formBodys = new FormBodys.Builder().add("mobile", phone).add("type", verifyType).build();
        presenter.verifyLogin(formBodys);
    }

    @Override
    public void showRegisterResult(LoginBean loginBean) {
        onLoginSuccess(loginBean);
    }

    @OnClick({R.id.img_finsh, R.id.ll_reset_code})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.img_finsh) {
            finish();
        } else if (id == R.id.ll_reset_code) {
            // Only reachable once onFinish, or a failed first request, re-enables the resend row.
            requestVerifyCode();
        }
    }

    @Override
    public void showErrorView(String errMessage) {

    }

    @Override
    protected void onDestroy() {
        // Cancelling stops onTick and onFinish from updating views after the activity is
        // destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void showMessage(String code, String msgStr) {
        dismissLoadingDialog();
        // A failed first request leaves no countdown to re-enable resend.
        if (countDownTimer == null) {
            ll_reset_code.setEnabled(true);
        }
        showToast(code);
    }

    @Override
    public void showCodeSent(CodeBean tempCode) {
        // Replaced on each send, so a submission always carries the id of the latest code.
        vercodeId = tempCode.getVercode_id();
        //验证码发送成功,在这里开始倒计时
        ll_reset_code.setEnabled(false);
        // The timer is built once and restarted on later sends, with each start counting the full
        // 60,000 ms again in 1,000 ms ticks.
        if (countDownTimer == null) {
            countDownTimer = new CountDownTimer(60 * 1000, 1 * 1000) {
                @Override
                public void onFinish() {
                    tv_show_millis_code.setVisibility(View.GONE);
                    tv_show_reset_code.setText("重新获取");
                    ll_reset_code.setEnabled(true);
                }

                @Override
                public void onTick(long millisUntilFinished) {
                    tv_show_millis_code.setVisibility(View.VISIBLE);
                    // Integer division truncates, so 59,400 ms remaining is shown as 59.
                    tv_show_millis_code.setText((millisUntilFinished / 1000) + "秒");
                    tv_show_reset_code.setText("后重新获取");
                    // The row is disabled again on every tick, so it stays unclickable for the
                    // whole countdown.
                    ll_reset_code.setEnabled(false);
                }
            };
        }
        countDownTimer.start();
    }

}
