package com.norvoria.motherandbaby.api.impl;

import io.reactivex.Observable;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.norvoria.motherandbaby.contract.VoteService;
import com.norvoria.motherandbaby.network.MemberHttpClient;
import com.norvoria.motherandbaby.entity.club.VoteActionBean;
import com.norvoria.motherandbaby.entity.club.VotePartBean;

import java.util.List;
import java.util.Map;

public class VoteApiImpl implements VoteService {
    /**
     * Submitting a vote returns a VoteActionBean, the same type editVoteActivity yields, rather than
     * a plain string.
     */
    @Override
    public Observable<BaseResponseBean<VoteActionBean>> submitVote(FormBodys form) {
        return MemberHttpClient.getInstance().getMemberApi().submitVote(form);
    }

    /**
     * Returns the same list type as VotePartListApiImpl.getProductTrialRecords, but this calls the
     * client's getVoteParticipations instead.
     */
    @Override
    public Observable<BaseResponseBean<List<VotePartBean>>> getVoteParts(Map<String, Object> params) {
        return MemberHttpClient.getInstance().getMemberApi().getVoteParticipations(params);
    }

    @Override
    public Observable<BaseResponseBean<VoteActionBean>> getVoteAction(Map<String, Object> params) {
        return MemberHttpClient.getInstance().getMemberApi().editVoteActivity(params);
    }
}
