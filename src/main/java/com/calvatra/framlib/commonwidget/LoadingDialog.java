/*
 * Shows a single app-wide loading dialog. show closes any previous one before opening its own, and
 * dismiss closes it and clears the shared reference.
 */
package com.calvatra.framlib.commonwidget;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.calvatra.framlib.R;

/**
 * 全局共用的加载对话框
 */
public class LoadingDialog {

    /**
     * The one dialog in use. It holds the Context it was made with until dismiss clears it.
     */
    private static Dialog dialog;

    public static void show(Context context, String msg) {
        // Closing the old dialog first means at most one loading dialog exists.
        dismiss();
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_loading, null);
        // A null or empty message keeps the layout's default text.
        if (!TextUtils.isEmpty(msg)) {
            ((TextView) view.findViewById(R.id.tv_loading_msg)).setText(msg);
        }
        dialog = new Dialog(context);
        dialog.setContentView(view);
        // The back key closes it.
        dialog.setCancelable(true);
        dialog.show();
    }

    public static void dismiss() {
        // A dialog that is not showing is skipped and only its reference is cleared.
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (IllegalArgumentException ignored) {
                // 窗口已随界面销毁
            }
        }
        // Cleared in every case, so the next show starts fresh.
        dialog = null;
    }
}
