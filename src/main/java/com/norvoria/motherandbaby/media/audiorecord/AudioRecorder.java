/*
 * Records microphone audio into an AAC ADTS file through one shared MediaRecorder and reports
 * loudness while it runs. A caller sets the output path (state READY) and a callback, then calls
 * start; only a READY recorder starts, and only a started one responds to stop or cancel. While
 * the state is START, a Runnable reposts itself on a Handler every pollInterval milliseconds and
 * passes the current amplitude and elapsed time to onVolume. stop reports the duration and path
 * through onFinish; cancel deletes the file without calling back. Both end in STOP and clear the
 * path, so each new recording needs setOutputPath again.
 */
package com.norvoria.motherandbaby.media.audiorecord;

import android.media.MediaRecorder;
import android.os.Handler;

import com.calvatra.framlib.util.ToastUtils;

import java.io.File;
import java.io.IOException;

/**
 * 录音管理类
 */

public class AudioRecorder {
    /**
     * 录音轮询间隔（定时上报音量）
     */
    private int pollInterval = 100;

    /**
     * 录音对象
     */
    private MediaRecorder recorder = null;

    /**
     * 录音输出文件路径
     */
    private String outputPath;

    /**
     * 录音开始时间
     */
    private long startTime;

    /**
     * 录音结束时间
     */
    private long stopTime;

    private AudioRecorder() {
    }

    /*获取实例*/
    private static volatile AudioRecorder instance;

    /**
     * Double-checked locking: the volatile field lets a thread that skips the lock see a fully
     * built instance, and the second null check inside the lock stops two threads from each
     * creating one.
     */
    public static AudioRecorder getInstance() {
        if (instance == null) {
            synchronized (AudioRecorder.class) {
                if (instance == null) {
                    instance = new AudioRecorder();
                }
            }
        }
        return instance;
    }

    /**
     * 轮询定时器
     */
    private final Handler handler = new Handler();

    /**
     * One shared Runnable object is reposted and later passed to removeCallbacks, which can only
     * cancel the exact instance that was posted.
     */
    private Runnable pollTask = () -> onPollTick();

    private void onPollTick() {
        sampleAmplitude();
    }

    /**
     * 录音回调
     */
    public interface RecordCallback {
        void onVolume(double amplitude, long currentTime);

        void onFinish(long totalTime, String outputPath);

        void onError(Exception e);
    }

    /**
     * 录音状态
     */
    public enum RecordState {
        /**
         * 准备录音
         */
        READY,

        /**
         * 开始录音
         */
        START,

        /**
         * 停止录音
         */
        STOP
    }

    /**
     * 当前状态
     */
    private RecordState state = RecordState.STOP;

    /**
     * 录音回调
     */
    private RecordCallback callback;

    /**
     * 采样幅度
     */
    private void sampleAmplitude() {
        // Polling continues only while recording, so a tick that is still queued after stop or
        // cancel does nothing and does not repost.
        if (state == RecordState.START && recorder != null) {
            // If getMaxAmplitude throws IllegalStateException, the catch skips the repost, which
            // ends the polling loop silently.
            try {
                // Scales the peak amplitude since the previous call into roughly 0..1; for
                // example, 16384 / 32768 gives 0.5.
                double ratio = (double) recorder.getMaxAmplitude() * 1.0 / 0x8000;

                if (callback != null) {
                    callback.onVolume(ratio, System.currentTimeMillis() - startTime);
                }
                // Rescheduling itself keeps a fixed 100 ms cadence until the state leaves START or
                // removeCallbacks drops the pending tick.
                handler.postDelayed(pollTask, pollInterval);
            } catch (IllegalStateException e) {

            }
        }
    }

    /**
     * 取消
     */
    public void cancel() {
        // In READY or STOP, cancel does nothing.
        if (state == RecordState.START) {
            try {
                recorder.setOnErrorListener(null);
                recorder.setOnInfoListener(null);
                recorder.setPreviewDisplay(null);
                // A failing stop is caught and shown as a toast, so the release, the file deletion
                // and the state reset below still run.
                recorder.stop();
            } catch (Exception e) {
                ToastUtils.showToast("录音失败，请重新录音");
            }
            recorder.release();
            recorder = null;
            state = RecordState.STOP;
            // A cancelled take leaves no file behind, and onFinish is never called for it.
            new File(outputPath).delete();
            outputPath = null;
            handler.removeCallbacks(pollTask);
        }
    }

    /**
     * 设置输出文件
     *
     * @param outputPath 路径
     */
    public void setOutputPath(String outputPath) {
        this.outputPath = outputPath;
        state = RecordState.READY;
    }


    /**
     * 设置回调
     *
     * @param callback 回调
     */
    public void setCallback(RecordCallback callback) {
        this.callback = callback;
    }

    /**
     * 开始录音
     */
    public void start() {
        // start does nothing unless setOutputPath has moved the state to READY.
        if (state == RecordState.READY) {
            recorder = new MediaRecorder();
            // MediaRecorder needs the source, the format, the encoder and the output file set in
            // this order before prepare.
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            // aac
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(outputPath);
            try {
                recorder.prepare();
            } catch (IOException e) {
                callback.onError(e);
                e.printStackTrace();
            }
            recorder.start();
            state = RecordState.START;
            startTime = System.currentTimeMillis();
            // The first sample runs right away and starts the self-rescheduling polling loop.
            sampleAmplitude();

        }
    }

    /**
     * 停止录音
     */
    public void stop() {
        if (state == RecordState.START) {
            // The end time is captured before stop, so any delay inside stop does not count toward
            // the duration.
            stopTime = System.currentTimeMillis();
            try {
                recorder.stop();
            } finally {
                // A failed stop still releases the recorder; the exception goes on to the caller.
                recorder.release();
                recorder = null;
                state = RecordState.STOP;
            }
            // Duration in milliseconds; for example, a start at 1000 and a stop at 6500 gives
            // 5500.
            long time = stopTime - startTime;
            if (null != callback) {
                callback.onFinish(time, outputPath);
            }
            // The path is cleared only after onFinish has received it.
            outputPath = null;
            handler.removeCallbacks(pollTask);
        }
    }

}
