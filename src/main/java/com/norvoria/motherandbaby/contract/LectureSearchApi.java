package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.norvoria.motherandbaby.entity.lecture.SearchLecture;

import java.util.List;
import java.util.Map;

/**
 * Lecture search takes a query map; the subscription posts a form and gets a String body back.
 */
public interface LectureSearchApi {

    io.reactivex.Observable<BaseResponseBean<List<SearchLecture>>> searchLectures(Map<String, Object> params);

    io.reactivex.Observable<BaseResponseBean<String>> submitEducationSubscription(FormBodys formBodys);

}
