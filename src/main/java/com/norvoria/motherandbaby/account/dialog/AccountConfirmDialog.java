/*
 * Shows a full-screen dialog that makes the user confirm their identity before changing a phone
 * number or login password, using either a verification code or the login password. The
 * constructor inflates the layout, wires each clickable view to onClick, and creates a
 * GetCodePresenter that reports back to this dialog as its CodeView2. Tapping send code submits
 * the user's mobile number through the presenter, and showCode later stores the returned vercode
 * id, which submit requires in code mode. Submit closes the dialog and hands either the id and
 * code or the password, passed through AESConfig.getAESEncrypt, to the builder's ConfirmCallback.
 */
package com.norvoria.motherandbaby.account.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.calvatra.framlib.commonwidget.LoadingDialog;
import com.calvatra.framlib.commonwidget.throttle.ClickThrottle;
import com.calvatra.framlib.util.CountDownHelper;
import com.calvatra.framlib.util.DisplayUtils;
import com.calvatra.framlib.basemvp.AESConfig;
import com.calvatra.framlib.util.ToastUtils;
import com.norvoria.motherandbaby.Dapplication;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.entity.login.CodeBean;
import com.norvoria.motherandbaby.contract.FormSubmitter;
import com.norvoria.motherandbaby.contract.CodeView2;
import com.norvoria.motherandbaby.presenter.GetCodePresenter;

/**
 * 安全账户验证弹窗
 */
public class AccountConfirmDialog implements View.OnClickListener, CodeView2 {
    private Dialog dialog;
    private AccountConfirmBuilder builder;
    private View contentView;
    private TextView titleText;
    private LinearLayout verCodeLayout;
    private ImageView verCodeIcon;
    private LinearLayout passwordLayout;
    private ImageView passwordIcon;
    private EditText codeInput;
    private TextView sendCodeButton;
    private ImageView passwordVisibleToggle;
    private EditText passwordInput;
    private RelativeLayout passwordRow;
    private RelativeLayout codeRow;
    private TextView replaceConfirmButton;
    private TextView staffCancelButton;
    //验证码 1  密码 2
    private int loginType = 1;
    /**
     * Id of the most recently fetched verification code, set only by showCode; it stays 0 until a
     * code request succeeds, and submit treats 0 as no code fetched yet.
     */
    private long vercodeId;
    private FormSubmitter presenter;
    /**
     * Handed to the presenter with each code request; it is built around sendCodeButton with a
     * string resource as its label.
     */
    private CountDownHelper sendCodeCallback;

    /**
     * Builds the whole dialog eagerly, so one instance can be shown and dismissed repeatedly and
     * keeps its inputs and mode. The window is sized to the full screen width and height, and
     * outside-touch cancel follows the builder, which defaults to true.
     */
    public AccountConfirmDialog(AccountConfirmBuilder builder) {
        this.builder = builder;
        dialog = new Dialog(builder.getActivity(), R.style.MyDialogStyle);
        contentView = View.inflate(builder.getActivity(), R.layout.dialog_account_confirm, null);
        dialog.setContentView(contentView);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = DisplayUtils.getScreenWidth(builder.getActivity());
        params.height = DisplayUtils.getScreenHeight(builder.getActivity());
        window.setAttributes(params);
        dialog.setCanceledOnTouchOutside(builder.isCancelableOutside());
        titleText = (TextView) contentView.findViewById(R.id.tv_confirm_title);
        verCodeLayout = contentView.findViewById(R.id.ll_ver_code);
        verCodeIcon = contentView.findViewById(R.id.img_ver_code);
        passwordLayout = contentView.findViewById(R.id.ll_password_code);
        passwordIcon = contentView.findViewById(R.id.img_password_code);
        codeInput = contentView.findViewById(R.id.ed_account_code);
        sendCodeButton = contentView.findViewById(R.id.tv_account_sendcode);
        passwordInput = contentView.findViewById(R.id.ed_account_password);
        passwordVisibleToggle = contentView.findViewById(R.id.ck_dialog_account);
        passwordRow = contentView.findViewById(R.id.rl_account_edpassword);
        codeRow = contentView.findViewById(R.id.rl_account_code);
        replaceConfirmButton = contentView.findViewById(R.id.tv_replace_confirm);
        staffCancelButton = contentView.findViewById(R.id.tv_staff_cancel);

        // Type 1 titles the dialog for changing the phone number and type 2 for changing the login
        // password; any other value leaves the layout's own title.
        if (builder.getType()==1){
            titleText.setText("更换手机号");
        }else if (builder.getType()==2){
            titleText.setText("更换登录密码");
        }
        // Starts in code mode to match loginType's initial value of 1.
        verCodeIcon.setSelected(true);
        passwordIcon.setSelected(false);
        sendCodeButton.setVisibility(View.VISIBLE);
        codeInput.setHint("请输入验证码");

        replaceConfirmButton.setOnClickListener(this);
        staffCancelButton.setOnClickListener(this);
        passwordLayout.setOnClickListener(this);
        verCodeLayout.setOnClickListener(this);
        sendCodeButton.setOnClickListener(this);
        passwordVisibleToggle.setOnClickListener(this);

        // The presenter reports results through showCode and showMessage on this object.
        presenter = new GetCodePresenter(this, builder.getActivity());
        sendCodeCallback = new CountDownHelper(sendCodeButton,R.string.txt_getMsgCode_validate);
    }

    @Override
    public void onClick(View view) {
        // Taps that ClickThrottle judges too rapid for the same view id are dropped before any
        // action runs.
        if (ClickThrottle.isRapidCall(view.getId())) return;
        if (null == builder) return;
        switch (view.getId()) {
            case R.id.tv_replace_confirm:
                if (null == presenter) return;
                submit();
                break;
            case R.id.tv_staff_cancel:
                // In both cancel and submit the dialog closes before the callback runs.
                dismiss();
                builder.getCallback().onCancel();
                break;
            case R.id.tv_account_sendcode: //获取验证码
                if (null == presenter) return;
                // Requests a code for the mobile number held in the app's personal info, passing
                // sendCodeCallback along with the form.
                FormBodys body = new FormBodys.Builder()
                        .add("mobile", Dapplication.getPersonalInfo().getMobile())
                        .add("type", Integer.valueOf(2)).build();
                presenter.submitForm(body, sendCodeCallback);
                break;
            case R.id.ll_ver_code:
                // Switching modes clears the other mode's input so submit never reads a stale
                // value; vercodeId is kept, so a code fetched earlier still counts after switching
                // back.
                loginType = 1;
                verCodeIcon.setSelected(true);
                passwordIcon.setSelected(false);
                sendCodeButton.setVisibility(View.VISIBLE);
                passwordRow.setVisibility(View.GONE);
                codeRow.setVisibility(View.VISIBLE);
                passwordInput.setText("");
                // The outgoing row gets an out animation and the incoming row an in animation, so
                // the swap is animated rather than instant.
                passwordRow.setAnimation(AnimationUtils.makeOutAnimation(builder.getActivity(), false));
                codeRow.setAnimation(AnimationUtils.makeInAnimation(builder.getActivity(), false));
                break;
            case R.id.ll_password_code:
                loginType = 2;
                verCodeIcon.setSelected(false);
                passwordIcon.setSelected(true);
                sendCodeButton.setVisibility(View.GONE);
                passwordRow.setVisibility(View.VISIBLE);
                codeRow.setVisibility(View.GONE);
                codeInput.setText("");
                codeRow.setAnimation(AnimationUtils.makeOutAnimation(builder.getActivity(), false));
                passwordRow.setAnimation(AnimationUtils.makeInAnimation(builder.getActivity(), false));
                break;
            case R.id.ck_dialog_account:
                // Flips the toggle's selected state, then derives the transformation from it:
                // selected shows plain text, unselected masks it, and the cursor is put back at
                // the end afterwards.
                if (passwordVisibleToggle.isSelected()) {
                    passwordVisibleToggle.setSelected(false);
                } else {
                    passwordVisibleToggle.setSelected(true);
                }
                if (passwordVisibleToggle.isSelected()) {
                    //设置文本显示
                    passwordInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    //设置密码显示
                    passwordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                //光标移动到末尾
                passwordInput.setSelection(passwordInput.length());
                break;
        }
    }

    /**
     * Validates the active mode first; a failed check only shows a toast and leaves the dialog
     * open, and only a passing check closes it and calls the callback. Example: in code mode with
     * no code requested, vercodeId is 0, so the get-code toast fires even if digits were typed.
     * Any loginType other than 1 takes the password branch.
     */
    private void submit() {
        if (loginType == 1) {
            if (vercodeId == 0) {
                ToastUtils.showToast("请先获取验证码");
                return;
            }
            if (TextUtils.isEmpty(codeInput.getText().toString())) {
                ToastUtils.showToast("请先输入验证码");
                return;
            }
            dismiss();
            builder.getCallback().onVerify(vercodeId,codeInput.getText().toString());
        } else {
            if (TextUtils.isEmpty(passwordInput.getText().toString())) {
                ToastUtils.showToast("请先输入登录密码");
            } else {
                // Password mode passes only the value returned by AESConfig.getAESEncrypt to the
                // callback, not the typed text.
                dismiss();
                builder.getCallback().onTextEntered(AESConfig.getAESEncrypt(passwordInput.getText().toString()));
            }
        }
    }

    /**
     * Both dismiss and show check isShowing first, so repeated calls have no effect.
     */
    public void dismiss() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void show() {
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }


    @Override
    public void showCode(CodeBean codeBean) {
        // Overwrites any earlier id, so a second send makes only the newest code's id go to
        // onVerify.
        vercodeId = codeBean.getVercode_id();
    }

    @Override
    public void showErrorView(String code) {

    }

    @Override
    public void showMessage(String msg, String tag) {
        // Closes the shared LoadingDialog before toasting the presenter's message.
        LoadingDialog.dismiss();
        ToastUtils.showToast(msg);
    }

    /**
     * onVerify receives the code id and typed code, onTextEntered the encrypted password, and
     * onCancel the cancel tap.
     */
    public interface ConfirmCallback {

        void onVerify(long vercodeId, String vercode);

        void onTextEntered(String enteredText);
        void onCancel();
    }

    /**
     * Collects the activity, callback and type; build creates a new dialog on each call. Defaults
     * are no callback, outside-touch cancel on, and type 1.
     */
    public static class AccountConfirmBuilder {

        private Activity activity;

        private ConfirmCallback callback;

        private boolean cancelableOutside;

        private String hint = "";

        private int type;

        public AccountConfirmBuilder(Activity activity) {
            this.activity = activity;
            this.callback = null;
            this.cancelableOutside = true;
            this.type = 1;
        }

        public AccountConfirmBuilder setCallback(ConfirmCallback callback) {
            this.callback = callback;
            return this;
        }

        public AccountConfirmBuilder setType(int type) {
            this.type = type;
            return this;
        }

        public int getType() {
            return type;
        }

        public Activity getActivity() {
            return activity;
        }

        public ConfirmCallback getCallback() {
            return callback;
        }

        public boolean isCancelableOutside() {
            return cancelableOutside;
        }

        public AccountConfirmDialog build() {
            return new AccountConfirmDialog(this);

        }
    }
}
