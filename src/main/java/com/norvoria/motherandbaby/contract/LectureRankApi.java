/*
 * Declares one rank read that takes a params map and returns a single LectureRankList inside the
 * response wrapper.
 */
package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.entity.lecture.LectureRankList;

import java.util.Map;

public interface LectureRankApi {
    io.reactivex.Observable<BaseResponseBean<LectureRankList>> getLectureRank(Map<String, Object> params);
}
