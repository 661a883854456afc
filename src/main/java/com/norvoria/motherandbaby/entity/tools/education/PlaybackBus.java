/*
 * Pairs an int minute count with a playback string; both are set in the constructor and may be
 * replaced later through setters, with no range or null checks.
 */
package com.norvoria.motherandbaby.entity.tools.education;

public class PlaybackBus {
    private int minute;
    private String playback;


    public PlaybackBus(int minute, String playback) {
        this.minute = minute;
        this.playback = playback;
    }

    public int getMinute() {
        return minute;
    }

    public String getPlayback() {
        return playback;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }

    public void setPlayback(String playback) {
        this.playback = playback;
    }
}
