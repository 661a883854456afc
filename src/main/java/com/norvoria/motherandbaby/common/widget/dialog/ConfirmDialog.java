/*
 * Wraps an AlertDialog with a title, a message and fixed confirm and cancel buttons, configured
 * through ConfirmDialogBuilder. Title and message are copied when build() runs. The listener,
 * however, is read from the builder when a button is pressed, so setListener still takes effect
 * after build. Without a listener, either button only closes the dialog.
 */
package com.norvoria.motherandbaby.common.widget.dialog;

import android.app.AlertDialog;
import android.content.Context;

/**
 * 确认对话框：标题、提示内容，确定与取消
 */
public class ConfirmDialog {

    private final AlertDialog dialog;

    private ConfirmDialog(ConfirmDialogBuilder builder) {
        dialog = new AlertDialog.Builder(builder.context)
                .setTitle(builder.title)
                .setMessage(builder.message)
                .setPositiveButton("确定", (d, which) -> {
                    // The lambda reads builder.listener at click time, so a null check is needed
                    // here rather than at build.
                    if (builder.listener != null) builder.listener.onConfirm();
                })
                .setNegativeButton("取消", (d, which) -> {
                    // Only the cancel button reaches onCancel; closing with back or an outside
                    // touch calls neither callback.
                    if (builder.listener != null) builder.listener.onCancel();
                })
                .create();
    }

    public void showDialog() {
        dialog.show();
    }

    public interface ConfirmDialogListener {
        void onConfirm();

        void onCancel();
    }

    public static class ConfirmDialogBuilder {
        private final Context context;
        private String title;
        private String message;
        private ConfirmDialogListener listener;

        public ConfirmDialogBuilder(Context context) {
            this.context = context;
        }

        public ConfirmDialogBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public ConfirmDialogBuilder setMessage(String message) {
            this.message = message;
            return this;
        }

        public ConfirmDialogBuilder setListener(ConfirmDialogListener listener) {
            this.listener = listener;
            return this;
        }

        public ConfirmDialog build() {
            return new ConfirmDialog(this);
        }
    }
}
