/*
 * Fetches a list of lectures from the member api.
 */
package com.norvoria.motherandbaby.api.impl;

import io.reactivex.Observable;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.contract.LectureApi2;
import com.norvoria.motherandbaby.network.MemberHttpClient;
import com.norvoria.motherandbaby.entity.lecture.LectureBean;

import java.util.List;
import java.util.Map;

public class LectureListRepository implements LectureApi2 {
    @Override
    public Observable<BaseResponseBean<List<LectureBean>>> fetchLectures(Map<String, Object> param) {
        // Backed by getLectureCourses; each entry is the same LectureBean type that
        // LectureRepository returns for a single lecture.
        return MemberHttpClient.getInstance().getMemberApi().getLectureCourses(param);
    }
}
