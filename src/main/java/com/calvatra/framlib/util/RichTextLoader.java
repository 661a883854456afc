package com.calvatra.framlib.util;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.widget.TextView;

/**
 * Shows server rich text (simple HTML) in a TextView, cut to a number of lines.
 */
public class RichTextLoader {
    private static final RichTextLoader INSTANCE = new RichTextLoader();

    public static RichTextLoader getInstance() {
        return INSTANCE;
    }

    public void loadRichText(Context context, TextView textView, int maxLines, String richText) {
        textView.setMaxLines(maxLines);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setText(Html.fromHtml(richText));
    }
}
