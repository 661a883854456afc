/*
 * A bottom-anchored dialog fragment for writing a comment, with a soft keyboard and an emoji panel
 * that can be toggled. onCreateDialog builds and styles the window, looks up the views and
 * registers this class as their text watcher and click listener. show() then waits 100 ms before
 * it reports the input row's screen position and asks for the keyboard. Typing enables or disables
 * the send button. Sending non-blank text hides the keyboard, hands the dialog, edit text and
 * button to the listener, and dismisses. The keyboard observer and the emoji toggle keep the emoji
 * panel and the keyboard from showing together.
 */
package com.norvoria.motherandbaby.view.commentview;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.calvatra.framlib.commonwidget.face.EmojiPanel;
import com.calvatra.framlib.tools.KeyboardObserver;
import com.calvatra.framlib.util.ToastUtils;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.text.TextHelper;

/**
 * 评论
 */
public class CommentDialog extends DialogFragment implements TextWatcher, View.OnClickListener {
    /**
     * Stays null until onCreateDialog runs, so showSoftInput and hideSoftInput do nothing before
     * the dialog is built.
     */
    private InputMethodManager inputMethodManager = null;
    private ImageView emojiButton;
    private EditText contentEdit;
    private TextView sendButton;
    /**
     * Set only by the two-argument constructor; with the no-argument constructor it stays null and
     * setHint receives null.
     */
    private String hint;
    /**
     * The dialog built in onCreateDialog; it is passed to onSubmit and is dismissed directly when
     * the container is tapped.
     */
    private Dialog dialog;
    private LinearLayout commentContainer;
    private LinearLayout faceLayout;

    /**
     * 监听事件
     */
    public CommentListener listener;

    /**
     * The host receives the dialog, the edit text and the send button rather than a string, so it
     * reads the text itself. onLocation gets the container's screen x and y. onDismiss is called
     * only from the container-tap path in onClick.
     */
    public interface CommentListener {
        void onSubmit(Dialog dialog, EditText commentText, TextView sendButton);

        void onLocation(int[] location);

        void onDismiss();
    }

    /**
     * 提交评论
     */
    private void submitComment() {
        // Whitespace-only text counts as empty: "   " trims to "", so the toast shows and the
        // dialog stays open.
        if (TextUtils.isEmpty(contentEdit.getText().toString().trim())) {
            Toast.makeText(getActivity(), "评论内容不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        // The keyboard is hidden before the listener runs, and dismiss comes last, so onSubmit
        // still sees live views.
        hideSoftInput(contentEdit);
        if (listener != null) {
            listener.onSubmit(dialog, contentEdit, sendButton);
        }
        dismiss();
    }

    /**
     * 显示键盘
     */
    private void showInputAtLocation() {
        // With no listener the whole step is skipped, including the keyboard request.
        if (listener != null) {
            int location[] = new int[2];
            // Fills location[0] with the x and location[1] with the y of the container on screen.
            commentContainer.getLocationOnScreen(location);
            listener.onLocation(location);
            showSoftInput(contentEdit);
        }
    }

    /**
     * Hint and listener live only in fields, not in fragment arguments, so an instance recreated
     * through the no-argument constructor has neither.
     */
    @SuppressLint("ValidFragment")
    public CommentDialog(String hintStr, CommentListener commentListener) {
        super();
        hint = hintStr;
        listener = commentListener;
    }

    public CommentDialog() {
        super();
    }

    /**
     * 显示键盘
     */
    public void showSoftInput(EditText view) {
        if (inputMethodManager != null) {
            inputMethodManager.showSoftInput(view, 0);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Any non-empty text enables send, even whitespace, which submitComment then rejects. The
        // 200-character check only warns: every change that leaves 200 or more characters shows
        // the toast again, and the text is not trimmed.
        if (s.length() > 0) {
            sendButton.setEnabled(true);
            if (s.length() >= 200) {
                ToastUtils.showToast("只能输入200个字");
            }
        } else {
            sendButton.setEnabled(false);
        }
    }

    /**
     * 隐藏键盘
     */
    public void hideSoftInput(View v) {
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_comment_send:
                submitComment();
                break;
            // This path closes through dialog.dismiss() rather than the fragment's dismiss(), and
            // it is the only one that reports onDismiss.
            case R.id.ll_comment_container:
                hideSoftInput(contentEdit);
                dialog.dismiss();
                if (listener != null) {
                    listener.onDismiss();
                }
                break;
            case R.id.iv_emoji:
                // A selected button means the panel is shown and the keyboard hidden; a deselected
                // one means the reverse.
                emojiButton.setSelected(!emojiButton.isSelected());
                if (emojiButton.isSelected()) {
                    hideSoftInput(contentEdit);
                    faceLayout.setVisibility(View.VISIBLE);
                } else {
                    faceLayout.setVisibility(View.GONE);
                    showSoftInput(contentEdit);
                }
                break;
        }
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        dialog = new Dialog(getActivity(), R.style.Comment_Dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View contentView = View.inflate(getActivity(), R.layout.dialog_comment, null);
        dialog.setContentView(contentView);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // The window is pinned to the bottom at full width. With dimAmount 0, FLAG_DIM_BEHIND
        // produces no visible darkening.
        params.gravity = Gravity.BOTTOM;
        params.alpha = 1.0f;
        params.dimAmount = 0.0f;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        emojiButton = (ImageView) contentView.findViewById(R.id.iv_emoji);
        contentEdit = (EditText) contentView.findViewById(R.id.dialog_comment_content);
        sendButton = (TextView) contentView.findViewById(R.id.dialog_comment_send);
        commentContainer = (LinearLayout) contentView.findViewById(R.id.ll_comment_container);
        faceLayout = (LinearLayout) contentView.findViewById(R.id.face_ll);
        // 获取输入法服务、键盘监听
        KeyboardObserver.observe(getActivity(), new KeyboardObserver.KeyboardListener() {
            @Override
            public void onKeyboardHidden(int height) {
            }

            @Override
            public void onKeyboardShown(int height) {
                faceLayout.setVisibility(View.GONE);
                emojiButton.setSelected(false);
            }
        });
        // The keyboard helpers start working only from this point.
        inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The panel fills faceLayout. A chosen emoji is inserted into contentEdit, and remove
        // deletes from it.
        new EmojiPanel(getActivity(), faceLayout, false, new EmojiPanel.EmojiSelectListener() {
            @Override
            public void onEmojiSelected(Drawable drawable, String key) {
                TextHelper.insertEmoji(contentEdit, drawable, key);
            }

            @Override
            public void remove() {
                TextHelper.deleteEmoji(contentEdit);
            }
        });
        contentEdit.setHint(hint);
        contentEdit.addTextChangedListener(this);
        sendButton.setOnClickListener(this);
        emojiButton.setOnClickListener(this);
        commentContainer.setOnClickListener(this);
        contentEdit.setFocusable(true);
        contentEdit.setFocusableInTouchMode(true);
        // Focus is requested here so the later showSoftInput call targets this field.
        contentEdit.requestFocus();
        return dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Runs on every way the dialog closes, including back press and a touch outside, so the
        // keyboard never outlives the dialog.
        hideSoftInput(contentEdit);
        super.onDismiss(dialog);
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        super.show(manager, tag);
        // super.show commits its fragment transaction asynchronously. The 100 ms delay lets the
        // dialog's views exist before the location is read and the keyboard is shown.
        new Handler().postDelayed(this::showInputAtLocation, 100);
    }
}
