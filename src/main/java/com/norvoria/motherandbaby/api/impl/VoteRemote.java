/*
 * Implements VoteApi2 by forwarding to the member API. Participations are read with a query map,
 * and a vote is sent as FormBodys.
 */
package com.norvoria.motherandbaby.api.impl;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.norvoria.motherandbaby.contract.VoteApi2;
import com.norvoria.motherandbaby.entity.club.VoteActionBean;
import com.norvoria.motherandbaby.entity.club.VotePartBean;
import com.norvoria.motherandbaby.network.MemberHttpClient;

import java.util.List;
import java.util.Map;

public class VoteRemote implements VoteApi2 {

    /**
     * getVoteParts reads getVoteParticipations.
     */
    @Override
    public io.reactivex.Observable<BaseResponseBean<List<VotePartBean>>> getVoteParts(Map<String, Object> params) {
        return MemberHttpClient.getInstance().getMemberApi().getVoteParticipations(params);
    }

    /**
     * submitVote returns a parsed VoteActionBean rather than a String payload like
     * InviteFriendRemote.submitInvite.
     */
    @Override
    public io.reactivex.Observable<BaseResponseBean<VoteActionBean>> submitVote(FormBodys params) {
        return MemberHttpClient.getInstance().getMemberApi().submitVote(params);
    }
}
