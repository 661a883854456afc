/*
 * Handles club voting. One call reads a single participant with a query map, and the other casts a
 * vote with form bodies and returns a VoteActionBean.
 */
package com.norvoria.motherandbaby.api.impl;

import io.reactivex.Observable;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.norvoria.motherandbaby.entity.club.VoteActionBean;
import com.norvoria.motherandbaby.entity.club.VotePartBean;
import com.norvoria.motherandbaby.network.MemberHttpClient;

import java.util.Map;

/**
 * @desc    : 俱乐部投票
 */
public class VoteApi implements com.norvoria.motherandbaby.contract.VoteApi {
    @Override
    public Observable<BaseResponseBean<VotePartBean>> getVotePart(Map<String, Object> param) {
        return MemberHttpClient.getInstance().getMemberApi().getVoteParticipation(param);
    }

    /**
     * The vote reply is a typed VoteActionBean rather than a string, so callers get a structured
     * result from submitVote.
     */
    @Override
    public Observable<BaseResponseBean<VoteActionBean>> submitVoteAction(FormBodys formBodys) {
        return  MemberHttpClient.getInstance().getMemberApi().submitVote(formBodys);
    }

}
