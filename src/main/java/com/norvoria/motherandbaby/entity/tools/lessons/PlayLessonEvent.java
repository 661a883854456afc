/*
 * Bundles a list of lesson chapters with an integer video type so both travel as one object. The
 * list reference is stored as given and not copied, so later changes to that list show through the
 * getter.
 */
package com.norvoria.motherandbaby.entity.tools.lessons;

import java.util.ArrayList;

public class PlayLessonEvent {
    public int videoType;
    private ArrayList<LessonChapter> mLessonChapters;

    /**
     * Leaves videoType at its default of 0.
     */
    public PlayLessonEvent(ArrayList<LessonChapter> lessonChapters) {
        mLessonChapters = lessonChapters;
    }

    public ArrayList<LessonChapter> getLessonChapters() {
        return mLessonChapters;
    }

    public void setLessonChapters(ArrayList<LessonChapter> lessonChapters) {
        mLessonChapters = lessonChapters;
    }
    public PlayLessonEvent(ArrayList<LessonChapter> lessonChapters,int videoType) {
        mLessonChapters = lessonChapters;
        this.videoType=videoType;
    }
}
