/*
 * Shows a bottom-aligned, full-width message banner that dismisses itself after three seconds.
 * onCreate inflates and sizes the window, then initViews binds the views, wires the clicks and
 * starts the timer. The timer runs on a background thread and posts dismiss back to the activity's
 * UI thread. updateContent swaps the text in place and restarts the countdown. Every dismissal,
 * whether from the close button, a content tap or the timer, calls back onCancel.
 */
package com.calvatra.framlib.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.calvatra.framlib.R;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 消息提示弹窗
 */
public class MessageDialog extends Dialog {

    private TextView titleView;
    private TextView contentView;
    private ImageView tipsIcon;
    private ImageView closeButton;
    /**
     * Null while no countdown is pending. cancelTimer resets it to null, so the next startTimer
     * builds a new Timer, because a cancelled Timer cannot schedule again.
     */
    private Timer timer;
    /**
     * Milliseconds before the dialog closes itself.
     */
    private long duration = 3000;

    private String title;
    private String content;
    private Activity activity;
    private Animation slideAnimation;
    private MessageDialogCallback callback;

    public MessageDialog(Activity activity, String title, String content, MessageDialogCallback callback) {
        super(activity, R.style.dialog_message);
        this.timer = null;
        this.activity = activity;
        this.title = title;
        this.content = content;
        this.callback = callback;
        this.slideAnimation = AnimationUtils.loadAnimation(activity, R.anim.push_up_in);
    }

    private void initViews(View layout) {
        this.titleView = layout.findViewById(R.id.tv_dialog_title_msg);
        this.contentView = layout.findViewById(R.id.tv_dialog_content_msg);
        this.tipsIcon = layout.findViewById(R.id.img_dialog_msg_tips);
        this.closeButton = layout.findViewById(R.id.img_dialog_message_close);
        // An empty title keeps the text from the layout. The content is always set, even when
        // null.
        if (!TextUtils.isEmpty(title)) {
            this.titleView.setText(title);
        }
        this.contentView.setText(content);

        this.closeButton.setOnClickListener(this::onCloseClicked);
        layout.setOnClickListener(this::onContentClicked);

        startTimer();
    }

    private void onCloseClicked(View v) {
        dismiss();
    }

    /**
     * A tap anywhere on the banner fires onConfirm first. dismiss then also fires onCancel.
     */
    private void onContentClicked(View v) {
        callback.onConfirm();
        dismiss();
    }

    /**
     * Can only be called after onCreate has bound the views. The text slides up from one
     * own-height below into place over 500 ms.
     */
    public void updateContent(String title, String content) {
        titleView.setText(title);
        contentView.setText(content);
        TranslateAnimation anim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        anim.setDuration(500);
        titleView.startAnimation(anim);
        contentView.startAnimation(anim);
        tipsIcon.startAnimation(anim);

        // Restarting gives the new message a full three seconds from now.
        cancelTimer();
        startTimer();
    }


    public void cancelTimer() {
        if (this.timer != null) {
            this.timer.cancel();
            this.timer.purge();
            this.timer = null;
        }
    }

    @Override
    public void dismiss() {
        // The timer is cancelled after the window closes, so a pending task cannot dismiss again.
        // onCancel runs on every dismissal.
        super.dismiss();
        cancelTimer();
        callback.onCancel();
    }

    /**
     * A Timer can hold several pending tasks. Each one posts a dismiss to the UI thread after
     * duration.
     */
    public void startTimer() {
        if (this.timer == null) {
            this.timer = new Timer();
        }

        this.timer.schedule(new TimerTask() {
            @Override
            public void run() {
                activity.runOnUiThread(() -> dismiss());

            }
        }, this.duration);
    }

    @Override
    @SuppressLint("NewApi")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.dialog_message, null);

        setContentView(layout);
        Window window = getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        WindowManager.LayoutParams attributes = window.getAttributes();
        // -1 is MATCH_PARENT, so the banner spans the screen width. Its height comes from a
        // dimension resource.
        attributes.width = -1;
        attributes.height = (int) activity.getResources().getDimension(R.dimen.y300);
        window.setAttributes(attributes);
        window.setWindowAnimations(R.style.main_menu_animstyle);
        setCanceledOnTouchOutside(true);

        initViews(layout);
    }

    @Override
    public void show() {
        super.show();
        startTimer();
    }

    public interface MessageDialogCallback {
        void onConfirm();

        void onCancel();
    }
}
