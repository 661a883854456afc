package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.norvoria.motherandbaby.entity.tools.lessons.LessonChapter;

/**
 * @ClassName: LessonSaveApi
 * @Description 胎教课程表保存
 */
public interface LessonSaveApi {
    /**
     * 提交-课程表
     */
    void submitLesson(FormBodys body, LessonChapter lessonChapter);
}
