/*
 * Events the service sends to its one registered listener: start, pause, position each second,
 * buffering percent, track change and sleep-timer countdown.
 */
package com.norvoria.motherandbaby.music.service;

import com.norvoria.motherandbaby.entity.music.Music;

public interface PlayerCallback {
    void onStarted();

    void onPaused();

    void onPlaybackProgress(int position);

    void onBufferingUpdate(int percent);

    void onMusicChanged(Music currentMusic);

    void onTimerTick(long millis);
}
