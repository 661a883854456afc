/*
 * Screen that lets a user either bind a new phone number or set a new login password, chosen by
 * the account type in the AccountData passed through the intent. initViews reads that data and
 * shows one of two input panels. OnClick checks the visible inputs and builds a FormBodys request
 * for the presenter. Phone binding needs two steps in order: sending a code stores its vercode_id
 * through showCode, and only then does the complete button submit. Results come back through the
 * CodeView callbacks, which close the loading dialog, show a toast and may finish with a result.
 */
package com.norvoria.motherandbaby.module.tools.set.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calvatra.framlib.util.CountDownHelper;
import com.calvatra.framlib.util.ValidateUtils;
import com.calvatra.framlib.basemvp.AESConfig;
import com.calvatra.framlib.util.PrefsUtils;
import com.calvatra.framlib.base.BaseActivity;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.calvatra.framlib.commonwidget.SafeClickListener;
import com.calvatra.framlib.commonwidget.throttle.ClickThrottle;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.contract.CodeView;
import com.norvoria.motherandbaby.presenter.SetAccountPresenter;
import com.norvoria.motherandbaby.entity.login.CodeBean;
import com.norvoria.motherandbaby.entity.personal.AccountData;

public class SetAccountActivity extends BaseActivity<SetAccountPresenter> implements CodeView {
    @BindView(R.id.ntb_set_account)
    NormalTitleBar ntb_set_account;
    @BindView(R.id.ll_set_phone)
    LinearLayout ll_set_phone;
    @BindView(R.id.ed_set_phone)
    EditText ed_set_phone;
    @BindView(R.id.ed_account_code)
    EditText ed_account_code;
    @BindView(R.id.reg_sendcode)
    TextView tv_send;
    @BindView(R.id.ll_set_password)
    LinearLayout ll_set_password;
    @BindView(R.id.ed_old_password)
    EditText ed_old_password;
    @BindView(R.id.ed_again_password)
    EditText ed_again_password;
    @BindView(R.id.img_new_password_box)
    ImageView img_new_password_box;
    @BindView(R.id.img_again_password_box)
    ImageView img_again_password_box;
    /**
     * Drives the send-code button; it is created only in phone mode (account type 1), so it stays
     * null in password mode.
     */
    private CountDownHelper countDownHelper;

    private AccountData accountData;

    /**
     * Id of the most recently sent verification code. It stays 0 until showCode runs, and the
     * phone submit refuses to proceed while it is 0.
     */
    private long vercodeId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_set_account;
    }

    @Override
    public void initViews() {
        // The rest of the screen depends on this extra: every later branch reads the account and
        // update types from it.
        accountData = getIntent().getParcelableExtra("INP_SET_ACCOUNT_DATA");
        ntb_set_account.setOnBackListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                finish();
            }
        });

        // Type 1 shows the phone panel and hides the password panel, and type 2 does the reverse.
        // Any other value leaves both panels as the layout defines them.
        if (accountData.getAccount_type() == 1) {//手机号码
            ntb_set_account.setTitleText("绑定新手机号码");
            ll_set_phone.setVisibility(View.VISIBLE);
            ll_set_password.setVisibility(View.GONE);
            countDownHelper = new CountDownHelper(tv_send, R.string.txt_getMsgCode_validate);
        } else if (accountData.getAccount_type() == 2) {//登录密码
            ntb_set_account.setTitleText("修改密码");
            ll_set_phone.setVisibility(View.GONE);
            ll_set_password.setVisibility(View.VISIBLE);

        }
    }

    @OnClick({R.id.reg_sendcode, R.id.tv_set_account_complete, R.id.img_new_password_box, R.id.img_again_password_box})
    public void OnClick(View view) {
        // Returns early when ClickThrottle.isRapidCall reports this view id as clicked too soon;
        // this check runs after the binder's own debouncing listener has already let the click
        // through.
        if (ClickThrottle.isRapidCall(view.getId())) return;
        switch (view.getId()) {
            case R.id.img_again_password_box:
                // Flips the selected state, then uses the new state to pick the transformation:
                // selected shows plain text, unselected masks it.
                if (img_again_password_box.isSelected()) {
                    img_again_password_box.setSelected(false);
                } else {
                    img_again_password_box.setSelected(true);
                }
                if (img_again_password_box.isSelected()) {
                    ed_again_password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    ed_again_password.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }

                // Swapping the transformation method can move the cursor, so it is put back after
                // the last character.
                ed_again_password.setSelection(ed_again_password.length());
                break;

            // The new-password toggle controls ed_old_password, which is the first of the two
            // password fields read on submit.
            case R.id.img_new_password_box:
                if (img_new_password_box.isSelected()) {
                    img_new_password_box.setSelected(false);
                } else {
                    img_new_password_box.setSelected(true);
                }
                if (img_new_password_box.isSelected()) {
                    ed_old_password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    ed_old_password.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }

                ed_old_password.setSelection(ed_old_password.length());
                break;

            case R.id.reg_sendcode://获取验证码
                // Checks run in order and stop at the first failure: empty first, then not a phone
                // number per ValidateUtils. Only a number that passes both reaches the presenter.
                if (TextUtils.isEmpty(ed_set_phone.getText().toString())) {
                    showToast("请输入手机号码");
                } else if (!ValidateUtils.isPhoneNumber(ed_set_phone.getText().toString())) {
                    showToast("请输入正确的手机号码");
                } else {
                    FormBodys requestBody = new FormBodys.Builder()
                            .add("mobile", ed_set_phone.getText().toString())
                            .add("type", 2)
                            .build();
                    // The helper is passed along with the request; the code id itself arrives
                    // later through showCode.
                    presenter.sendCode(requestBody, countDownHelper);
                }
                break;

            case R.id.tv_set_account_complete:
                if (accountData.getAccount_type() == 1) {//手机号码
                    if (TextUtils.isEmpty(ed_set_phone.getText().toString())) {
                        showToast("请输入手机号码");
                    } else if (!ValidateUtils.isPhoneNumber(ed_set_phone.getText().toString())) {
                        showToast("请输入正确的手机号码");
                    } else if (vercodeId == 0) {
                        showToast("请先获取验证码");
                    } else if (TextUtils.isEmpty(ed_account_code.getText().toString())) {
                        showToast("请输入验证码");
                    } else {
                        showLoadingDialog();
                        FormBodys.Builder requestBody = new FormBodys.Builder()
                                .add("mobile", ed_set_phone.getText().toString())
                                .add("vercode_id", vercodeId)
                                .add("vercode", ed_account_code.getText().toString());
                        // Update type 1 proves identity with the earlier code, sending
                        // accountData's code and data id as used_vercode and used_vercode_id.
                        // Every other update type sends accountData's password instead.
                        if (accountData.getUpdate_type() == 1) {//验证码
                            requestBody.add("validation_type", 1);
                            requestBody.add("type", 2);
                            requestBody.add("used_vercode", accountData.getCode());
                            requestBody.add("used_vercode_id", accountData.getDataId());
                        } else {//密码
                            requestBody.add("validation_type", 2);
                            requestBody.add("type", 2);
                            requestBody.add("password", accountData.getPwd());
                        }
                        presenter.updateMobile(requestBody.build());
                    }
                } else if (accountData.getAccount_type() == 2) {//登录密码
                    String newPwd = ed_old_password.getText().toString();
                    String resetPwd = ed_again_password.getText().toString();

                    // The first failing check wins. For example, "abc12" is not empty but has
                    // length 5, so it stops at the length message. A value of 6 to 20 characters
                    // must also pass ValidateUtils.isLetterAndDigit and equal the confirmation
                    // field.
                    if (TextUtils.isEmpty(newPwd)) {
                        showToast("请输入密码");
                    } else if (newPwd.length() < 6) {
                        showToast("密码长度6位以上");
                    } else if (newPwd.length() > 20) {
                        showToast("输入的密码不能超过20位");
                    } else if (!ValidateUtils.isLetterAndDigit(newPwd)) {
                        showToast("密码必须包含字母和数字");
                    } else if (!newPwd.equals(resetPwd)) {
                        showToast("密码两次输入不一致");
                    } else {
                        showLoadingDialog();
                        // operation_type is 2 when the update type is 3 and 1 otherwise. The new
                        // password is encrypted with AESConfig.getAESEncrypt before it is added.
                        FormBodys.Builder requestBody = new FormBodys.Builder()
                                .add("operation_type", accountData.getUpdate_type() == 3 ? 2 : 1)
                                .add("password", AESConfig.getAESEncrypt(newPwd));

                        // Update type 1 adds the earlier code and its id. Type 2 adds
                        // accountData's old password as stored, without encrypting it. Type 3 adds
                        // no validation fields at all.
                        if (accountData.getUpdate_type() == 1) {//验证码
                            requestBody.add("validation_type", 1);
                            requestBody.add("vercode", accountData.getCode());
                            requestBody.add("vercode_id", accountData.getDataId());
                            requestBody.add("type", 2);
                        } else if (accountData.getUpdate_type() == 2) {//密码
                            requestBody.add("validation_type", 2);
                            requestBody.add("type", 2);
                            requestBody.add("old_password", accountData.getPwd());
                        }
                        presenter.resetPwd(requestBody.build());
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void showErrorView(String msg) {

    }

    @Override
    public SetAccountPresenter createPresenter() {
        return new SetAccountPresenter(this);
    }


    @Override
    public void showMessage(String msg, String msgType) {
        // Each result callback closes the loading dialog that the submit branches open before
        // calling the presenter.
        dismissLoadingDialog();
        showToast(msg);
    }

    @Override
    public void showLoginMessage(String msg) {
        dismissLoadingDialog();
        showToast(msg);
        // 记住本次登陆的手机号
        PrefsUtils.putString("MEMBER_LOGINNAME", ed_set_phone.getText().toString());
        Bundle bundle = new Bundle();
        bundle.putString("INP_ACCOUNT_PHONE", ed_set_phone.getText().toString());
        finishWithResult(bundle);
    }

    @Override
    public void showCode(CodeBean data) {
        // Stores the id that the phone submit later sends as vercode_id and compares against 0.
        vercodeId = data.getVercode_id();
    }

    @Override
    public void showCodeMessage(String msg) {
        dismissLoadingDialog();
        showToast(msg);
        // Finishes with a result but no data bundle, unlike showLoginMessage.
        finishWithResult(null);
    }
}
