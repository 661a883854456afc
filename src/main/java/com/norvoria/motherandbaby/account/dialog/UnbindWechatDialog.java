/*
 * Shows a full-screen confirmation for unbinding a WeChat account and forwards the user's choice
 * to an UnbindListener. The builder holds the context, listener and outside-touch flag. The
 * constructor inflates the layout and wires the confirm and cancel buttons to onClick, which
 * closes the dialog and then calls onConfirm or onCancel.
 */
package com.norvoria.motherandbaby.account.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.calvatra.framlib.commonwidget.throttle.ClickThrottle;
import com.calvatra.framlib.util.DisplayUtils;
import com.norvoria.motherandbaby.R;

/**
 * 解绑微信弹窗
 */
public class UnbindWechatDialog implements View.OnClickListener {
    private Dialog dialog;
    private UnbindWechatBuilder builder;
    private View contentView;
    private TextView accountCodeText;
    private TextView confirmButton;
    private TextView cancelButton;

    /**
     * The window is sized to the full screen width and height; outside-touch cancel comes from the
     * builder, which has no setter for it and always sets it true.
     */
    public UnbindWechatDialog(UnbindWechatBuilder builder) {
        this.builder = builder;
        dialog = new Dialog(builder.getContext(), R.style.MyDialogStyle);
        contentView = View.inflate(builder.getContext(), R.layout.dialog_unbind_wechat, null);
        dialog.setContentView(contentView);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = DisplayUtils.getScreenWidth(builder.getContext());
        params.height = DisplayUtils.getScreenHeight(builder.getContext());
        window.setAttributes(params);
        dialog.setCanceledOnTouchOutside(builder.isCancelableOutside());
        accountCodeText = (TextView) contentView.findViewById(R.id.tv_account_code);
        confirmButton = (TextView) contentView.findViewById(R.id.tv_unbind_confirm);
        cancelButton = (TextView) contentView.findViewById(R.id.tv_unbind_cancel);

        confirmButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        if (ClickThrottle.isRapidCall(view.getId())) return;
        // With no listener set, onClick returns before the switch, so neither button closes the
        // dialog.
        if (null == builder.getListener()) return;
        switch (view.getId()) {
            case R.id.tv_unbind_cancel: //点击取消
                // The dialog is dismissed before the listener runs, in both branches.
                dismiss();
                builder.getListener().onCancel();
                break;
            case R.id.tv_unbind_confirm:
                dismiss();
                builder.getListener().onConfirm();
                break;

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


    public interface UnbindListener {
        void onConfirm();

        void onCancel();
    }

    public static class UnbindWechatBuilder {

        private Context context;

        private UnbindListener listener;

        private boolean cancelableOutside;

        private String message = "";

        /**
         * Takes a plain Context rather than an Activity, and the dialog is created from it
         * directly.
         */
        public UnbindWechatBuilder(Context context) {
            this.context = context;
            this.listener = null;
            this.cancelableOutside = true;
        }

        public UnbindWechatBuilder setListener(UnbindListener listener) {
            this.listener = listener;
            return this;
        }

        public Context getContext() {
            return context;
        }

        public UnbindListener getListener() {
            return listener;
        }

        public boolean isCancelableOutside() {
            return cancelableOutside;
        }

        public UnbindWechatDialog build() {
            return new UnbindWechatDialog(this);

        }
    }
}
