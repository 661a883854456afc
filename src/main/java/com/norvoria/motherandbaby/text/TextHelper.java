/*
 * Text utilities for chat input and display: emoji insert and delete on an EditText, regex removal
 * of HTML tags and whitespace, and setup of a label widget. The emoji methods treat a bracketed
 * code such as [ab] as one unit. insertEmoji covers the bracketed part with an image span, and
 * deleteEmoji removes text back to a '['.
 */
package com.norvoria.motherandbaby.text;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.calvatra.framlib.commonwidget.CenteredImageSpan;
import com.calvatra.framlib.commonwidget.TextAmanLabel;
import com.norvoria.motherandbaby.AppColors;
import com.norvoria.motherandbaby.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TextHelper {

    /**
     * 插入表情
     *
     * @param editText  插入到EditText中
     * @param icon      待插入的表情图
     * @param emojiText 待插入的表情文字
     */
    public static void insertEmoji(EditText editText, Drawable icon, String emojiText) {
        String s_old = editText.getText().toString();

        // With an icon, the code is appended at the end of the text regardless of the cursor;
        // without one, the plain text is inserted at the cursor.
        if (icon != null) {
            //根据EditText中文字显示大小设置表情宽高大小
            icon.setBounds(0, 0, (int) editText.getTextSize(), (int) editText.getTextSize());
            CenteredImageSpan imageSpan = new CenteredImageSpan(icon);
            SpannableString spannableString = new SpannableString(emojiText);
            // The image covers the range from the first '[' to the first ']'; for "[ab]" the span
            // is 0 to 4, so the whole code renders as one icon.
            spannableString.setSpan(imageSpan, emojiText.indexOf('['), emojiText.indexOf(']') + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            editText.append(spannableString);
        } else {
            int location = editText.getSelectionStart();
            StringBuilder sb = new StringBuilder(s_old);
            sb.insert(location, emojiText);
            editText.setText(sb.toString());
            // The cursor moves to just after the inserted text, for example from 3 to 7 for a
            // four-character code.
            editText.setSelection(location + emojiText.length());
        }
    }

    /**
     * 剔除标签
     */
    public static String stripHtml(String htmlStr) {
        String regExscript = "<script[^>]*?>[\\s\\S]*?<\\/script>"; //定义script的正则表达式
        String regExstyle = "<style[^>]*?>[\\s\\S]*?<\\/style>"; //定义style的正则表达式
        String regExhtml = "<[^>]+>"; //定义HTML标签的正则表达式
        // \s* can match empty, but replaceAll still removes every whitespace run, including spaces
        // between words.
        String regExspace = "\\s*|\t|\r|\n";//定义空格回车换行符
        Pattern pScript = Pattern.compile(regExscript, Pattern.CASE_INSENSITIVE);
        Matcher mScript = pScript.matcher(htmlStr);
        // Script and style blocks are removed first so their contents go with them; the generic
        // tag pattern alone would strip only the tags and leave that content behind.
        htmlStr = mScript.replaceAll(""); //过滤script标签
        Pattern pStyle = Pattern.compile(regExstyle, Pattern.CASE_INSENSITIVE);
        Matcher mStyle = pStyle.matcher(htmlStr);
        htmlStr = mStyle.replaceAll(""); //过滤style标签
        Pattern pHtml = Pattern.compile(regExhtml, Pattern.CASE_INSENSITIVE);
        Matcher mHtml = pHtml.matcher(htmlStr);
        htmlStr = mHtml.replaceAll(""); //过滤html标签
        Pattern pSpace = Pattern.compile(regExspace, Pattern.CASE_INSENSITIVE);
        Matcher mSpace = pSpace.matcher(htmlStr);
        htmlStr = mSpace.replaceAll(""); //过滤空格回车标签
        return htmlStr.trim(); //返回文本字符串
    }

    /**
     * 删除表情
     */
    public static void deleteEmoji(EditText etContent) {
        int position = etContent.getSelectionStart();
        String text = etContent.getText().toString();
        if (position > 0) {
            int curIndex = position - 1;
            // The substring runs from curIndex to the end, so it equals "]" only when the cursor
            // sits at the very end, right after a ']'.
            String endStr = text.substring(curIndex);
            // 判断是否表情
            boolean isEmoji = "]".equals(endStr);
            if (isEmoji && text.lastIndexOf("[") >= 0) {
                // Deletes from the last '[' in the whole text up to the cursor; "hi[ab]" with the
                // cursor at 6 loses "[ab]" and leaves "hi".
                curIndex = text.lastIndexOf("[");
                etContent.getText().delete(curIndex, position);
            } else {
                etContent.getText().delete(curIndex, position);
            }
        }
    }


    // 去除HTML标签
    public static String removeTags(String content) {
        String regExhtml = "<[^>]+>"; //定义HTML标签的正则表达式
        Pattern pHtml = Pattern.compile(regExhtml, Pattern.CASE_INSENSITIVE);
        Matcher mHtml = pHtml.matcher(content);
        return mHtml.replaceAll("");
    }


    // 去除空白字符，null 时返回空串
    public static String removeWhitespace(String content) {
        if (content != null) {
            String regExspace = "\\s*|\t|\r|\n";//定义空格回车换行符
            Pattern pSpace = Pattern.compile(regExspace);
            Matcher mSpace = pSpace.matcher(content);
            return mSpace.replaceAll("");
        } else {
            return "";
        }
    }



    public static void setLabel(Context context, TextAmanLabel textAmanLabel, int isHaveLabel, String labelNames) {

        // The label is hidden only when the flag is 0 and no names are given; a non-zero flag or
        // non-empty names each show it.
        if (isHaveLabel == 0&&TextUtils.isEmpty(labelNames))
            textAmanLabel.setVisibility(View.GONE);
        else
            applyLabel(context, textAmanLabel, labelNames);

    }

    public static void applyLabel(Context context, TextAmanLabel textAmanLabel, String labelNames) {
        // Visibility is reset because setLabel may have hidden this same view on an earlier call.
        textAmanLabel.setVisibility(View.VISIBLE);
        textAmanLabel.setViewLeft(0);
        textAmanLabel.setViewRight(0);
        // Label height is fixed from the y36 dimension, while width follows its content.
        LinearLayout.LayoutParams titleLabelParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                (int) context.getResources().getDimension(R.dimen.y36));
        textAmanLabel.getLayoutAmanLabelView().setLayoutParams(titleLabelParams);
        textAmanLabel.setViewLeftBg(R.drawable.ico_layout_label_left);
        textAmanLabel.setViewRightBg(R.drawable.icon_layout_label_right);
        textAmanLabel.setLayoutAmanLabelBgColor(AppColors.PINK_PALE);
        textAmanLabel.setLayoutAmanLabel(labelNames);
    }


}
