package com.norvoria.motherandbaby.api.impl;

import io.reactivex.Observable;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.norvoria.motherandbaby.contract.LessonApi;
import com.norvoria.motherandbaby.network.MemberHttpClient;
import com.norvoria.motherandbaby.entity.lecture.LectureComment;
import com.norvoria.motherandbaby.entity.tools.lessons.LessonChapter;
import com.norvoria.motherandbaby.entity.tools.lessons.LessonsBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class LessonCommentRemote implements LessonApi {
    /**
     * Posts to the same submitComment endpoint as LectureReplyRemote.submitReply. Comment listing
     * further down uses getLectureComments and returns LectureComment.
     */
    @Override
    public Observable<BaseResponseBean<String>> submitComment(FormBodys bodys) {
        return MemberHttpClient.getInstance().getMemberApi().submitComment(bodys);
    }

    @Override
    public Observable<BaseResponseBean<ArrayList<LessonChapter>>> getLessonChapters(FormBodys bodys) {
        return MemberHttpClient.getInstance().getMemberApi().getLessonChapters(bodys);
    }

    @Override
    public Observable<BaseResponseBean<String>> collectLesson(FormBodys bodys) {
        return MemberHttpClient.getInstance().getMemberApi().collectLesson(bodys);
    }

    @Override
    public Observable<BaseResponseBean<String>> purchaseLesson(FormBodys bodys) {
        return MemberHttpClient.getInstance().getMemberApi().purchaseLesson(bodys);
    }

    @Override
    public Observable<BaseResponseBean<List<LessonsBean>>> getLessons(Map<String, Object> params) {
        return MemberHttpClient.getInstance().getMemberApi().getLessons(params);
    }

    @Override
    public Observable<BaseResponseBean<LessonsBean>> getLessonDetail(Map<String, Object> params) {
        return MemberHttpClient.getInstance().getMemberApi().getLessonDetail(params);
    }

    @Override
    public Observable<BaseResponseBean<String>> deleteComment(FormBodys bodys) {
        return MemberHttpClient.getInstance().getMemberApi().deleteComment(bodys);
    }

    @Override
    public Observable<BaseResponseBean<List<LectureComment>>> getLectureComments(Map<String, Object> params) {
        return MemberHttpClient.getInstance().getMemberApi().getLectureComments(params);
    }
}
