package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.BaseView;
import com.norvoria.motherandbaby.entity.lecture.LectureBean;
import com.norvoria.motherandbaby.entity.music.Music;
import com.norvoria.motherandbaby.entity.tools.lessons.LessonChapter;
import com.norvoria.motherandbaby.entity.tools.lessons.LessonQuestion;
import com.norvoria.motherandbaby.entity.tools.lessons.QuestionAnswer;

import java.util.ArrayList;

/**
 * 课程详情View
 *
 */
public interface LessonDetailView extends BaseView {
    /**
     * Gets the lecture together with a separate like value passed as an int.
     */
    public void showLecture(LectureBean lectureBean, int like);

    /**
     * Gets one answer object plus a self string, passed alongside it.
     */
    public void showAnswer(QuestionAnswer answers, String self);

    public void showQuestion(LessonQuestion questions);

    /**
     * Chapters come as a concrete ArrayList, with the response code, a Music item, position and answer passed
     * alongside.
     */
    public void showLessonChapters(int code, ArrayList<LessonChapter> lessonChapters, Music music, int position, int answer);

}
