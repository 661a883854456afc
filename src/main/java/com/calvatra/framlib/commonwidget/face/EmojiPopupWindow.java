/*
 * Shows the emoji panel in a non-focusable popup at the bottom of the screen, as wide as the
 * screen and with a fixed dimension height. It also offers helpers that write into an EditText.
 * The panel is built over the inflated layout with the caller's listener, so the caller routes
 * selections to insertEmoji and remove to deleteEmoji. toggle shows or dismisses the popup.
 */
package com.calvatra.framlib.commonwidget.face;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.calvatra.framlib.R;
import com.calvatra.framlib.commonwidget.CenteredImageSpan;
import com.calvatra.framlib.util.DisplayUtils;

public class EmojiPopupWindow extends PopupWindow {

    private EmojiPanel.EmojiSelectListener listener;

    private Context context;

    private View contentView;

    public EmojiPopupWindow(Context context, EmojiPanel.EmojiSelectListener listener) {
        this.context = context;
        this.listener = listener;
        // Not focusable, so the popup does not take focus away from the input field.
        setFocusable(false);
        setTouchable(true);
        setOutsideTouchable(false);
        setAnimationStyle(R.style.normalDialogAnim);

        setBackgroundDrawable(new BitmapDrawable());
        setWidth(DisplayUtils.getScreenWidth(context));
        setHeight((int) context.getResources().getDimension(R.dimen.y550));

        contentView = LayoutInflater.from(this.context).inflate(R.layout.layout_emoji_viewpager, null);
        setContentView(contentView);
        setupPanel();
    }

    private void setupPanel() {
        new EmojiPanel(context, contentView, true, listener);
    }

    public void insertEmoji(EditText inputBox, Drawable emojiDrawable, String emojiId) {
        String inputText = inputBox.getText().toString();


        // With a drawable, the code is appended at the end of the text, not at the cursor. An
        // image span sized to the text size covers it from the first "[" to the first "]"
        // inclusive; for "[smile]" that is 0 to 7.
        if (emojiDrawable != null) { // if it is SpannableString emotion
            emojiDrawable.setBounds(0, 0, (int) (inputBox.getTextSize()), (int) (inputBox.getTextSize()));
            CenteredImageSpan span = new CenteredImageSpan(emojiDrawable);
            SpannableString msp = new SpannableString(emojiId);// emotion id
            msp.setSpan(span, emojiId.indexOf('['), emojiId.indexOf(']') + 1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            inputBox.append(msp);
        } else {
            // Without a drawable, the plain code is inserted at the cursor by rebuilding the text
            // from a String, which drops existing spans, and the cursor moves to just after the
            // code.
            int position = inputBox.getSelectionStart(); // get the cursor position
            StringBuilder sb = new StringBuilder(inputText);
            sb.insert(position, emojiId);
            inputBox.setText(sb.toString());
            inputBox.setSelection(position + emojiId.length());
        }
    }

    public void deleteEmoji(EditText inputBox) {
        int cursorPos = inputBox.getSelectionStart();
        String mark = inputBox.getText().toString();
        // With the cursor at 0 nothing is deleted.
        if (cursorPos > 0) {
            // If the character before the cursor is "]" and a "[" lies before it, everything back
            // to that "[" is removed as one emoji. In "hi[ok]" with the cursor at 6, the "[" is at
            // 2, so "[ok]" is deleted, leaving "hi". Otherwise one character is removed.
            if ("]".equals(mark.substring(cursorPos - 1, cursorPos))
                    && mark.lastIndexOf("[", cursorPos - 1) >= 0) {
                int start = mark.lastIndexOf("[", cursorPos - 1);
                Editable eb = inputBox.getText();
                eb.delete(start, cursorPos);
            } else {
                Editable eb = inputBox.getText();
                eb.delete(cursorPos - 1, cursorPos);
            }
        }
    }


    public void toggle(View anchor) {
        if (!isShowing()) {
            showAtLocation(anchor, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        } else {
            dismiss();
        }
    }


}
