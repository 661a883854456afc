package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.BaseView;
import com.norvoria.motherandbaby.entity.tools.lessons.LessonChapter;

import java.util.ArrayList;

/**
 * @ClassName: LessonView3
 */
public interface LessonView3 extends BaseView {
    //显示课程
    void showLessons(int chapterSize, ArrayList<LessonChapter> chapters, LessonChapter chapter);
}
