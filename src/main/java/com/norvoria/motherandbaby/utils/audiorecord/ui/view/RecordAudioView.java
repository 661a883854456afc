/*
 * Turns pressing, dragging and releasing a button into recording control for the AudioRecorder
 * returned by getInstance(). A press asks the listener whether recording may start and where to
 * save it, then starts the recorder. Dragging up 150 px or more marks the gesture as cancelling
 * and switches the listener's hint. Release then either discards the recording, or stops it and
 * asks the listener to check the last duration. Recorder callbacks are forwarded to the listener,
 * which is a static field and so is shared by every instance.
 */
package com.norvoria.motherandbaby.utils.audiorecord.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Button;

import com.norvoria.motherandbaby.media.audiorecord.AudioRecorder;

/**
 * 重写Button指导思想：呈现“音频-录制”相关ui动画效果的中转自定义view，为音频的录制提供服务，下面的接口返回参数供选用
 *     1、录制语音时，中间扬声器的波纹动画效果
 *     2、取消发送语音
 *     3、发送语音时的“结束信息”展示
 */
@SuppressLint("AppCompatCustomView")
public class RecordAudioView extends Button {
    /**
     * Static, so calling setRecordAudioListener on any instance replaces the listener for all
     * instances and for the recorder callbacks.
     */
    private static RecordAudioListener listener;
    /**
     * 最近一次录制的时长
     */
    private static long recordedDuration;
    /**
     * True only between a successful recorder.start() and the stop or cancel that ends that
     * recording.
     */
    private boolean recording;
    private boolean cancelling;
    /**
     * Y of the ACTION_DOWN point; the upward drag is measured from here.
     */
    private float startY;
    private Context context;
    /**
     * “录制”服务
     */
    private AudioRecorder recorder;

    public RecordAudioView(Context context) {
        super(context);
        initRecorder(context);
    }


    public RecordAudioView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initRecorder(context);
    }

    public RecordAudioView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initRecorder(context);
    }

    /**
     * 上滑距离是否达到取消录音的距离
     * @param startY 当前触摸点的Y坐标
     * */
    private boolean isCancelGesture(float startY) {
        // Y grows downward, so a positive difference means the finger moved up. Starting at 800
        // and moving to 640 gives 160, which counts as a cancel; moving to 700 gives 100, which
        // does not.
        return this.startY - startY >= 150;
    }

    /**
     * 获取录制服务单例，并把录制回调转给监听器
     */
    private void initRecorder(Context context) {
        this.context = context;
        recorder = AudioRecorder.getInstance();
        // Each constructor registers this callback. The callbacks check the listener for null
        // because they can arrive when none is set.
        recorder.setCallback(new AudioRecorder.RecordCallback() {
            @Override
            public void onError(Exception e) {
                if (listener != null) listener.onError(e);
            }

            @Override
            public void onVolume(double amplitude, long duration) {
                if (listener != null) listener.onVolume(amplitude, duration);
            }

            @Override
            public void onFinish(long duration, String path) {
                // Stored before the listener is notified, so cancelRecording can pass it to
                // isDurationValid.
                recordedDuration = duration;
                if (listener != null) listener.onFinish(duration, path);
            }
        });
    }

    /**
     * 逻辑、是否上划超过了取消录制语音的距离
     */
    private void updateCancelState(MotionEvent event) {
        // The assignment stores the result in cancelling, which finishRecording reads on release
        // to choose between discarding and keeping the recording.
        if (cancelling = isCancelGesture(event.getY())) {
            //取消发送语音
            listener.onCancelHint();
        } else {
            //未达到取消距离
            listener.onCancelReady();
        }
    }

    /**
     * 逻辑、录制语音结束
     */
    private void finishRecording() {
        if (recording) {
            // A cancelling release discards the recording through recorder.cancel(); otherwise
            // cancelRecording stops it and keeps it.
            if (cancelling) {
                recording = false;
                //取消发送语音
                recorder.cancel();
                listener.isRecording();
            } else {
                //发送语音
                cancelRecording();
            }
        } else {
            // Also reached when start was refused or failed, so the listener is still told that
            // the gesture ended without a recording.
            listener.isRecording();
        }
    }

    /**
     * 逻辑、录制语音开始
     */
    private void startRecording() throws RuntimeException {
        //是否允许开始录制语音
        if (listener.canStart()) {
            //返回录制本地地址
            String path = listener.getFilePath();
            try {
                recorder.setOutputPath(path);
                recorder.start();
                // Set only after start returns. An exception from setOutputPath or start leaves it
                // false and is reported through isRecording.
                recording = true;
            } catch (Exception e) {
                listener.isRecording();
            }
        }
    }

    /**
     * 逻辑、录制语音的松手时机
     */
    public void onRecordEnd() {
        finishRecording();
    }

    /**
     * 逻辑、停止录制并回调录制时长
     */
    public void cancelRecording() throws RuntimeException {
        if (recording) {
            try {
                // Cleared before stop, so a stop that throws still leaves the view out of the
                // recording state.
                recording = false;
                recorder.stop();
                //判断录音时长是否符合要求
                listener.isDurationValid(recordedDuration);
            } catch (Exception e) {
                listener.isRecording();
            }
        }
    }

    /**
     * 逻辑、接收到“发送语音”相应的触摸事件的处理
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Calling super keeps the button's own press handling. The method always returns true,
        // consuming every event, so MOVE and UP keep arriving after DOWN.
        super.onTouchEvent(event);
        // With no listener set, events are consumed but nothing is recorded.
        if (listener != null) {
            switch (event.getAction()) {
                //1、手指按下时触发
                case MotionEvent.ACTION_DOWN:
                    setSelected(true);
                    startY = event.getY();
                    // Reset on every press so that a cancel from the previous gesture does not
                    // carry over.
                    cancelling = false;
                    listener.onCancelReady();
                    startRecording();
                    break;
                //3、手指离开屏幕时触发
                case MotionEvent.ACTION_UP:
                    setSelected(false);
                    finishRecording();
                    break;
                //4、传入事件早前被上层视图截获时，触发Cancel
                case MotionEvent.ACTION_CANCEL:
                    // A cancelled gesture is treated as a cancelling release, so an active
                    // recording is discarded.
                    cancelling = true;
                    finishRecording();
                    break;
                //2、手指在屏幕上滑动时触发
                case MotionEvent.ACTION_MOVE:
                    updateCancelState(event);
            }
        }
        return true;
    }

    public void setRecordAudioListener(RecordAudioListener listener) {
        // Writes the shared static field.
        this.listener = listener;
    }

    /**
     * canStart and getFilePath are called on press, and onCancelReady and onCancelHint while
     * dragging. isRecording or isDurationValid is called on release. onVolume, onFinish and
     * onError are forwarded from the recorder.
     */
    public interface RecordAudioListener {
        /**
         * 录制开始前调用，返回true才开始录制
         * @return  true 可以录制语音、 false不能录制语音
         */
        boolean canStart();

        /**
         * 录制开始时调用，得到录音保存路径
         * @return  录音保存的本地路径
         */
        String getFilePath();

        /**
         * 录制被取消、开始失败或未在录制时调用
         */
        boolean isRecording();

        /**
         * 录制进行时，回调当前振幅和录制时长
         * @param amplitude   当前振幅
         * @param duration    当前录制时长
         */
        void onVolume(double amplitude, long duration);

        /**
         * 未达到取消距离时调用，提示上滑可取消发送
         */
        void onCancelReady();

        /**
         * 上滑超过取消距离时调用，提示松开即取消发送
         */
        void onCancelHint();

        /**
         * 停止录制后调用，传入录制时长
         * @return  true 有效
         */
        boolean isDurationValid(long duration);

        /**
         * 录制结束
         * @param recordTime 当前录制时长
         * @param recordFilePath  这一次语音文件保存的本地路径
         */
        void onFinish(long recordTime,String recordFilePath);

        /**
         * 出现异常
         */
        void onError(Exception e);
    }
}
