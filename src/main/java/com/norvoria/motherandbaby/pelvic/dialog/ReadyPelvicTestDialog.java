/*
 * Shows a full-screen dialog with one of two title texts, a submit button and a close icon. The
 * Builder's int type picks the title, and an optional SubmitListener receives the submit tap.
 * Submit then dismisses the dialog, as does the close icon.
 */
package com.norvoria.motherandbaby.pelvic.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.calvatra.framlib.commonwidget.throttle.ClickThrottle;
import com.calvatra.framlib.util.DisplayUtils;
import com.norvoria.motherandbaby.R;

public class ReadyPelvicTestDialog implements View.OnClickListener {

    private Builder builder;
    private Dialog dialog;
    private View contentView;
    private TextView title1Text;
    private TextView title2Text;
    private TextView submitText;
    //    取消
    private ImageView dissImage;

    public ReadyPelvicTestDialog(Builder builder) {
        this.builder = builder;

        dialog = new Dialog(this.builder.getContext(), R.style.MyDialogStyle);
        contentView = View.inflate(this.builder.getContext(), R.layout.dialog_ready_pelvic_test, null);
        dialog.setContentView(contentView);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = DisplayUtils.getScreenWidth(this.builder.getContext());
        params.height = DisplayUtils.getScreenHeight(this.builder.getContext());
        window.setAttributes(params);
        // cancelable has no setter and stays true, so a touch outside cancels the dialog without
        // any callback.
        dialog.setCanceledOnTouchOutside(builder.isCancelable());

        title1Text = (TextView) contentView.findViewById(R.id.tv_ready_pelvic_test_title1);
        title2Text = (TextView) contentView.findViewById(R.id.tv_ready_pelvic_test_title2);
        // Type 1, the default, shows the first title and hides the second. Any other value, such
        // as 0 or 2, shows the second instead, so exactly one title is visible.
        if (this.builder.getType() == 1) {
            title1Text.setVisibility(View.VISIBLE);
            title2Text.setVisibility(View.GONE);
        } else {
            title1Text.setVisibility(View.GONE);
            title2Text.setVisibility(View.VISIBLE);
        }

        submitText = (TextView) contentView.findViewById(R.id.tv_ready_pelvic_test_submit);
        dissImage = (ImageView) contentView.findViewById(R.id.img_ready_pelvic_test_diss);

        submitText.setOnClickListener(this);
        dissImage.setOnClickListener(this);
    }

    public void dismiss() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * show() and dismiss() check isShowing first, so repeated calls do nothing.
     */
    public void show() {
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    @Override
    public void onClick(View v) {
        // Rapid repeats that ClickThrottle.isRapidCall flags for the same view id are dropped.
        if (ClickThrottle.isRapidCall(v.getId())) {
            return;
        }

        switch (v.getId()) {
            case R.id.img_ready_pelvic_test_diss:
                dismiss();
                break;
            case R.id.tv_ready_pelvic_test_submit:
                // Unlike the other listener dialogs, submit works here without a listener: the
                // listener is null-checked and the dialog is dismissed either way.
                if (builder.getListener() != null) {
                    builder.getListener().onSubmitClick();
                }
                // Dismissing after the callback means the listener sees the dialog still showing.
                dismiss();
                break;
        }
    }

    public interface SubmitListener {

        void onSubmitClick();
    }

    public static class Builder {
        private Context context;
        private boolean cancelable;
        private int type;
        // 点击事件回调
        private SubmitListener listener;

        /**
         * The defaults are type 1, cancelable true and no listener.
         */
        public Builder(Context context) {
            this.context = context;
            this.cancelable = true;
            this.type = 1;
        }

        public ReadyPelvicTestDialog build() {
            return new ReadyPelvicTestDialog(this);
        }

        public Context getContext() {
            return context;
        }

        public int getType() {
            return type;
        }

        public SubmitListener getListener() {
            return listener;
        }

        public boolean isCancelable() {
            return cancelable;
        }

        public Builder setType(int type) {
            this.type = type;
            return this;
        }

        /**
         * The listener is read on each click, so it can be set or replaced after build().
         */
        public Builder setListener(SubmitListener listener) {
            this.listener = listener;
            return this;
        }
    }
}
