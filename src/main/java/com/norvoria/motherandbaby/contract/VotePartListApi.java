/*
 * Declares one query that takes a parameter map and returns an Observable of a wrapped
 * VotePartBean list, the same element type VoteListApi returns.
 */
package com.norvoria.motherandbaby.contract;

import io.reactivex.Observable;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.entity.club.VotePartBean;

import java.util.List;
import java.util.Map;

/**
 * Description : 我的投票列表
 */
public interface VotePartListApi {

    Observable<BaseResponseBean<List<VotePartBean>>> fetchVotePartList(Map<String, Object> params);
}
