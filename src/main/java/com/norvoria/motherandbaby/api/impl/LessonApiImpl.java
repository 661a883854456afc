/*
 * Handles lesson question and chapter traffic through the member API from MemberHttpClient:
 * reading a question, submitting an answer, reading chapter data as raw JSON, and exchanging
 * chapters. Reads take a query map and writes take a form body, each forwarded unchanged.
 */
package com.norvoria.motherandbaby.api.impl;

import io.reactivex.Observable;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.google.gson.JsonObject;
import com.norvoria.motherandbaby.contract.LessonQuestionApi;
import com.norvoria.motherandbaby.network.MemberHttpClient;
import com.norvoria.motherandbaby.entity.tools.lessons.LessonChapter;
import com.norvoria.motherandbaby.entity.tools.lessons.LessonQuestion;
import com.norvoria.motherandbaby.entity.tools.lessons.QuestionAnswer;

import java.util.ArrayList;
import java.util.Map;

/**
 * LessonApiImpl（获取课程问题、提交课程答案、兑换课程章节）
 */
public class LessonApiImpl implements LessonQuestionApi {
    /**
     * Returns one LessonQuestion for the keys in params.
     */
    @Override
    public Observable<BaseResponseBean<LessonQuestion>> getLessonQuestion(Map<String, Object> params) {
        return MemberHttpClient.getInstance().getMemberApi().getLessonQuestion(params);
    }

    /**
     * Maps to submitLessonQuestion; the reply is typed as a QuestionAnswer rather than a String.
     */
    @Override
    public Observable<BaseResponseBean<QuestionAnswer>> submitAnswer(FormBodys formBodys) {
        return MemberHttpClient.getInstance().getMemberApi().submitLessonQuestion(formBodys);
    }

    /**
     * Calls getLessonChapter but leaves the reply as an untyped JsonObject, so the caller must
     * pick its fields out.
     */
    @Override
    public Observable<BaseResponseBean<JsonObject>> getLessonJson(Map<String, Object> params) {
        return MemberHttpClient.getInstance().getMemberApi().getLessonChapter(params);
    }

    /**
     * Makes the same exchangeLessonChapters call as LessonChapterApiImpl.getLessonChapters.
     */
    @Override
    public Observable<BaseResponseBean<ArrayList<LessonChapter>>> exchangeLessonChapters(FormBodys formBodys) {
        return MemberHttpClient.getInstance().getMemberApi().exchangeLessonChapters(formBodys);
    }
}
