/*
 * Pauses, ducks and resumes the playback service as Android audio focus changes. A transient loss
 * pauses active playback, or stops it while still preparing, and sets a flag so that regaining
 * focus resumes it. A duckable loss saves the music stream volume and halves it, and regaining
 * focus restores the saved value. A permanent loss pauses without setting the resume flag. The
 * service must get a grant from requestFocus before it starts playback, and release gives up
 * focus.
 */
package com.norvoria.motherandbaby.music.service;

import android.content.Context;
import android.media.AudioManager;

import androidx.annotation.NonNull;

/**
 * 监听音频焦点
 */

public class AudioFocusHelper implements android.media.AudioManager.OnAudioFocusChangeListener {
    private int savedVolume;
    /**
     * Set only by a transient loss; a later gain uses it to decide whether to resume, then clears
     * it.
     */
    private boolean pausedByFocus;
    private PlayService service;
    private AudioManager audioManager;

    public AudioFocusHelper(@NonNull PlayService service) {
        this.service = service;
        audioManager = (AudioManager) service.getSystemService(Context.AUDIO_SERVICE);
    }

    public void release() {
        audioManager.abandonAudioFocus(this);
    }

    private void pauseForFocus() {
        if (service.isPreparing()) {
            service.stopPlayback();
        } else if (service.isPlaying()) {
            service.pause();
        }
    }

    private boolean isActive() {
        return service.isPreparing() || service.isPlaying();
    }

    public boolean requestFocus() {
        int result = audioManager.requestAudioFocus(
                this,
                AudioManager.STREAM_MUSIC,
                AudioManager.AUDIOFOCUS_GAIN);
        return result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
    }

    @Override
    public void onAudioFocusChange(int focus) {
        switch (focus) {
            case AudioManager.AUDIOFOCUS_GAIN:
                if (!isActive() && pausedByFocus) {
                    service.togglePlayPause();
                }
                int currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                // Restores only if the volume still equals the ducked value, so a volume the user
                // changed while ducked is kept. For example, saved 9 was set to 9 / 2 = 4, so the
                // restore happens only if the stream still reads 4.
                if (savedVolume > 0 && currentVolume == savedVolume / 2) {
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, savedVolume, AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE);
                }
                pausedByFocus = false;
                savedVolume = 0;
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                if (isActive()) {
                    pauseForFocus();
                    pausedByFocus = true;
                }
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                int volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                if (isActive() && volume > 0) {
                    savedVolume = volume;
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, savedVolume / 2, AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE);
                }
                break;
            case AudioManager.AUDIOFOCUS_LOSS:
                if (isActive()) {
                    pauseForFocus();
                }
                break;
        }
    }
}
