/*
 * Builds an AlertDialog around a single-line EditText from the Builder's values. The positive
 * button's click handling is replaced after creation. Blank or whitespace-only input leaves the
 * dialog open, while other text goes to the listener as typed and the dialog is dismissed. The
 * negative button just closes it.
 */
package com.norvoria.motherandbaby.widget.dialog.input;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.EditText;

/**
 * 输入对话框：标题、输入框（初始内容与提示），确定时把输入的文字交给监听器；输入为空时不关闭
 */
public class InputDialog {

    private final AlertDialog dialog;
    private final EditText editText;

    private InputDialog(Builder builder) {
        editText = new EditText(builder.context);
        editText.setSingleLine(true);
        editText.setText(builder.content);
        editText.setHint(builder.hint);
        dialog = new AlertDialog.Builder(builder.context)
                .setTitle(builder.title)
                .setView(editText)
                .setPositiveButton("确定", null)
                .setNegativeButton("取消", null)
                .create();
        // 建好按钮后接管确定键：输入为空时对话框保持打开，不交给监听器
        dialog.create();
        // AlertDialog's own button handling dismisses on every click, and a listener set on the
        // button itself replaces that.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
            String text = editText.getText().toString();
            // The trim is only for this check; the listener receives the untrimmed text.
            if (text.trim().isEmpty()) return;
            if (builder.listener != null) builder.listener.onConfirm(text);
            dialog.dismiss();
        });
    }

    public void show() {
        dialog.show();
    }

    public interface OnInputConfirmListener {
        void onConfirm(String text);
    }

    /**
     * Only context is required; an unset title, content, hint or listener stays null.
     */
    public static class Builder {
        private final Context context;
        private String title;
        private String content;
        private String hint;
        private OnInputConfirmListener listener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setContent(String content) {
            this.content = content;
            return this;
        }

        public Builder setHint(String hint) {
            this.hint = hint;
            return this;
        }

        public Builder setOnInputConfirmListener(OnInputConfirmListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Each build makes a fresh dialog and EditText.
         */
        public InputDialog build() {
            return new InputDialog(this);
        }
    }
}
