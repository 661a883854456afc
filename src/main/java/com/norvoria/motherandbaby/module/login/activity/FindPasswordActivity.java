/*
 * Handles resetting or changing a password with an SMS verification code. Tapping send-code
 * validates the phone number and asks the presenter for a code, passing the countdown helper for
 * the button. showCode then stores the returned code id. Submitting validates every field, then
 * sends AES-encrypted passwords together with the code and its id. On success, showLoginResult may
 * reopen LoginActivity and closes the screen. Failures reach showMessage, which dismisses the
 * loading dialog and shows the message.
 */
package com.norvoria.motherandbaby.module.login.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calvatra.framlib.base.BaseActivity;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.calvatra.framlib.commonwidget.ClearableEditText;
import com.calvatra.framlib.commonwidget.throttle.ClickThrottle;
import com.calvatra.framlib.util.CountDownHelper;
import com.calvatra.framlib.basemvp.AESConfig;
import com.calvatra.framlib.util.KeyboardUtils;
import com.calvatra.framlib.util.PrefsUtils;
import com.calvatra.framlib.util.ValidateUtils;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.entity.login.CodeBean;
import com.norvoria.motherandbaby.entity.login.LoginBean;
import com.norvoria.motherandbaby.contract.LoginView;
import com.norvoria.motherandbaby.presenter.FindPasswordPresenter;

public class FindPasswordActivity extends BaseActivity<FindPasswordPresenter> implements LoginView {
    @BindView(R.id.tv_forget_password_title)
    TextView tv_forget_password_title;
    @BindView(R.id.ed_forget_password_phone)
    ClearableEditText ed_forget_password_phone;
    @BindView(R.id.ed_forget_password_code)
    ClearableEditText ed_forget_password_code;
    @BindView(R.id.tv_forget_password_sendcode)
    TextView tv_forget_password_sendcode;
    @BindView(R.id.ed_forget_password)
    ClearableEditText ed_forget_password;
    @BindView(R.id.ed_confirm_password)
    ClearableEditText ed_confirm_password;
    @BindView(R.id.tv_forget_password)
    TextView tv_forget_password;

    //pwdType 3找回 2是修改密码
    private int pwdType = 3,loginType=0;
    /**
     * Created in initViews around the send-code button and handed to the presenter with every code
     * request.
     */
    private CountDownHelper codeTimer;
    /**
     * Remains 0 until showCode stores an id, and submitPasswordReset refuses to send while it is
     * 0.
     */
    private long vercodeId;

    @Override
    public FindPasswordPresenter createPresenter() {
        return new FindPasswordPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_find_password;
    }

    @OnClick({R.id.img_forget_password_back, R.id.tv_forget_password_sendcode, R.id.tv_forget_password})
    public void OnClick(View view) {
        // Throttles repeated taps on the same view id, in addition to the binding's debouncing
        // listener.
        if (ClickThrottle.isRapidCall(view.getId())) return;
        switch (view.getId()) {
            case R.id.img_forget_password_back:
                finish();
                break;
            case R.id.tv_forget_password_sendcode:
                if (TextUtils.isEmpty(ed_forget_password_phone.getText().toString())) {
                    showToast("请输入手机号码");
                } else if (!ValidateUtils.isPhoneNumber(ed_forget_password_phone.getText().toString())) {
                    showToast("请输入正确的手机号码");
                } else {
                    FormBodys.Builder builder = new FormBodys.Builder();
                    builder.add("mobile", ed_forget_password_phone.getText().toString());
                    // The code request carries the same type value, 3 or 2, that the final reset
                    // request sends.
                    builder.add("type", pwdType);
                    presenter.getCode(builder.build(), codeTimer);
                }
                break;
            case R.id.tv_forget_password:
                KeyboardUtils.hideSoftInput(ed_forget_password);
                submitPasswordReset(pwdType);
                break;
        }
    }

    private void submitPasswordReset(int pwdType) {
        // The checks run in order and only the first failure is shown. For example, the password
        // "abcdef" passes the 6-to-20 length checks and the confirmation check, then stops at the
        // letters-and-digits rule.
        if (TextUtils.isEmpty(ed_forget_password_phone.getText().toString())) {
            showToast("请输入手机号");
        } else if (!ValidateUtils.isPhoneNumber(ed_forget_password_phone.getText().toString())) {
            showToast("请输入正确的手机号");
        } else if (TextUtils.isEmpty(ed_forget_password.getText().toString())) {
            showToast("请输入密码");
        } else if (ed_forget_password.getText().toString().length() < 6) {
            showToast("密码长度6位以上");
        } else if (ed_forget_password.getText().toString().length() > 20) {
            showToast("输入的密码不能超过20位");
        } else if (TextUtils.isEmpty(ed_confirm_password.getText().toString())) {
            showToast("请输入确认密码");
        } else if (!ValidateUtils.isLetterAndDigit(ed_forget_password.getText().toString())) {
            showToast("密码必须包含字母和数字");
        } else if (TextUtils.isEmpty(ed_forget_password_code.getText().toString())) {
            showToast("请输入验证码");
        } else if (vercodeId == 0) {
            showToast("未获取验证码");
        } else {
            // The dialog is dismissed later by showLoginResult on success or by showMessage on
            // failure.
            showLoadingDialog();
            // Both password fields are AES-encrypted before sending, while the mobile number and
            // code are sent as typed.
            FormBodys body = new FormBodys.Builder()
                    .add("mobile", ed_forget_password_phone.getText().toString())
                    .add("password", AESConfig.getAESEncrypt(ed_forget_password.getText().toString()))
                    .add("confirm_password", AESConfig.getAESEncrypt(ed_confirm_password.getText().toString()))
                    .add("vercode", ed_forget_password_code.getText().toString())
                    .add("vercode_id", vercodeId)
                    .add("type",pwdType)
                    .build();
            presenter.resetPassword(body);
        }
    }

    @Override
    public void initViews() {
        loginType = getIntent().getIntExtra("LOGIN_TYPE",0);
        // A missing extra defaults to 3, which is also the field's initial value.
        pwdType = getIntent().getIntExtra("INP_PWDTYPE",3);
        if (pwdType == 3) {
            tv_forget_password_title.setText("忘记密码");
        } else if (pwdType == 2) {
            tv_forget_password_title.setText("修改密码");
        }
        // The phone number can be edited only when pwdType is 3. In every other mode it stays as
        // prefilled from the stored login name.
        ed_forget_password_phone.setEnabled(pwdType == 3 ? true : false);
        codeTimer = new CountDownHelper(tv_forget_password_sendcode, R.string.code_reset_msg);
        if (!TextUtils.isEmpty(PrefsUtils.getString("MEMBER_LOGINNAME"))) {
            // The cursor is moved to the end of the prefilled number so that further typing
            // appends to it.
            ed_forget_password_phone.setText(PrefsUtils.getString("MEMBER_LOGINNAME"));
            ed_forget_password_phone.setSelection(ed_forget_password_phone.getText().length());
        }
    }

    @Override
    public void showLoginResult(LoginBean loginBean) {
        dismissLoadingDialog();
        // Only when pwdType is 3 and loginType is 1 is LoginActivity opened with LOGIN_TYPE 1. In
        // every case the screen then closes.
        if (pwdType == 3) {
            showToast("修改密码成功");
            if (loginType == 1){
                Bundle bundle = new Bundle();
                bundle.putInt("LOGIN_TYPE",1);
                openActivity(LoginActivity.class,bundle);
            }
        }else{
            showToast("找回密码成功");
        }
        finish();
    }

    @Override
    public void showErrorView(String message) {

    }

    @Override
    public void showMessage(String msg, String code) {
        // Failures from both the code request and the reset request come through here, so the
        // loading dialog is closed before the message is shown.
        dismissLoadingDialog();
        showToast(msg);
    }

    /**
     * codeBean must be non-null, and a later code request overwrites the stored id.
     */
    @Override
    public void showCode(CodeBean codeBean) {
        //获取验证码返回的ID
        vercodeId = codeBean.getVercode_id();
    }


}
