/*
 * Lists vote participants by forwarding the map to getVoteParticipations, the list counterpart of
 * getVoteParticipation, which VoteApi.getVotePart uses for a single participant.
 */
package com.norvoria.motherandbaby.api.impl;

import io.reactivex.Observable;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.contract.VotePartListApi;
import com.norvoria.motherandbaby.entity.club.VotePartBean;
import com.norvoria.motherandbaby.network.MemberHttpClient;

import java.util.List;
import java.util.Map;

/**
 * @desc    : 投票选手
 */
public class VotePartApi implements VotePartListApi {
    @Override
    public Observable<BaseResponseBean<List<VotePartBean>>> fetchVotePartList(Map<String, Object> param) {
        return MemberHttpClient.getInstance().getMemberApi().getVoteParticipations(param);
    }
}
