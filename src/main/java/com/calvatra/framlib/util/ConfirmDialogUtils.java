/*
 * Shows a titled confirm dialog with fixed text sizes (14 for buttons and content, 16 for the
 * title) and the shared dark content colour. It passes the caller's listener to NormalDialog's
 * builder and shows the dialog straight away.
 */
package com.calvatra.framlib.util;

import android.content.Context;

import com.calvatra.framlib.R;
import com.calvatra.framlib.commonwidget.dialog.NormalDialog;
import com.calvatra.framlib.commonwidget.dialog.NormalDialogListener;

public class ConfirmDialogUtils {
    public static void showConfirmDialog(Context context, String title, String content, NormalDialogListener listener) {
        NormalDialog normalDialog = new NormalDialog.NormalDialogBuilder(context).setButtonTextSize(14)
                .setShowTitle(true)
                .setTitle(title)
                .setTitleSize(16)
                .setContent(content)
                .setContentSize(14)
                .setContentColor(R.color.color_222222)
                .setListener(listener).build();
        normalDialog.show();
    }
}
