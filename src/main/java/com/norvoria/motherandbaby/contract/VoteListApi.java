/*
 * Declares one query that returns a wrapped VotePartBean list from a parameter map;
 * VotePartListApi returns the same element type through its own call.
 */
package com.norvoria.motherandbaby.contract;

import io.reactivex.Observable;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.entity.club.VotePartBean;

import java.util.List;
import java.util.Map;

public interface VoteListApi {

    /**
     * 带状态筛选试用申请列表
     *
     * @param params
     * @return
     */
    Observable<BaseResponseBean<List<VotePartBean>>> getProductTrialRecords(Map<String, Object> params);
}
