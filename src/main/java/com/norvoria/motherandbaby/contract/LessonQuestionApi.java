package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.google.gson.JsonObject;
import com.norvoria.motherandbaby.entity.tools.lessons.LessonChapter;
import com.norvoria.motherandbaby.entity.tools.lessons.LessonQuestion;
import com.norvoria.motherandbaby.entity.tools.lessons.QuestionAnswer;

import java.util.ArrayList;
import java.util.Map;

/**
 * Lesson question API interface.
 * 课程问题 API 接口
 */
public interface LessonQuestionApi {

    /**
     * 获取课程问题
     */
    io.reactivex.Observable<BaseResponseBean<LessonQuestion>> getLessonQuestion(Map<String, Object> params);

    /**
     * 提交答案
     */
    io.reactivex.Observable<BaseResponseBean<QuestionAnswer>> submitAnswer(FormBodys body);

    /**
     * 获取课程JSON
     */
    io.reactivex.Observable<BaseResponseBean<JsonObject>> getLessonJson(Map<String, Object> params);

    /**
     * 加入课堂，返回课程章节列表
     */
    io.reactivex.Observable<BaseResponseBean<ArrayList<LessonChapter>>> exchangeLessonChapters(FormBodys body);
}
