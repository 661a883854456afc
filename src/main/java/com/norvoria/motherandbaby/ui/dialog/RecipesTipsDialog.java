/*
 * Builds a full-screen tip dialog with a text body and two buttons; its content and an optional
 * RecipesTipsCallback come from the nested Builder, whose build() calls the constructor. The
 * constructor inflates the layout, sizes the window to the screen and wires both buttons to
 * onClick. onClick reports 0 for cancel or 1 for confirm to the callback and then dismisses the
 * dialog.
 */
package com.norvoria.motherandbaby.ui.dialog;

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
 * 食谱提示弹窗
 */
public class RecipesTipsDialog implements View.OnClickListener {

    private Dialog dialog;
    //展示视图
    private View contentView;
    //展示内容
    private TextView contentText;
    //取消
    private TextView cancelText;
    //确定
    private TextView sureText;



    // Builder对象
    private Builder builder;


    public RecipesTipsDialog(Builder builder) {
        this.builder = builder;
        dialog = new Dialog(this.builder.getContext(), R.style.MyDialogStyle);

        contentView = View.inflate(this.builder.getContext(), R.layout.dialog_recipes_tips, null);
        contentText = (TextView) contentView.findViewById(R.id.tv_recipes_tips_content);
        cancelText = (TextView) contentView.findViewById(R.id.tv_recipes_tips_cancel);
        sureText = (TextView) contentView.findViewById(R.id.tv_recipes_tips_sure);
        dialog.setContentView(contentView);

        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Width and height are both set to the screen size in pixels, so the layout fills the
        // display.
        layoutParams.width = DisplayUtils.getScreenWidth(this.builder.getContext());
        layoutParams.height = DisplayUtils.getScreenHeight(this.builder.getContext());
        window.setAttributes(layoutParams);

        // The Builder sets cancelable to true, so touching outside closes the dialog; a close of
        // that kind does not reach the callback, which is only called from onClick.
        dialog.setCanceledOnTouchOutside(builder.isCancelable());
        // A null content keeps whatever text the layout defines.
        if (this.builder.getContent() != null) {
            contentText.setText(this.builder.getContent());
        }
        cancelText.setOnClickListener(this);
        sureText.setOnClickListener(this);
    }

    public void dismiss() {
        // The isShowing guard makes repeated dismiss or show calls do nothing.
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
        // Clicks that ClickThrottle reports as too rapid for the same view id are dropped, so a
        // double tap does not report a choice twice.
        if (ClickThrottle.isRapidCall(view.getId()))
            return;
        switch (view.getId()) {
            case R.id.tv_recipes_tips_cancel:
                // The callback is optional; the dialog still dismisses without one.
                if (this.builder.getCallback() != null) {
                    //进行取消操作
                    this.builder.getCallback().onChoice(0);
                }
                dismiss();
                break;
            case R.id.tv_recipes_tips_sure:
                if (this.builder.getCallback() != null) {
                    //进行确认操作
                    this.builder.getCallback().onChoice(1);
                }
                dismiss();
                break;
        }
    }


    /**
     * 回调接口
     */
    public interface RecipesTipsCallback {
        void onChoice(int choice);
    }

    public static class Builder {

        //上下文对象
        private Context context;

        //展示内容
        private String content;

        //确认回调
        private RecipesTipsCallback callback;
        private boolean cancelable;


        /**
         * Defaults are no callback and cancelable true; content stays null until setContent is
         * called.
         */
        public Builder(Context c) {
            this.context = c;
            callback = null;
            cancelable = true;
        }

        public RecipesTipsDialog build() {
            return new RecipesTipsDialog(this);
        }


        public String getContent() {
            return content;
        }

        public Context getContext() {
            return context;
        }

        public RecipesTipsCallback getCallback() {
            return callback;
        }

        public boolean isCancelable() {
            return cancelable;
        }

        public Builder setContent(String content) {
            this.content = content;
            return this;
        }

        public Builder setCallback(RecipesTipsCallback callback) {
            this.callback = callback;
            return this;
        }
    }
}
