/*
 * Declares the requests behind a lesson's detail screen: buying a lecture, fetching its question
 * and its chapters, and posting an answer that returns a QuestionAnswer result.
 */
package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.norvoria.motherandbaby.entity.lecture.LectureBean;
import com.norvoria.motherandbaby.entity.tools.lessons.LessonChapter;
import com.norvoria.motherandbaby.entity.tools.lessons.LessonQuestion;
import com.norvoria.motherandbaby.entity.tools.lessons.QuestionAnswer;

import java.util.ArrayList;
import java.util.Map;

/**
 *描 述：课程详情
 */
public interface LessonDetailApi {

    /**
     * The purchase response carries a LectureBean, not just a status string.
     */
    io.reactivex.Observable<BaseResponseBean<LectureBean>> buyLecture(FormBodys formBodys);

    /**
     * 获取课程问题
     */
    io.reactivex.Observable<BaseResponseBean<LessonQuestion>> getLessonQuestion(Map<String, Object> map);

    /**
     * Has the same signature as getLessonChapters in LessonApi, and both take form bodies.
     */
    io.reactivex.Observable<BaseResponseBean<ArrayList<LessonChapter>>> getLessonChapters(FormBodys formBodys);

    io.reactivex.Observable<BaseResponseBean<QuestionAnswer>> postAnswerQuestion(FormBodys formBodys);
}
