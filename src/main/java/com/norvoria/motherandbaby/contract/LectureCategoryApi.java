/*
 * Declares one read that takes map parameters and returns an Observable of BaseResponseBean
 * wrapping a single CategoryBean.
 */
package com.norvoria.motherandbaby.contract;

import io.reactivex.Observable;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.entity.lecture.CategoryBean;

import java.util.Map;

public interface LectureCategoryApi {
    Observable<BaseResponseBean<CategoryBean>> fetchLectureCategory(
            Map<String, Object> map
    );
}
