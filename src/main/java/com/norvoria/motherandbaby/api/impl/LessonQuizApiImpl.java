/*
 * Implements LessonDetailApi over the member client for lecture purchase, lesson chapters and
 * lesson quiz questions. Reading a question uses a parameter map, while buying, fetching chapters
 * and answering all send form bodies. The four calls share no state here.
 */
package com.norvoria.motherandbaby.api.impl;

import io.reactivex.Observable;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.norvoria.motherandbaby.contract.LessonDetailApi;
import com.norvoria.motherandbaby.network.MemberHttpClient;
import com.norvoria.motherandbaby.entity.lecture.LectureBean;
import com.norvoria.motherandbaby.entity.tools.lessons.LessonChapter;
import com.norvoria.motherandbaby.entity.tools.lessons.LessonQuestion;
import com.norvoria.motherandbaby.entity.tools.lessons.QuestionAnswer;

import java.util.ArrayList;
import java.util.Map;

public class LessonQuizApiImpl implements LessonDetailApi {

    @Override
    public Observable<BaseResponseBean<LectureBean>> buyLecture(FormBodys form) {
        // buyLecture maps to exchangeLecture and returns the LectureBean that the client yields.
        return MemberHttpClient.getInstance().getMemberApi().exchangeLecture(form);
    }

    @Override
    public Observable<BaseResponseBean<LessonQuestion>> getLessonQuestion(Map<String, Object> params) {
        return MemberHttpClient.getInstance().getMemberApi().getLessonQuestion(params);
    }

    @Override
    public Observable<BaseResponseBean<ArrayList<LessonChapter>>> getLessonChapters(FormBodys form) {
        // Chapters are requested with a form body through exchangeLessonChapters and are typed as
        // ArrayList rather than List.
        return MemberHttpClient.getInstance().getMemberApi().exchangeLessonChapters(form);
    }

    @Override
    public Observable<BaseResponseBean<QuestionAnswer>> postAnswerQuestion(FormBodys form) {
        // The answer goes to submitLessonQuestion, and the QuestionAnswer reply is returned
        // unchanged.
        return MemberHttpClient.getInstance().getMemberApi().submitLessonQuestion(form);
    }
}
