/*
 * Declares one request that returns a list of LectureBean items, with query fields passed in a
 * map.
 */
package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.entity.lecture.LectureBean;

import java.util.List;
import java.util.Map;

/**
 *描 述：讲座列表
 */
public interface LectureApi {

    io.reactivex.Observable<BaseResponseBean<List<LectureBean>>> getLectureList(Map<String, Object> mapParam);
}
