/*
 * Reads lecture categories for LectureCategoryApi by forwarding the query map to
 * getLectureCategory and returning its Observable unchanged.
 */
package com.norvoria.motherandbaby.api.impl;

import io.reactivex.Observable;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.contract.LectureCategoryApi;
import com.norvoria.motherandbaby.network.MemberHttpClient;
import com.norvoria.motherandbaby.entity.lecture.CategoryBean;

import java.util.Map;

public class LectureCategoryRemote implements LectureCategoryApi {

    /**
     * The response is one CategoryBean, not a list.
     */
    @Override
    public Observable<BaseResponseBean<CategoryBean>> fetchLectureCategory(Map<String, Object> params) {
        return MemberHttpClient.getInstance().getMemberApi().getLectureCategory(params);
    }
}
