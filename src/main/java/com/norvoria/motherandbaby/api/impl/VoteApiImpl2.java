/*
 * Handles voting: reading participation with a query map and casting a vote with a form body, each
 * forwarded unchanged to the member API.
 */
package com.norvoria.motherandbaby.api.impl;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.norvoria.motherandbaby.contract.VoteApi3;
import com.norvoria.motherandbaby.network.MemberHttpClient;
import com.norvoria.motherandbaby.entity.club.VoteActionBean;
import com.norvoria.motherandbaby.entity.club.VotePartBean;

import java.util.Map;

public class VoteApiImpl2 implements VoteApi3 {
    @Override
    public io.reactivex.Observable<BaseResponseBean<VotePartBean>> queryVoteParts(Map<String, Object> map) {
        // queryVoteParts returns one VotePartBean from getVoteParticipation.
        return MemberHttpClient.getInstance().getMemberApi().getVoteParticipation(map);
    }

    @Override
    public io.reactivex.Observable<BaseResponseBean<VoteActionBean>> submitVote(FormBodys body) {
        // Casting a vote yields a typed VoteActionBean rather than a bare String.
        return MemberHttpClient.getInstance().getMemberApi().submitVote(body);
    }
}
