/*
 * Sets plain text with a null label as the clipboard's primary clip, replacing what was there;
 * copyToClipboard does the same.
 */
package com.calvatra.framlib.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

/**
 * Puts a text on the clipboard.
 */
public class ClipboardUtils {

    public static void copyText(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText(null, text));
    }

    public static void copyToClipboard(Context context, String text) {
        copyText(context, text);
    }
}
