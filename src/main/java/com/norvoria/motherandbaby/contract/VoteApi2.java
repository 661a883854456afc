/*
 * Declares a query on a string-keyed map emitting VotePartBean entries and a form-body vote
 * submission emitting one VoteActionBean.
 */
package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.norvoria.motherandbaby.entity.club.VoteActionBean;
import com.norvoria.motherandbaby.entity.club.VotePartBean;

import java.util.List;
import java.util.Map;

public interface VoteApi2 {

    io.reactivex.Observable<BaseResponseBean<List<VotePartBean>>> getVoteParts(Map<String,Object> map);

    /**
     * Returns a single bean, not a list.
     */
    io.reactivex.Observable<BaseResponseBean<VoteActionBean>> submitVote(FormBodys body);
}
