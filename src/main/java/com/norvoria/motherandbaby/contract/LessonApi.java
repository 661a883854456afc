/*
 * Declares the lesson requests: listing and detail, favorites, comments with praise and replies,
 * and chapter fetching. Comment reads come back as LectureComment items, so lesson comments share
 * the lecture comment type.
 */
package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.norvoria.motherandbaby.entity.lecture.LectureComment;
import com.norvoria.motherandbaby.entity.tools.lessons.LessonChapter;
import com.norvoria.motherandbaby.entity.tools.lessons.LessonsBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 *描 述：课程列表
 */
public interface LessonApi {

    /**
     * Reads take a parameter map. Favorite, comment, praise and reply take FormBodys, and so does
     * getLessonChapters.
     */
    io.reactivex.Observable<BaseResponseBean<List<LessonsBean>>> getLessons(Map<String, Object> mapParam);

    /**
     * The detail request returns a single LessonsBean, the same type used for each entry in the
     * list.
     */
    io.reactivex.Observable<BaseResponseBean<LessonsBean>> getLessonDetail(Map<String, Object> mapParam);

    io.reactivex.Observable<BaseResponseBean<String>> submitLessonFavorite(FormBodys formBodys);

    io.reactivex.Observable<BaseResponseBean<String>> submitLessonComment(FormBodys formBodys);

    /**
     * Chapters come back as an ArrayList rather than a plain List, which matches the type that
     * LessonView.showChapters accepts.
     */
    io.reactivex.Observable<BaseResponseBean<ArrayList<LessonChapter>>> getLessonChapters(FormBodys formBodys);

    io.reactivex.Observable<BaseResponseBean<String>> updateLessonCommentPraise(FormBodys formBodys);

    io.reactivex.Observable<BaseResponseBean<List<LectureComment>>> getLectureComments(Map<String, Object> mapParam);

    /**
     * Replies, like comments and praise updates, return only a String payload.
     */
    io.reactivex.Observable<BaseResponseBean<String>> submitLessonReply(FormBodys formBodys);

}
