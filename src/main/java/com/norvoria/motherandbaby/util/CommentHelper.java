/*
 * Shows comment-input dialogs and checks the typed text before handing it to a caller's listener.
 * Each show method builds a CommentDialog whose submit handler rejects blank text. It also rejects
 * text with fewer than 5 or more than 100 CJK ideographs, as counted by countChineseChars after
 * removeKnownFaces strips recognised emoji tokens. Valid text goes to CommentSubmitListener
 * untrimmed, together with the dialog, which the handler itself does not dismiss. The four
 * variants differ in hint text, in the id passed back, and in whether a list is scrolled toward an
 * anchor view.
 */
package com.norvoria.motherandbaby.util;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calvatra.framlib.commonwidget.face.EmojiManager;
import com.calvatra.framlib.util.ToastUtils;
import com.norvoria.motherandbaby.view.commentview.CommentDialog;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CommentHelper {
    private Activity activity;

    private Pattern emojiPattern;

    private CommentHelper(Activity activity){
        // The lazy match stops at the first closing bracket, so "[a][b]" yields two tokens, not
        // one.
        emojiPattern = Pattern.compile("\\[(\\S+?)\\]");
        this.activity = activity;
    }

    public static CommentHelper create(Activity activity){
        return new CommentHelper(activity);
    }

    /**
     * Removes bracketed tokens that are keys in EmojiManager.emojiResIds and at most 7 characters
     * long including brackets. For example, "[ab]" is removed if it is a registered key. Unknown
     * tokens stay, and any CJK characters inside them still count.
     */
    private String removeKnownFaces(String text){
        String strFaces = text;
        // Text that is entirely bracket-wrapped gets a trailing space before matching. The space
        // never affects the count, because only CJK characters are counted.
        if (strFaces.startsWith("[") && strFaces.endsWith("]")) {
            strFaces = strFaces + " ";
        }
        // The matcher scans the string as it was at this point. Later replace calls give strFaces
        // a new value without affecting the scan, and each replace removes every occurrence of
        // that token at once.
        Matcher matcher = this.emojiPattern.matcher(strFaces);
        while (matcher.find()) {
            int startIndex = matcher.start();
            String str = matcher.group(0);
            if (matcher.end() - startIndex < 8 && EmojiManager.emojiResIds.containsKey(str) && text.contains(str)) {
                strFaces = strFaces.replace(str, "");
            }
        }
        return strFaces;
    }

    /**
     * Counts only characters from U+4E00 to U+9FA5 after emoji removal, so Latin letters, digits,
     * punctuation and spaces add nothing; "好的ok" counts 2.
     */
    public int countChineseChars(String text) {
        text = removeKnownFaces(text);
        int chineseCount = 0;
        char[] charArray = text.toCharArray();
        // 遍历字符串中的每个字符
        for (int i = 0; i < charArray.length; i++) {
            char ch = charArray[i];
            if(isChineseChar(ch))
                chineseCount ++;
        }
        return chineseCount;
    }

    /**
     * Receives the id given to the show method (always 0 from showDefaultCommentDialog), the
     * untrimmed text, and the still-open dialog.
     */
    public interface CommentSubmitListener {
        void onCommentSubmit(long commentId, String content, Dialog dialog);
    }

    public void showCommentDialog(long contentId,
                                  CommentSubmitListener commentSubmitListener,
                                  FragmentManager fragmentManager) {
        String hint = "我也说一句";
        new CommentDialog(hint, new CommentDialog.CommentListener() {
            @Override
            public void onSubmit(Dialog commendDialog, EditText edtComment, TextView tvComment) {
                String content = edtComment.getText().toString();
                // Checks run in order (empty, too short, too long) and stop at the first failure
                // with a toast. The length limits count CJK characters only, so a purely English
                // comment of any length fails the minimum.
                if (TextUtils.isEmpty(content.trim())) {
                    ToastUtils.showToast("评论不能为空");
                    return;
                }
                if(countChineseChars(content.trim()) < 5){
                    ToastUtils.showToast("评论最少5个字");
                    return;
                }
                if(countChineseChars(content.trim()) > 100){
                    ToastUtils.showToast("评论最多100个字");
                    return;
                }
                // The send control is disabled before the callback and is not re-enabled anywhere
                // here, so it stays unclickable unless the listener restores it. This also happens
                // when the listener is null.
                tvComment.setClickable(false);
                if (commentSubmitListener != null) {
                    commentSubmitListener.onCommentSubmit(contentId, content, commendDialog);
                }
            }

            @Override
            public void onLocation(int[] location) { }

            @Override
            public void onDismiss() { }
        }).show(fragmentManager, "comment");
    }

    /**
     * Same validation as showCommentDialog, but with no content id: the listener always receives
     * 0.
     */
    public void showDefaultCommentDialog(CommentSubmitListener commentSubmitListener,
                                  FragmentManager fragmentManager) {
        String hint = "我也说一句";
        new CommentDialog(hint, new CommentDialog.CommentListener() {
            @Override
            public void onSubmit(Dialog commendDialog, EditText edtComment, TextView tvComment) {
                String content = edtComment.getText().toString();
                if (TextUtils.isEmpty(content.trim())) {
                    ToastUtils.showToast("评论不能为空");
                    return;
                }
                if(countChineseChars(content.trim()) < 5){
                    ToastUtils.showToast("评论最少5个字");
                    return;
                }
                if(countChineseChars(content.trim()) > 100){
                    ToastUtils.showToast("评论最多100个字");
                    return;
                }
                tvComment.setClickable(false);
                if (commentSubmitListener != null) {
                    commentSubmitListener.onCommentSubmit(0, content, commendDialog);
                }
            }

            @Override
            public void onLocation(int[] location) { }

            @Override
            public void onDismiss() { }
        }).show(fragmentManager, "comment");
    }

    /**
     * Same as showCommentDialog, except that the caller supplies the hint text.
     */
    public void showCommentDialogWithTitle(String hint,
                                           long contentId,
                                           CommentSubmitListener commentSubmitListener,
                                           FragmentManager fragmentManager){
        new CommentDialog(hint, new CommentDialog.CommentListener() {
            @Override
            public void onSubmit(Dialog commendDialog, EditText edtComment, TextView tvComment) {
                String content = edtComment.getText().toString();
                if (TextUtils.isEmpty(content.trim())) {
                    ToastUtils.showToast("评论不能为空");
                    return;
                }
                if(countChineseChars(content.trim()) < 5){
                    ToastUtils.showToast("评论最少5个字");
                    return;
                }
                if(countChineseChars(content.trim()) > 100){
                    ToastUtils.showToast("评论最多100个字");
                    return;
                }
                tvComment.setClickable(false);
                if (commentSubmitListener != null) {
                    commentSubmitListener.onCommentSubmit(contentId, content, commendDialog);
                }
            }

            @Override
            public void onLocation(int[] location) { }

            @Override
            public void onDismiss() { }
        }).show(fragmentManager, "comment");
    }

    public void showScrollingCommentDialog(String hint,
                                           RecyclerView recyclerView,
                                           View view,
                                           long contentId,
                                           CommentSubmitListener commentSubmitListener,
                                           FragmentManager fragmentManager){
        // The anchor's screen position is captured once, when the dialog is requested, and only if
        // a RecyclerView is given; in that case view must be non-null.
        int[] rvPoi = new int[2];
        if (recyclerView != null) {
            view.getLocationOnScreen(rvPoi);
        }
        new CommentDialog(hint, new CommentDialog.CommentListener() {
            @Override
            public void onSubmit(Dialog commendDialog, EditText edtComment, TextView tvComment) {
                String content = edtComment.getText().toString();
                if (TextUtils.isEmpty(content.trim())) {
                    ToastUtils.showToast("评论不能为空");
                    return;
                }
                if(countChineseChars(content.trim()) < 5){
                    ToastUtils.showToast("评论最少5个字");
                    return;
                }
                if(countChineseChars(content.trim()) > 100){
                    ToastUtils.showToast("评论最多100个字");
                    return;
                }
                tvComment.setClickable(false);
                if (commentSubmitListener != null) {
                    commentSubmitListener.onCommentSubmit(contentId, content, commendDialog);
                }
            }

            @Override
            public void onLocation(int[] location) {
                // Scrolls by the distance from the anchor's bottom edge to the reported y.
                // Example: anchor top 800, height 200 and location y 700 give a scroll of 300 px.
                if (null != recyclerView) {
                    recyclerView.smoothScrollBy(0, (rvPoi[1]
                            + view.getHeight()) -
                            location[1]);
                }
            }

            @Override
            public void onDismiss() { }
        }).show(fragmentManager, "comment");
    }

    // 检查是否是中文字符的方法
    public boolean isChineseChar(char ch) {
        // Covers U+4E00 through U+9FA5 of the CJK Unified Ideographs block. Ideographs outside
        // that span and full-width punctuation are not counted.
        return ch >= '\u4e00' && ch <= '\u9fA5';
    }
}
