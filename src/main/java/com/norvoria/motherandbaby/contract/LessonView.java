/*
 * View callbacks for lesson screens: lesson lists and detail, status and plain messages, chapters
 * with a position, comments, and results tied to a comment dialog.
 */
package com.norvoria.motherandbaby.contract;

import android.app.Dialog;

import com.calvatra.framlib.basemvp.BaseView;
import com.norvoria.motherandbaby.entity.lecture.LectureComment;
import com.norvoria.motherandbaby.entity.tools.lessons.LessonChapter;
import com.norvoria.motherandbaby.entity.tools.lessons.LessonsBean;

import java.util.ArrayList;
import java.util.List;

/**
 *描 述：课程列表
 */
public interface LessonView extends BaseView {

    void showLessons(List<LessonsBean> lessonsList);

    void showLessonDetail(LessonsBean lessonsBean);

    void showLessonStatus(String msg, int code);

    void showLessonMessage(String msg);

    void showChapters(ArrayList<LessonChapter> chapters, int position);

    void showComments(List<LectureComment> comments);

    /**
     * Receives an Android Dialog along with the message, so this callback is handed a UI object as
     * well as data.
     */
    void showCommentDialog(String msg, Dialog dialog);

}
