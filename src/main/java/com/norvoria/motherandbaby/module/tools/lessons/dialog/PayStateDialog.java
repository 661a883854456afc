/*
 * Shows the full-screen outcome of a course purchase; its title and button texts are chosen once,
 * from the Builder's success flag. The constructor inflates the layout, stretches the window to
 * the screen and binds the views. The button reports onResult with that same flag, the close icon
 * reports onClose, and each then dismisses the dialog. Because the flag is fixed when the dialog
 * is built, showing a different outcome needs a new instance, which is why GlobalDialogActivity
 * rebuilds it for each result.
 */
package com.norvoria.motherandbaby.module.tools.lessons.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.calvatra.framlib.util.DisplayUtils;
import com.norvoria.motherandbaby.R;

/**
 * 课程购买结果对话框
 */

public class PayStateDialog implements View.OnClickListener {
    private Dialog dialog;
    /**
     * Kept so onClick can read the success flag and the listener when a click happens.
     */
    private Builder builder;
    private View rootView;
    private TextView titleView, sureView;
    private ImageView closeView;

    public PayStateDialog(Builder builder) {
        this.builder = builder;
        dialog = new Dialog(builder.getContext(), R.style.MyDialogStyle);
        rootView = View.inflate(builder.getContext(), R.layout.dialog_pay_state_media, null);
        dialog.setContentView(rootView);
        // The cancel flag only covers taps outside the window; the back key keeps the Dialog
        // default.
        dialog.setCanceledOnTouchOutside(builder.isCancelable());
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // The window takes the full screen size from DisplayUtils and is centred once
        // setAttributes writes it back.
        lp.width = DisplayUtils.getScreenWidth(builder.context);
        lp.height = DisplayUtils.getScreenHeight(builder.context);
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
        initViews();
    }

    private void initViews() {
        titleView = rootView.findViewById(R.id.tv_pay_state_title);
        sureView = rootView.findViewById(R.id.tv_pay_state_sure);
        closeView = rootView.findViewById(R.id.img_pay_state_dialog);
        sureView.setOnClickListener(this);
        closeView.setOnClickListener(this);
        // The success texts invite the user to go and listen; the failure texts offer to try the
        // exchange again. The listener decides what the button does in each case.
        if (builder.isSuccess()) {
            titleView.setText("恭喜您兑换成功");
            sureView.setText("赶快去听课吧~");
        } else {
            titleView.setText("很遗憾兑换失败");
            sureView.setText("重新兑换");
        }
    }

    /**
     * 隐藏对话框
     */
    public void dismiss() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * 显示对话框
     */
    public void show() {
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The close icon calls the listener before dismissing, so a listener that finishes the
            // activity runs while the dialog is still on screen.
            case R.id.img_pay_state_dialog:
                if (builder.getListener() != null) {
                    builder.getListener().onClose();
                }
                dismiss();
                break;
            case R.id.tv_pay_state_sure:
                if (builder.getListener() != null) {
                    // The listener always receives the flag given to the Builder, so the result it
                    // sees matches the texts on screen.
                    builder.getListener().onResult(builder.isSuccess());
                }
                dismiss();
                break;
        }
    }

    /**
     * 交互监听
     */
    public interface Listener {
        /*
         * 购买结果
         */
        void onResult(boolean success);

        /*
         * 返回
         */
        void onClose();
    }

    /**
     * Defaults are no listener, cancelable true and success false, so a Builder whose flag is
     * never set produces the failure texts. Each setter returns this so calls can chain.
     */
    public static class Builder {
        private Context context;
        private boolean success, cancelable;
        private Listener listener;

        public Builder(Context context) {
            this.context = context;
            this.listener = null;
            this.cancelable = true;
        }

        /**
         * 创建
         */
        public PayStateDialog build() {
            return new PayStateDialog(this);
        }

        /**
         * 交互监听
         */
        public Builder setListener(Listener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * 购买结果
         */
        public Builder setSuccess(boolean success) {
            this.success = success;
            return this;
        }

        /**
         * 是否可以关闭
         */
        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Context getContext() {
            return context;
        }

        public Listener getListener() {
            return listener;
        }

        public boolean isSuccess() {
            return success;
        }

        public boolean isCancelable() {
            return cancelable;
        }
    }
}
