/*
 * Shows a full-screen dialog with a content text, a user name and three controls: a fail button, a
 * submit button and a close icon. Callers configure a Builder and call build(), which inflates,
 * sizes and fills the dialog at once, then call show(). Fail and submit clicks forward to the
 * Builder's ActionListener and then dismiss, while the close icon only dismisses.
 */
package com.norvoria.motherandbaby.pelvic.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.calvatra.framlib.commonwidget.throttle.ClickThrottle;
import com.calvatra.framlib.util.DisplayUtils;
import com.norvoria.motherandbaby.R;

public class PelvicEndActionDialog implements View.OnClickListener {

    private Builder builder;
    private Dialog dialog;
    private View contentView;
    //    内容值
    private TextView contentText;
    private TextView userText;
    //    失败训练
    private TextView failText;
    //    提交训练
    private TextView submitText;
    //    取消
    private ImageView dissImage;

    public PelvicEndActionDialog(Builder builder) {
        this.builder = builder;

        // Texts are copied into the views here, so Builder text set after build() is not shown.
        // The listener, by contrast, is read again on each click.
        dialog = new Dialog(this.builder.getContext(), R.style.MyDialogStyle);
        contentView = View.inflate(this.builder.getContext(), R.layout.dialog_pelvic_end_action, null);
        dialog.setContentView(contentView);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // The window is stretched to the screen width and height reported by DisplayUtils instead
        // of wrapping its content.
        params.width = DisplayUtils.getScreenWidth(this.builder.getContext());
        params.height = DisplayUtils.getScreenHeight(this.builder.getContext());
        window.setAttributes(params);
        // Builder has no setter for cancelable, so it stays true and a touch outside the window
        // cancels the dialog.
        dialog.setCanceledOnTouchOutside(builder.isCancelable());

        contentText = (TextView) contentView.findViewById(R.id.tv_pelvic_end_action_content);
        // An empty or null content leaves whatever text the layout defines, and the same holds for
        // the user name below.
        if (!TextUtils.isEmpty(this.builder.getContent())) {
            contentText.setText(this.builder.getContent());
        }

        userText = (TextView) contentView.findViewById(R.id.tv_pelvic_end_action_user);
        if (!TextUtils.isEmpty(this.builder.getUserName())) {
            userText.setText(this.builder.getUserName());
        }

        failText = (TextView) contentView.findViewById(R.id.tv_pelvic_end_action_fail);
        failText.setOnClickListener(this);
        submitText = (TextView) contentView.findViewById(R.id.tv_pelvic_end_action_submit);
        submitText.setOnClickListener(this);
        dissImage = (ImageView) contentView.findViewById(R.id.img_pelvic_end_action_diss);
        dissImage.setOnClickListener(this);
    }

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
    public void onClick(View v) {
        // A click that ClickThrottle.isRapidCall flags for the same view id is dropped before any
        // callback runs.
        if (ClickThrottle.isRapidCall(v.getId())) {
            return;
        }
        // Without a listener the fail and submit clicks return here, while the close icon still
        // dismisses the dialog.
        if (builder.getListener() == null && v.getId() != R.id.img_pelvic_end_action_diss) {
            return;
        }

        switch (v.getId()) {
            case R.id.img_pelvic_end_action_diss:
                dismiss();
                break;
            case R.id.tv_pelvic_end_action_fail:
                // The listener runs before dismiss(), so it sees the dialog still showing. Because
                // dismiss() checks isShowing, a listener that already dismissed the dialog does no
                // harm.
                builder.getListener().onFailClick();
                dismiss();
                break;
            case R.id.tv_pelvic_end_action_submit:
                builder.getListener().onSubmitClick();
                dismiss();
                break;
        }
    }

    /**
     * ActionListener : 结束训练动作
     */
    public interface ActionListener {

        void onFailClick();

        void onSubmitClick();
    }

    public static class Builder {
        private Context context;
        private boolean cancelable;
        private String content;
        private String userName;
        // 点击事件回调
        private ActionListener listener;

        /**
         * Defaults are an empty content and user name, which keep the layout's own texts,
         * cancelable true and no listener.
         */
        public Builder(Context context) {
            this.context = context;
            this.content = "";
            this.cancelable = true;
            this.userName = "";
        }

        public PelvicEndActionDialog build() {
            return new PelvicEndActionDialog(this);
        }

        public Context getContext() {
            return context;
        }

        public boolean isCancelable() {
            return cancelable;
        }

        public String getContent() {
            return content;
        }

        public String getUserName() {
            return userName;
        }

        public Builder setContent(String content) {
            this.content = content;
            return this;
        }

        public ActionListener getListener() {
            return listener;
        }

        public Builder setListener(ActionListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setUserName(String userName) {
            this.userName = userName;
            return this;
        }
    }
}
