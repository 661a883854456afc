/*
 * Returns the text as a SpannableString with a foreground colour span over each non-overlapping
 * occurrence of the keyword. Empty text gives "", and an empty keyword gives the text uncoloured.
 * highlightText only forwards to highlight.
 */
package com.calvatra.framlib.util;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

/**
 * Colours each occurrence of a search keyword in a text.
 */
public class TextHighlighter {

    public static CharSequence highlight(int color, String text, String keyword) {
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        SpannableString spannable = new SpannableString(text);
        if (TextUtils.isEmpty(keyword)) {
            return spannable;
        }
        int start = text.indexOf(keyword);
        while (start >= 0) {
            spannable.setSpan(new ForegroundColorSpan(color), start, start + keyword.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The search resumes after the whole match, so "aaa" with keyword "aa" colours only
            // positions 0-2.
            start = text.indexOf(keyword, start + keyword.length());
        }
        return spannable;
    }

    public static CharSequence highlightText(int color, String text, String keyword) {
        return highlight(color, text, keyword);
    }
}
