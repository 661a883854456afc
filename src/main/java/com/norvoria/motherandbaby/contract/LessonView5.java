/*
 * View callbacks for a lesson screen. One takes a list of LessonChapter together with an int
 * totalCount, an eggNum String and an isContinue flag. Another pairs a QuestionAnswer with a
 * message, and the last takes one LessonQuestion.
 */
package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.BaseView;
import com.norvoria.motherandbaby.entity.tools.lessons.LessonChapter;
import com.norvoria.motherandbaby.entity.tools.lessons.LessonQuestion;
import com.norvoria.motherandbaby.entity.tools.lessons.QuestionAnswer;

import java.util.ArrayList;

public interface LessonView5 extends BaseView {
    void showLessonChapters(
            int totalCount, String eggNum, ArrayList<LessonChapter> list, boolean isContinue
    );
    void showAnswerResult(
            QuestionAnswer entity, String messageText
    );
    void showLessonQuestion(
            LessonQuestion dataBean
    );
}
