package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.BaseView;
import com.norvoria.motherandbaby.entity.tools.lessons.LessonChapter;

import java.util.ArrayList;

/**
 * Lesson chapter view interface for MVP.
 * 课程章节视图接口
 */
public interface LessonView4 extends BaseView {

    /**
     * Receives an ArrayList, matching the type LessonApi4 returns.
     */
    void showLessonChapters(ArrayList<LessonChapter> chapters);
}
