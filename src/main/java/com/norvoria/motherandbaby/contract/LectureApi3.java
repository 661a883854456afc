/*
 * Declares one lecture read: a params map goes in, and an Observable of a response holding a
 * LectureBean list comes out.
 */
package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.entity.lecture.LectureBean;

import java.util.List;
import java.util.Map;

public interface LectureApi3 {
    io.reactivex.Observable<BaseResponseBean<List<LectureBean>>> getLectures(Map<String, Object> params);
}
