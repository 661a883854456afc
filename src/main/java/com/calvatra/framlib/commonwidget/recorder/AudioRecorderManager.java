/*
 * Records microphone audio to an AMR file in the cache directory through one shared instance. init
 * must be called first to set the directory. startRecord prepares a MediaRecorder and posts a
 * runnable on the main thread that reports level and elapsed seconds until the state leaves START.
 * stopRecord and cancelRecord both go through release, which removes the runnable, frees the
 * recorder and returns to IDLE. Stopping reports the length; cancelling deletes the file.
 */
package com.calvatra.framlib.commonwidget.recorder;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.calvatra.framlib.file.FileUtils;

import java.io.File;

/**
 * 录音: 录成amr文件, 录音中每200毫秒报一次音量级别(0~8)与已录秒数
 */
public class AudioRecorderManager {

    public enum State {
        IDLE, START
    }

    /** 录音未能开始(多为没有录音权限)时报给onComplete的时长 */
    public static final int NO_PERMISSION = 401;
    private static final int MAX_LEVEL = 8;

    private static AudioRecorderManager instance;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaRecorder recorder;
    private State state = State.IDLE;
    private String dir;
    private String filePath;
    private long startTime;
    private RecordListener listener;

    private final Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            if (state != State.START) {
                return;
            }
            int level = 0;
            try {
                // getMaxAmplitude returns up to 32767, scaled into nine steps: 16384 gives
                // 16384*9/32768 = 4, and the min keeps the result at 8 or below.
                level = Math.min(MAX_LEVEL, recorder.getMaxAmplitude() * (MAX_LEVEL + 1) / 32768);
            } catch (Exception ignored) {
            }
            if (listener != null) {
                listener.onProgress(level, (int) ((SystemClock.elapsedRealtime() - startTime) / 1000));
            }
            // Reposts itself every 200 ms; the state check at the top ends the loop after release.
            handler.postDelayed(this, 200);
        }
    };

    private AudioRecorderManager() {
    }

    public static synchronized AudioRecorderManager getInstance() {
        if (instance == null) {
            instance = new AudioRecorderManager();
        }
        return instance;
    }

    public void init(Context context) {
        dir = FileUtils.getCacheDir(context);
    }

    public void setListener(RecordListener listener) {
        this.listener = listener;
    }

    public State getState() {
        return state;
    }

    public String getFilePath() {
        return filePath;
    }

    public void startRecord() throws Exception {
        // A second call while recording does nothing.
        if (state == State.START) {
            return;
        }
        filePath = new File(dir, "voice_" + System.currentTimeMillis() + ".amr").getAbsolutePath();
        recorder = new MediaRecorder();
        try {
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setOutputFile(filePath);
            recorder.prepare();
            recorder.start();
        } catch (Exception e) {
            // On any failure the partly set-up recorder is released and the state stays IDLE
            // before the exception reaches the caller.
            release();
            throw e;
        }
        startTime = SystemClock.elapsedRealtime();
        state = State.START;
        handler.post(progressRunnable);
    }

    /** 停止并报出时长(秒), 不足1秒时为0且删掉文件 */
    public void stopRecord() {
        // Stopping when nothing was recorded, such as after a failed start, reports NO_PERMISSION
        // with empty text.
        if (state != State.START) {
            if (listener != null) {
                listener.onComplete(NO_PERMISSION, "");
            }
            return;
        }
        // Whole seconds, truncated: 1.8 s gives 1, reported as 1".
        int seconds = (int) ((SystemClock.elapsedRealtime() - startTime) / 1000);
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            // MediaRecorder.stop throws when no valid audio was captured; the length is then
            // treated as zero, so the file is deleted.
            seconds = 0;
        }
        release();
        if (seconds < 1) {
            new File(filePath).delete();
            seconds = 0;
        }
        if (listener != null) {
            listener.onComplete(seconds, seconds + "\"");
        }
    }

    public void cancelRecord() {
        if (state == State.START) {
            try {
                recorder.stop();
            } catch (RuntimeException ignored) {
            }
        }
        release();
        if (filePath != null) {
            new File(filePath).delete();
        }
    }

    private void release() {
        handler.removeCallbacks(progressRunnable);
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
        state = State.IDLE;
    }

    public interface RecordListener {
        /** level为音量级别, seconds为已录秒数 */
        void onProgress(int level, int seconds);

        void onError(Exception e);

        void onComplete(int time, String stringTime);
    }
}
