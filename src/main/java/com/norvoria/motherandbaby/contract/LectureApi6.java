/*
 * A single query that takes a key-value parameter map and emits, as an RxJava Observable, a
 * BaseResponseBean wrapping a LectureBean list.
 */
package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.entity.lecture.LectureBean;

import java.util.List;
import java.util.Map;

/**
 * 课程 API。
 */
public interface LectureApi6 {

    io.reactivex.Observable<BaseResponseBean<List<LectureBean>>> queryLectures(Map<String, Object> params);
}
