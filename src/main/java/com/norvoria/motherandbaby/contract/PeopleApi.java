/*
 * Request contract with two Map-bodied reads wrapped in Observable BaseResponseBean: one yields a
 * PeopleDetails list, the other a single PeopleDetails.
 */
package com.norvoria.motherandbaby.contract;

import io.reactivex.Observable;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.entity.tools.education.PeopleDetails;

import java.util.List;
import java.util.Map;

/**
 * 人人可学网络请求等接口
 */
public interface PeopleApi {

    Observable<BaseResponseBean<List<PeopleDetails>>> getPeopleList(Map<String, Object> body);
    Observable<BaseResponseBean<PeopleDetails>> getPeopleDetails(Map<String, Object> body);
}
