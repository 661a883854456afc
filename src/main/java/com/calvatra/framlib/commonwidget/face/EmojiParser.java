/*
 * Turns emoji codes written in square brackets inside a string into inline images. Each bracketed
 * run without whitespace is matched lazily and looked up in the shared code-to-id map. When the
 * code is known and short enough, it is covered by a CenteredImageSpan of the given square size;
 * unknown codes stay as text.
 */
package com.calvatra.framlib.commonwidget.face;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;

import com.calvatra.framlib.baseapp.BaseApplication;
import com.calvatra.framlib.commonwidget.CenteredImageSpan;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 表情命令解析工具<br>
 */
public class EmojiParser {

    /**
     * Screen width in pixels divided by 320; for example, 1080 gives 3.375. It is computed once,
     * when the class loads, from the application context.
     */
    public static final float screenScale = (float) (BaseApplication.getAppContext()
            .getResources().getDisplayMetrics().widthPixels / 320.0);
    private static final Pattern EMOJI_PATTERN = Pattern
            .compile("\\[(\\S+?)\\]");

    public static SpannableString replaceEmojiText(Context ctx, String rawText, int emojiSize) {
        // Text that both starts with "[" and ends with "]" gets a trailing space before matching.
        if (rawText.startsWith("[") && rawText.endsWith("]")) {
            rawText = rawText + " ";
        }

        SpannableString spannable = SpannableString.valueOf(rawText);
        Matcher matcher = EMOJI_PATTERN.matcher(spannable);

        while (matcher.find()) {
            String emojiCode = matcher.group(0);
            int matchStart = matcher.start();
            int matchEnd = matcher.end();

            // Matches eight or more characters long, counting the brackets, are left as text:
            // "[smile]" is 7 long and is looked up, "[abcdefg]" is 9 and is skipped.
            if ((matchEnd - matchStart) >= 8) {
                continue; // skip unusually long matches
            }
            // group(0) includes the brackets, so the map keys must include them as well.
            if (!EmojiManager.emojiResIds.containsKey(emojiCode)) {
                continue;
            }

            int emojiId = EmojiManager.emojiResIds.get(emojiCode);
            Drawable drawable = ctx.getResources().getDrawable(emojiId);
            drawable.setBounds(0, 0, emojiSize, emojiSize);
            CenteredImageSpan imageSpan = new CenteredImageSpan(drawable);
            spannable.setSpan(imageSpan, matchStart, matchEnd,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }
}
