/*
 * Vote calls: the read takes a params map and returns one VotePartBean, while submitting a vote
 * posts FormBodys and returns a VoteActionBean rather than a String.
 */
package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.norvoria.motherandbaby.entity.club.VoteActionBean;
import com.norvoria.motherandbaby.entity.club.VotePartBean;

import java.util.Map;

public interface VoteApi {
    io.reactivex.Observable<BaseResponseBean<VotePartBean>> getVotePart(Map<String, Object> params);
    // 提交投票
    io.reactivex.Observable<BaseResponseBean<VoteActionBean>> submitVoteAction(FormBodys bodys);
}
