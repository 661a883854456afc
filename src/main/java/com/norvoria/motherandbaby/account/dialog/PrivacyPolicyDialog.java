/*
 * Shows a full-screen privacy notice that back and outside taps cannot close, and reports which of
 * its three buttons was tapped. The builder supplies the activity, a listener, and the title and
 * content text, with default wording when none is set. Each tap goes to PrivacyListener.onChoice
 * with a code: 1 for the privacy link, 2 for continue, 3 for exit; continue and exit then close
 * the dialog.
 */
package com.norvoria.motherandbaby.account.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.calvatra.framlib.commonwidget.throttle.ClickThrottle;
import com.calvatra.framlib.util.DisplayUtils;
import com.norvoria.motherandbaby.R;

/**
 * 隐私提示弹窗
 */
public class PrivacyPolicyDialog implements View.OnClickListener {
    private Dialog dialog;
    private PrivacyPolicyBuilder builder;
    private View contentView;
    private TextView titleText;
    private TextView contentText;
    private TextView jumpPrivacyButton;
    private TextView nextButton;
    private TextView exitButton;

    /**
     * Title and content are copied from the builder once, here, so later setter calls on the
     * builder do not change a dialog that is already built.
     */
    public PrivacyPolicyDialog(PrivacyPolicyBuilder builder) {
        this.builder = builder;
        dialog = new Dialog(builder.getActivity(), R.style.MyDialogStyle);
        contentView = View.inflate(builder.getActivity(), R.layout.dialog_login_private, null);
        dialog.setContentView(contentView);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = DisplayUtils.getScreenWidth(builder.getActivity());
        params.height = DisplayUtils.getScreenHeight(builder.getActivity());
        window.setAttributes(params);
        // With both flags off, only the continue and exit buttons can close the dialog.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        titleText = (TextView) contentView.findViewById(R.id.tv_private_title);
        contentText = (TextView) contentView.findViewById(R.id.tv_private_content);
        jumpPrivacyButton = (TextView) contentView.findViewById(R.id.tv_jump_private_control);
        nextButton = (TextView) contentView.findViewById(R.id.tv_login_next);
        exitButton = (TextView) contentView.findViewById(R.id.tv_login_exit);
        titleText.setText(builder.getTitle());
        contentText.setText(builder.getContent());
        jumpPrivacyButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        exitButton.setOnClickListener(this);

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
    public void onClick(View view) {
        // Taps that ClickThrottle judges too rapid for the same view id are ignored.
        if (ClickThrottle.isRapidCall(view.getId())) return;
        switch (view.getId()) {
            // Code 1 does not dismiss, so the notice is still showing after the listener returns
            // and the user must still pick continue or exit.
            case R.id.tv_jump_private_control: //跳转隐私权限页面
                if (builder.getListener() != null){
                    builder.getListener().onChoice(1);

                }
                break;
            case R.id.tv_login_next: //继续
                // Here the listener runs before dismiss, and a missing listener does not stop the
                // dialog from closing.
                if (builder.getListener() != null){
                    builder.getListener().onChoice(2);

                }
                dismiss();
                break;
            case R.id.tv_login_exit: //退出
                if (builder.getListener() != null){
                    builder.getListener().onChoice(3);

                }
                dismiss();
                break;
        }
    }

    public interface PrivacyListener {

        void onChoice(int currentType);
    }

    public static class PrivacyPolicyBuilder {

        private Activity activity;

        private PrivacyListener listener;

        private String title;

        private String content;


        /**
         * Starts with a default title and notice text, which setTitle and setContent replace.
         */
        public PrivacyPolicyBuilder(Activity activity) {
            this.activity = activity;
            this.title = "隐私政策";
            this.content = "本应用尊重并保护所有用户的个人隐私权。为了给您提供更准确、更有个性化的服务，本应用会按照隐私政策的规定使用和披露您的个人信息。";
        }

        public PrivacyPolicyBuilder setListener(PrivacyListener listener) {
            this.listener = listener;
            return this;
        }

        public PrivacyPolicyBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public PrivacyPolicyBuilder setContent(String content) {
            this.content = content;
            return this;
        }

        public Activity getActivity() {
            return activity;
        }

        public PrivacyListener getListener() {
            return listener;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public PrivacyPolicyDialog build() {
            return new PrivacyPolicyDialog(this);

        }
    }


}
