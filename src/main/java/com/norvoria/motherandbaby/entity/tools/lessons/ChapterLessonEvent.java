/*
 * Wraps one list of LessonChapter objects; the constructor and setter keep the caller's list
 * reference itself, so later changes to that list show through getLessonChapters.
 */
package com.norvoria.motherandbaby.entity.tools.lessons;

import java.util.ArrayList;

public class ChapterLessonEvent {
    private ArrayList<LessonChapter> mLessonChapters;

    public ChapterLessonEvent(ArrayList<LessonChapter> mLessonChapters) {
        this.mLessonChapters = mLessonChapters;
    }

    public ArrayList<LessonChapter> getLessonChapters() {
        return mLessonChapters;
    }

    public void setLessonChapters(ArrayList<LessonChapter> mLessonChapters) {
        this.mLessonChapters = mLessonChapters;
    }
}
