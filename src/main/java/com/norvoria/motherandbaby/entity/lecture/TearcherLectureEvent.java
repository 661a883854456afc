/*
 * Mutable event carrying a single isPlaying flag, set at construction and changeable through
 * setPlaying.
 */
package com.norvoria.motherandbaby.entity.lecture;

public class TearcherLectureEvent {

    public TearcherLectureEvent(boolean isPlaying) {
        this.isPlaying = isPlaying;
    }

    public boolean isPlaying() {
        return isPlaying;
    }

    public void setPlaying(boolean playing) {
        isPlaying = playing;
    }

    private boolean isPlaying;
}
