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
     * Returns a LectureBean from a FormBodys request. Only getLessonQuestion here takes a
     * parameter map.
     */
    b.a.g_2<BaseResponseBean<LectureBean>> getLectureDetail(FormBodys formBodys);

    /**
     * 获取课程问题
     */
    b.a.g_2<BaseResponseBean<LessonQuestion>> getLessonQuestion(Map<String, Object> map);

    /**
     * Same signature as LessonApi.getLessonChapters.
     */
    b.a.g_2<BaseResponseBean<ArrayList<LessonChapter>>> getLessonChapters(FormBodys formBodys);

    b.a.g_2<BaseResponseBean<QuestionAnswer>> getQuestionAnswer(FormBodys formBodys);
}
