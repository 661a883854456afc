/*
 * Lists lectures for LectureApi6 by passing the query map to the member API's getLectureCourses
 * endpoint.
 */
package com.norvoria.motherandbaby.api.impl;

import io.reactivex.Observable;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.contract.LectureApi6;
import com.norvoria.motherandbaby.network.MemberHttpClient;
import com.norvoria.motherandbaby.entity.lecture.LectureBean;

import java.util.List;
import java.util.Map;

public class LectureListRemote implements LectureApi6 {
    /**
     * Results arrive as a list of LectureBean wrapped in BaseResponseBean; no mapping or threading
     * is applied here.
     */
    @Override
    public Observable<BaseResponseBean<List<LectureBean>>> queryLectures(Map<String, Object> params) {
        return MemberHttpClient.getInstance().getMemberApi().getLectureCourses(params);
    }
}
