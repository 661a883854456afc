/*
 * Declares the vote calls as RxJava Observables. Two map-parameterized queries emit a wrapped
 * VotePartBean list and a VoteActionBean, and a form-body vote submission also emits a
 * VoteActionBean.
 */
package com.norvoria.motherandbaby.contract;

import io.reactivex.Observable;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.norvoria.motherandbaby.entity.club.VoteActionBean;
import com.norvoria.motherandbaby.entity.club.VotePartBean;

import java.util.List;
import java.util.Map;

public interface VoteService {
    Observable<BaseResponseBean<List<VotePartBean>>> getVoteParts(Map<String, Object> map);

    Observable<BaseResponseBean<VoteActionBean>> getVoteAction(Map<String, Object> map);

    Observable<BaseResponseBean<VoteActionBean>> submitVote(FormBodys requestBody);
}
