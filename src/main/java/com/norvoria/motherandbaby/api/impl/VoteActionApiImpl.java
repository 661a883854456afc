/*
 * Lists online vote activities by passing the parameter map to the member client's
 * getOnlineActivities and returning the VoteActionBean list Observable unchanged. Nothing is
 * stored between calls.
 */
package com.norvoria.motherandbaby.api.impl;

import io.reactivex.Observable;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.contract.VoteActionApi;
import com.norvoria.motherandbaby.network.MemberHttpClient;
import com.norvoria.motherandbaby.entity.club.VoteActionBean;

import java.util.List;
import java.util.Map;

public class VoteActionApiImpl implements VoteActionApi {

    @Override
    public Observable<BaseResponseBean<List<VoteActionBean>>> fetchVoteActions(Map<String, Object> params) {
        return MemberHttpClient.getInstance().getMemberApi().getOnlineActivities(params);
    }
}
