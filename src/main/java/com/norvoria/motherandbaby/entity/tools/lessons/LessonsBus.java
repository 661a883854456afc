/*
 * Pairs a chapter list with an int type as a Serializable object; the list is kept by reference,
 * and ArrayList and LessonChapter both implement Serializable, so the whole pair can be
 * serialized.
 */
package com.norvoria.motherandbaby.entity.tools.lessons;

import java.io.Serializable;
import java.util.ArrayList;

//传递课程集合
public class LessonsBus implements Serializable {

    private ArrayList<LessonChapter> mChapterArrayLis;//章节集合
    private int type;

    public LessonsBus(ArrayList<LessonChapter> mChapterArrayLis, int type) {
        this.mChapterArrayLis = mChapterArrayLis;
        this.type = type;
    }

    public ArrayList<LessonChapter> getChapterArrayLis() {
        return mChapterArrayLis;
    }

    public int getType() {
        return type;
    }

    public void setChapterArrayLis(ArrayList<LessonChapter> mChapterArrayLis) {
        this.mChapterArrayLis = mChapterArrayLis;
    }

    public void setType(int type) {
        this.type = type;
    }
}
