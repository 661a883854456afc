package com.norvoria.motherandbaby.api.impl;

import io.reactivex.Observable;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.contract.VotePartApi2;
import com.norvoria.motherandbaby.entity.club.VotePartBean;
import com.norvoria.motherandbaby.network.MemberHttpClient;

import java.util.List;
import java.util.Map;

/**
 * @desc    : 俱乐部 投票选手
 */

public class VotePartListApi implements VotePartApi2{
    /**
     * This makes the same getVoteParticipations call as VotePartApi.fetchVotePartList, so changes to
     * that call affect both classes.
     */
    @Override
    public Observable<BaseResponseBean<List<VotePartBean>>> getVoteParts(Map<String, Object> param) {
        return MemberHttpClient.getInstance().getMemberApi().getVoteParticipations(param);
    }
}
