/*
 * Implements LectureApi5 as pass-through calls to the member API, which is obtained from
 * MemberHttpClient on each call. The reads take query maps and return their Observable without
 * mapping.
 */
package com.norvoria.motherandbaby.api.impl;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.norvoria.motherandbaby.contract.LectureApi5;
import com.norvoria.motherandbaby.entity.lecture.LetureTeacher;
import com.norvoria.motherandbaby.network.MemberHttpClient;

import java.util.List;
import java.util.Map;

/**
 * The nutritionist list and recommended teachers are distinct endpoints that return the same
 * LetureTeacher type. Applying for a lecture submits a form body.
 */
public class LectureRemote implements LectureApi5 {

    @Override
    public io.reactivex.Observable<BaseResponseBean<List<LetureTeacher>>> getNutritionists(Map<String, Object> params) {
        return MemberHttpClient.getInstance().getMemberApi().getNutritionists(params);
    }

    /**
     * applyForLecture posts to submitEducationSubscription, whose name differs from the method's,
     * and returns only a String payload.
     */
    @Override
    public io.reactivex.Observable<BaseResponseBean<String>> applyForLecture(FormBodys params) {
        return MemberHttpClient.getInstance().getMemberApi().submitEducationSubscription(params);
    }

    /**
     * getRecommendedTeachers reads getTeachers, so a change to that endpoint also changes this
     * list.
     */
    @Override
    public io.reactivex.Observable<BaseResponseBean<List<LetureTeacher>>> getRecommendedTeachers(Map<String, Object> params) {
        return MemberHttpClient.getInstance().getMemberApi().getTeachers(params);
    }
}
