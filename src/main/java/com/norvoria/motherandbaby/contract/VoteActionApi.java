/*
 * Declares one query that sends a parameter map and returns an Observable of a wrapped
 * VoteActionBean list.
 */
package com.norvoria.motherandbaby.contract;

import io.reactivex.Observable;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.entity.club.VoteActionBean;

import java.util.List;
import java.util.Map;

public interface VoteActionApi {

    /**
     * 投票活动列表
     *
     * @param params
     * @return
     */
    Observable<BaseResponseBean<List<VoteActionBean>>> fetchVoteActions(Map<String, Object> params);
}
