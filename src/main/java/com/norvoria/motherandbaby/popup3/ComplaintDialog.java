/*
 * Shows a full-screen dialog with a title and one confirm button that calls Callback.onConfirm.
 * The Builder carries the context, listener, title, confirm text and outside-touch flag. The
 * constructor does all inflating, sizing and binding, so show() only has to display the dialog.
 * Confirm taps go through ClickThrottle and a listener check before the callback.
 */
package com.norvoria.motherandbaby.popup3;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.calvatra.framlib.commonwidget.throttle.ClickThrottle;
import com.calvatra.framlib.util.DisplayUtils;
import com.norvoria.motherandbaby.R;

/**
 * @describe:提交投诉弹窗
 */
public class ComplaintDialog implements View.OnClickListener {
    private Builder builder;//构建器

    private Dialog dialog;
    private View contentView;

    private TextView titleText;
    private TextView confirmButton;

    /**
     * The dialog does not close itself on confirm; what happens next is left to this callback.
     */
    public interface Callback {
        void onConfirm();//点击确定的回调
    }

    public static class Builder {


        public Builder(Context context) {
            this.context = context;
            title = "";
            confirmText = "";
            listener = null;


            canceledOnTouchOutside = true;

        }

        public ComplaintDialog build() {
            return new ComplaintDialog(this);
        }

        //setter
        public Builder setListener(Callback listener) {
            this.listener = listener;
            return this;
        }

        public boolean isCanceledOnTouchOutside() {
            return canceledOnTouchOutside;
        }


        /**
         * This is read only in the ComplaintDialog constructor, so it must be set before build().
         */
        public Builder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        public String getTitle() {
            return title;
        }

        public String getConfirmText() {
            return confirmText;
        }

        public Callback getListener() {
            return listener;
        }

        public Context getContext() {
            return context;
        }

        //全局的上下文
        private Context context;
        private Callback listener;
        //标题
        private String title;
        //确定按钮的文本
        private String confirmText;
        //是否能点击空白取消显示弹窗
        private boolean canceledOnTouchOutside;
    }

    public ComplaintDialog(final Builder builder) {
        this.builder = builder;

        dialog = new Dialog(this.builder.getContext(), R.style.MyDialogStyle);


        contentView = View.inflate(this.builder.getContext(), R.layout.dialog_submit_complaint, null);
        //标题
        titleText = (TextView) contentView.findViewById(R.id.tv_submit_complaint_title);
        //确定
        confirmButton = (TextView) contentView.findViewById(R.id.tv_determine);

        dialog.setContentView(contentView);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // The window is set to the full screen width and height, so the dialog covers the screen.
        lp.width = DisplayUtils.getScreenWidth(this.builder.getContext());
        lp.height = DisplayUtils.getScreenHeight(this.builder.getContext());

        window.setAttributes(lp);
        //设置点击空白,取消显示弹窗
        dialog.setCanceledOnTouchOutside(builder.isCanceledOnTouchOutside());

        // An empty title or confirm text leaves the text from the layout in place.
        if (!TextUtils.isEmpty(builder.getTitle())) {
            titleText.setText(builder.getTitle());
        }
        if (!TextUtils.isEmpty(builder.getConfirmText())) {
            confirmButton.setText(builder.getConfirmText());
        }


        confirmButton.setOnClickListener(this);

    }

    public void show() {
        // A call made while the dialog is already visible does nothing.
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    @Override
    public void onClick(View v) {
        // Taps that ClickThrottle reports as rapid for this view id are dropped before any other
        // check.
        if (ClickThrottle.isRapidCall(v.getId())) {
            return;
        }
        // Without a listener, confirm taps are ignored.
        if (this.builder.getListener() == null) {
            return;
        }
        if (v.getId() == R.id.tv_determine) {
            this.builder.getListener().onConfirm();
        }
    }
}
