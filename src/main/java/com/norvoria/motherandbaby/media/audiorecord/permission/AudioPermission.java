/*
 * Checks microphone access by briefly recording with AudioRecord at 44100 Hz, stereo, 16-bit PCM.
 * If the recorder does not reach the recording state, it releases the recorder, shows a dialog
 * pointing the user to the app-management settings, and returns false. Otherwise it stops and
 * releases the recorder and returns true. The public static fields set the test parameters, and
 * bufferSize keeps the size from the last check.
 */
package com.norvoria.motherandbaby.media.audiorecord.permission;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;

/**
 * 音频权限检测
 */

public class AudioPermission {

    public static int audioSource = MediaRecorder.AudioSource.MIC;

    public static int sampleRate = 44100;

    public static int channelConfig = AudioFormat.CHANNEL_IN_STEREO;

    public static int audioFormat = AudioFormat.ENCODING_PCM_16BIT;

    public static int bufferSize = 0;
    public static boolean checkRecordPermission(final Context context) {
        bufferSize = 0;
        // The minimum buffer size for the configured rate, channels and encoding is the buffer
        // size used for the test recorder.
        bufferSize = AudioRecord.getMinBufferSize(sampleRate, channelConfig, audioFormat);
        AudioRecord audioRecord = new AudioRecord(audioSource, sampleRate, channelConfig, audioFormat, bufferSize);
        try {
            // startRecording throws IllegalStateException if the recorder did not initialize; the
            // exception is caught so the state check below decides the result.
            audioRecord.startRecording();//开始录音
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        int state = audioRecord.getRecordingState();
        // Any state other than RECORDING counts as missing permission.
        if (state != AudioRecord.RECORDSTATE_RECORDING) {
            audioRecord.release();
            new AlertDialog.Builder(context)
                    .setTitle("提示")
                    .setMessage("经检测语音权限未开启，设置方法：三方手机管理(应用宝、360)->安全->权限管理程序->应用程序->勾选语音权限。或去设置中心找到应用设置权限")
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // The settings button opens the system's application management
                            // screen.
                            context.startActivity(new Intent(Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS));
                        }
                    }).show();
            return false;
        } else {
            // On success the test recorder is stopped and released, which frees the microphone for
            // the real recording.
            audioRecord.stop();
            audioRecord.release();
        }
        return true;
    }
}
