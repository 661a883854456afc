/*
 * Implements VoteListApi with a single read that forwards the parameter map to the member client
 * and returns the VotePartBean list as delivered. The class holds no fields, so repeated calls do
 * not interact here.
 */
package com.norvoria.motherandbaby.api.impl;

import io.reactivex.Observable;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.contract.VoteListApi;
import com.norvoria.motherandbaby.network.MemberHttpClient;
import com.norvoria.motherandbaby.entity.club.VotePartBean;

import java.util.List;
import java.util.Map;

public class VotePartListApiImpl implements VoteListApi {

    /**
     * Calls getProductTrialRecords, while VoteApiImpl.getVoteParts returns the same list type through
     * getVoteParts instead.
     */
    @Override
    public Observable<BaseResponseBean<List<VotePartBean>>> getProductTrialRecords(Map<String, Object> params) {
        return MemberHttpClient.getInstance().getMemberApi().getProductTrialRecords(params);
    }
}
