package com.norvoria.motherandbaby.api.impl;

import b.a.g_2;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.contract.VoteListApi;
import com.norvoria.motherandbaby.network.MemberHttpClient;
import com.norvoria.motherandbaby.entity.club.VotePartBean;

import java.util.List;
import java.util.Map;

public class VotePartListApiImpl implements VoteListApi {

    /**
     * Calls fetchVoteParts, while VoteApiImpl.getVoteParts returns the same list type through
     * getVoteParts instead.
     */
    @Override
    public g_2<BaseResponseBean<List<VotePartBean>>> fetchVoteParts(Map<String, Object> params) {
        return MemberHttpClient.getInstance().getMemberApi().fetchVoteParts(params);
    }
}
