/*
 * Passes media volume changes on to a listener while the host screen is in the foreground. A
 * broadcast receiver is registered in onResume and removed in onPause. On each volume-change
 * broadcast it reads the music stream volume and hands it to the current listener, which can be
 * replaced at any time. The two calls must be paired, because unregisterReceiver throws for a
 * receiver that was never registered.
 */
package com.norvoria.motherandbaby.utils.video;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.provider.Settings;

/**
 * 投屏时跟随系统音量：音量键改变媒体音量时把新音量告诉监听器，由它去调节投屏设备的音量
 */
public class ProjectionController {

    private final Activity activity;
    private final AudioManager audioManager;
    private ProjectionListener listener;

    private final BroadcastReceiver volumeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (listener != null) {
                listener.onVolumeChanged(getVolume());
            }
        }
    };

    public ProjectionController(Activity activity) {
        this.activity = activity;
        this.audioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
    }

    public void setProjectionListener(ProjectionListener listener) {
        this.listener = listener;
    }

    /**
     * 当前屏幕亮度
     */
    public int getBrightnessMin() {
        // Reads the system screen-brightness setting and returns 0 when the setting cannot be
        // found.
        return Settings.System.getInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 0);
    }

    /**
     * 当前媒体音量
     */
    public int getVolume() {
        return audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
    }

    public void onResume() {
        activity.registerReceiver(volumeReceiver, new IntentFilter("android.media.VOLUME_CHANGED_ACTION"));
    }

    public void onPause() {
        activity.unregisterReceiver(volumeReceiver);
    }

    public interface ProjectionListener {
        void onVolumeChanged(int volume);
    }
}
