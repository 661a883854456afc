/*
 * Gathers the lesson calls behind LessonApi: course lists and detail, chapters, comments, replies,
 * favorites and comment praise. Every method forwards its argument to one member API endpoint and
 * returns that Observable unchanged. Form bodies carry the writes and the chapter request, while
 * query maps carry the reads.
 */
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
     * Posts to the same submitLessonReply endpoint as LectureReplyRemote.submitReply. Comment listing
     * further down uses getLessonComments and returns LectureComment.
     */
    @Override
    public Observable<BaseResponseBean<String>> submitLessonReply(FormBodys bodys) {
        return MemberHttpClient.getInstance().getMemberApi().submitLessonReply(bodys);
    }

    /**
     * Chapters are requested with a form body through exchangeLessonChapters and come back as an
     * ArrayList, unlike the List types elsewhere in this class.
     */
    @Override
    public Observable<BaseResponseBean<ArrayList<LessonChapter>>> getLessonChapters(FormBodys bodys) {
        return MemberHttpClient.getInstance().getMemberApi().exchangeLessonChapters(bodys);
    }

    /**
     * Comments post to submitLessonComment, separate from the reply endpoint above.
     */
    @Override
    public Observable<BaseResponseBean<String>> submitLessonComment(FormBodys bodys) {
        return MemberHttpClient.getInstance().getMemberApi().submitLessonComment(bodys);
    }

    /**
     * Favoriting posts the form body to submitLessonFavorite.
     */
    @Override
    public Observable<BaseResponseBean<String>> submitLessonFavorite(FormBodys bodys) {
        return MemberHttpClient.getInstance().getMemberApi().submitLessonFavorite(bodys);
    }

    /**
     * getLessons and getLessonDetail read from getLessonCourses and getLessonCourse; the first
     * yields a list, the second one LessonsBean.
     */
    @Override
    public Observable<BaseResponseBean<List<LessonsBean>>> getLessons(Map<String, Object> params) {
        return MemberHttpClient.getInstance().getMemberApi().getLessonCourses(params);
    }

    @Override
    public Observable<BaseResponseBean<LessonsBean>> getLessonDetail(Map<String, Object> params) {
        return MemberHttpClient.getInstance().getMemberApi().getLessonCourse(params);
    }

    /**
     * Praise on a comment goes to updateLessonCommentPraise as a form post.
     */
    @Override
    public Observable<BaseResponseBean<String>> updateLessonCommentPraise(FormBodys bodys) {
        return MemberHttpClient.getInstance().getMemberApi().updateLessonCommentPraise(bodys);
    }

    @Override
    public Observable<BaseResponseBean<List<LectureComment>>> getLectureComments(Map<String, Object> params) {
        return MemberHttpClient.getInstance().getMemberApi().getLessonComments(params);
    }
}
