/*
 * Press-and-hold voice recording widget. handleTouch turns touch events on another view into
 * starting, stopping or cancelling the shared AudioRecorderManager recording, and this view is
 * shown while a recording runs. The recorder reports progress through onProgress. uiHandler uses
 * that progress to swap the level image and to stop at maxDuration. onComplete then hands the file
 * path and time to the RecordCallback given with the latest touch. A screen-dim wake lock is
 * acquired when a recording starts and released on stop or cancel.
 */
package com.calvatra.framlib.voice.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calvatra.framlib.R;
import com.calvatra.framlib.commonwidget.recorder.AudioRecorderManager;
import com.calvatra.framlib.storage.StorageUtils;
import com.calvatra.framlib.util.ToastUtils;

public class VoiceRecorderView extends RelativeLayout implements AudioRecorderManager.RecordListener {

    protected Context context;
    protected PowerManager.WakeLock wakeLock;
    protected ImageView stateImage;
    protected TextView stateText;
    private RecordCallback callback = null;

    /**
     * msg.what indexes animationDrawables, so it must lie within the array, which is 0 to 8 with
     * the default nine images. Once arg1 reaches maxDuration (for example 60 against 60), the
     * pressed view is unpressed, recording stops and a toast is shown.
     */
    protected Handler uiHandler = new Handler() {
        public void handleMessage(Message msg) {
            int what = msg.what;
            int i = msg.arg1;
            stateImage.setImageDrawable(animationDrawables[what]);
            if (i >= maxDuration) {
                // 最长
                if (pressedView != null)
                    pressedView.setPressed(false);
                try {
                    stopRecording();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                ToastUtils.showToast("录音最长为一分钟");
            }
        }
    };

    protected Drawable[] animationDrawables;
    /**
     * Compared against the progress count in arg1, in whatever unit the recorder reports.
     */
    private long maxDuration = 60; // 录音最大时长;

    protected String releaseToCancelHint = "";

    protected String moveUpToCancelHint = "";

    /**
     * Must run before any progress message arrives, because uiHandler uses stateImage and
     * animationDrawables.
     */
    @SuppressLint("InvalidWakeLockTag")
    private void init(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.popup_audio_wi_vo, this);
        stateImage = (ImageView) findViewById(R.id.rc_audio_state_image);
        stateText = (TextView) findViewById(R.id.rc_audio_state_text);
        animationDrawables = new Drawable[]{
                getResources().getDrawable(R.mipmap.ic_volume_0),
                getResources().getDrawable(R.mipmap.ic_volume_1),
                getResources().getDrawable(R.mipmap.ic_volume_2),
                getResources().getDrawable(R.mipmap.ic_volume_3),
                getResources().getDrawable(R.mipmap.ic_volume_4),
                getResources().getDrawable(R.mipmap.ic_volume_5),
                getResources().getDrawable(R.mipmap.ic_volume_6),
                getResources().getDrawable(R.mipmap.ic_volume_7),
                getResources().getDrawable(R.mipmap.ic_volume_8)};
        wakeLock = ((PowerManager) context
                .getSystemService(Context.POWER_SERVICE)).newWakeLock(
                PowerManager.SCREEN_DIM_WAKE_LOCK, "voice");
        releaseToCancelHint = context.getString(R.string.release_to_cancel);
        moveUpToCancelHint = context.getString(R.string.move_up_to_cancel);
    }

    public VoiceRecorderView(Context context) {
        super(context);
        init(context);
    }

    public VoiceRecorderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public VoiceRecorderView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * Passing the values through uiHandler makes the image update run on the thread that created
     * this view.
     */
    @Override
    public void onProgress(int what, int i) {
        Message message = new Message();
        message.what = what;
        message.arg1 = i;
        uiHandler.sendMessage(message);
    }

    @Override
    public void onError(Exception e) {

    }

    public interface RecordCallback {
        void onRecordFinished(String voiceFilePath, int voiceTime);
    }

    @Override
    public void onComplete(int time, String stringTime) {
        // Only a positive time other than the permission-denied code 401 reaches the callback.
        // Any other value just shows a toast.
        if (time > 0 && time != 401) {
            if (callback != null)
                callback.onRecordFinished(getVoiceFilePath(), time);
        } else {
            if (time == 401) {
                ToastUtils.showToast("未经允许录音");
            } else {
                ToastUtils.showToast("录音时间太短");
            }
        }
    }

    /**
     * The wake lock is released first so it is freed even if the recorder call throws. The view is
     * hidden only when the recorder was in the START state, and errors are ignored.
     */
    public void cancelRecording() {
        if (wakeLock.isHeld())
            wakeLock.release();
        try {
            if (AudioRecorderManager.getInstance().getState() == AudioRecorderManager.State.START) {
                AudioRecorderManager.getInstance().cancelRecord();
                setVisibility(View.INVISIBLE);
            }
        } catch (Exception e) {
        }
    }

    public String getVoiceFilePath() {
        return AudioRecorderManager.getInstance().getFilePath();
    }

    private View pressedView = null;

    /**
     * The callback is replaced on every event. getY is in the touched view's coordinates, so a
     * negative value means the finger is above its top edge. Lifting there cancels the recording,
     * while lifting elsewhere stops it and keeps it.
     */
    public boolean handleTouch(View view, MotionEvent event,
                               RecordCallback callback) {
        pressedView = view;
        this.callback = callback;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                try {
                    view.setPressed(true);
                    startRecording();
                } catch (Exception e) {
                    view.setPressed(false);
                }
                return true;

            case MotionEvent.ACTION_MOVE:
                if (event.getY() < 0) {
                    showReleaseToCancelHint();
                } else {
                    showMoveUpToCancelHint();
                }
                return true;

            case MotionEvent.ACTION_UP:
                view.setPressed(false);

                if (event.getY() < 0) {
                    cancelRecording();
                } else {
                    try {
                        stopRecording();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return true;

            // ACTION_CANCEL and any other action cancel the recording and return false.
            default:
                cancelRecording();
                return false;
        }
    }

    public void showMoveUpToCancelHint() {
        stateText.setText(moveUpToCancelHint);
        stateText.setBackgroundColor(Color.TRANSPARENT);
    }

    public void showReleaseToCancelHint() {
        stateText.setText(releaseToCancelHint);
    }

    /**
     * Without mounted storage, only a toast is shown and nothing starts. The listener is set
     * before init and startRecord so that early progress reaches this view. On failure, the lock,
     * recorder and visibility are all undone.
     */
    public void startRecording() {
        if (!StorageUtils.isSdCardMounted()) {
            ToastUtils.showToast("发送语音需要SD卡支持");
            return;
        }
        try {
            wakeLock.acquire();
            this.setVisibility(View.VISIBLE);
            stateText.setText(context.getString(R.string.move_up_to_cancel));
            stateText.setBackgroundColor(Color.TRANSPARENT);
            AudioRecorderManager.getInstance().setListener(this);
            AudioRecorderManager.getInstance().init(context);
            AudioRecorderManager.getInstance().startRecord();
        } catch (Exception e) {
            e.printStackTrace();
            if (wakeLock.isHeld())
                wakeLock.release();
            AudioRecorderManager.getInstance().cancelRecord();
            this.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * The file path and time arrive later through onComplete, not from this call.
     */
    public void stopRecording() {
        setVisibility(View.INVISIBLE);

        if (wakeLock.isHeld())
            wakeLock.release();
        AudioRecorderManager.getInstance().stopRecord();
    }

    /**
     * The new array must cover every level index the recorder sends as msg.what.
     */
    public void setDrawableAnimation(Drawable[] drawables) {
        animationDrawables = null;
        animationDrawables = drawables;
    }

    public void setShowMoveUpToCancelHint(String hint) {
        moveUpToCancelHint = hint;
    }

    public void setShowReleaseToCancelHint(String hint) {
        releaseToCancelHint = hint;
    }
}
