package com.calvatra.framlib.commonwidget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * Text with inline images.
 */
public class FaceUtils {

    /**
     * Shows text after an icon as tall as the text, e.g. a small mark before a paragraph.
     */
    public static void setTextWithImage(Context context, TextView textView, int drawableRes, String text) {
        Drawable drawable = ContextCompat.getDrawable(context, drawableRes);
        int size = (int) textView.getTextSize();
        drawable.setBounds(0, 0, size, size);
        SpannableString spannable = new SpannableString("  " + text);
        spannable.setSpan(new CenteredImageSpan(drawable), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannable);
    }
}
