/*
 * Shows a full-screen dialog with the result of a lesson question: a title, a message, a close
 * icon, a confirm button and a next button. A Builder collects the title, content, correct flag,
 * cancel flag and Listener. build() hands the Builder to the constructor, which inflates the
 * layout, stretches the window to the screen and binds the views from the Builder's values. The
 * close icon and the confirm button both report onClose, and the next button reports onNext; each
 * click then dismisses the dialog. show() and dismiss() check isShowing first, so calling them
 * twice does nothing extra.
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
 * 课程答案对话框
 */

public class AnswerDialog implements View.OnClickListener {
    /**
     * The wrapped platform dialog. AnswerDialog is not a Dialog subclass, so callers reach it only
     * through show() and dismiss().
     */
    private Dialog dialog;
    /**
     * Kept after construction because onClick reads the listener from it when a click happens, not
     * when the dialog is built.
     */
    private Builder builder;
    private View rootView;
    private TextView titleView, contentView, sureView, nextView;
    private ImageView closeView;

    public AnswerDialog(Builder builder) {
        this.builder = builder;
        dialog = new Dialog(builder.getContext(), R.style.MyDialogStyle);
        rootView = View.inflate(builder.getContext(), R.layout.dialog_answer_lesson_media, null);
        dialog.setContentView(rootView);
        // The cancel flag only controls taps outside the window; the back key keeps the Dialog
        // default.
        dialog.setCanceledOnTouchOutside(builder.isCancelable());
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // The window is sized to the full screen reported by DisplayUtils and centred; the changed
        // attributes only take effect once written back with setAttributes.
        lp.width = DisplayUtils.getScreenWidth(builder.context);
        lp.height = DisplayUtils.getScreenHeight(builder.context);
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
        initViews();
    }

    /**
     * Must run after setContentView, because every lookup searches the inflated rootView.
     */
    private void initViews() {
        titleView = rootView.findViewById(R.id.tv_answer_title);
        contentView = rootView.findViewById(R.id.tv_answer_content);
        sureView = rootView.findViewById(R.id.tv_answer_sure);
        nextView = rootView.findViewById(R.id.tv_answer_next);
        closeView = rootView.findViewById(R.id.img_answer_close_dialog);
        sureView.setOnClickListener(this);
        nextView.setOnClickListener(this);
        closeView.setOnClickListener(this);
        titleView.setText(builder.getTitle());
        contentView.setText(builder.getContent());
        // A correct answer gets short praise text, which is centred. A wrong answer's text is
        // built by GlobalDialogActivity as a label, a line break and the right answer, and it is
        // left aligned so both lines start at the same edge.
        if (builder.isCorrect()) {
            contentView.setGravity(Gravity.CENTER);
        } else {
            contentView.setGravity(Gravity.LEFT);
        }
    }

    /**
     * 隐藏对话框
     */
    public void dismiss() {
        // Guarded so that dismissing from both the click handler and the listener, as
        // GlobalDialogActivity does, is harmless.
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
        // The close icon and confirm share one branch. In both branches the listener runs before
        // dismiss(), so a listener that finishes the host activity is called while the dialog is
        // still on screen.
        switch (v.getId()) {
            case R.id.img_answer_close_dialog:
            case R.id.tv_answer_sure:
                if (builder.listener != null) {
                    builder.listener.onClose();
                }
                dismiss();
                break;
            case R.id.tv_answer_next:
                if (builder.getListener() != null) {
                    builder.getListener().onNext();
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
         * 下一首
         */
        void onNext();

        /*
         * 返回
         */
        void onClose();
    }

    /**
     * Defaults are no listener and cancelable true; correct stays false and title and content stay
     * null until set. Each setter returns this so calls can chain, and every call to build() makes
     * a new dialog from the same values.
     */
    public static class Builder {
        private Context context;
        private String title, content;
        private boolean correct, cancelable;
        private Listener listener;

        public Builder(Context context) {
            this.context = context;
            this.listener = null;
            this.cancelable = true;
        }

        /**
         * 创建
         */
        public AnswerDialog build() {
            return new AnswerDialog(this);
        }

        /**
         * 内容
         */
        public Builder setContent(String content) {
            this.content = content;
            return this;
        }

        /**
         * 交互监听
         */
        public Builder setListener(Listener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * 答案标识
         */
        public Builder setCorrect(boolean correct) {
            this.correct = correct;
            return this;
        }

        /**
         * 标题
         */
        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * 是否可以关闭
         */
        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public String getContent() {
            return content;
        }

        public Context getContext() {
            return context;
        }

        public Listener getListener() {
            return listener;
        }

        public String getTitle() {
            return title;
        }

        public boolean isCorrect() {
            return correct;
        }

        public boolean isCancelable() {
            return cancelable;
        }
    }
}
