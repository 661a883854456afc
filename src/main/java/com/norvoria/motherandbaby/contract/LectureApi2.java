/*
 * Declares one query that takes a parameter map and returns an Observable of a wrapped LectureBean
 * list; LectureView takes single LectureBean objects instead.
 */
package com.norvoria.motherandbaby.contract;

import io.reactivex.Observable;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.entity.lecture.LectureBean;

import java.util.List;
import java.util.Map;

public interface LectureApi2 {

    Observable<BaseResponseBean<List<LectureBean>>> fetchLectures(Map<String, Object> params);
}
