/*
 * Serves club member lists by handing the query map to the member API's getActivityApplicants call
 * and passing back its list Observable.
 */
package com.norvoria.motherandbaby.api.impl;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.contract.ClubMemberApi;
import com.norvoria.motherandbaby.network.MemberHttpClient;
import com.norvoria.motherandbaby.entity.club.ClubMember;

import java.util.List;
import java.util.Map;

public class ClubMemberApiImpl implements ClubMemberApi {
    @Override
    public io.reactivex.Observable<BaseResponseBean<List<ClubMember>>> fetchClubMembers(Map<String, Object> map) {
        // Nothing is subscribed or filtered here, so the caller gets the response wrapper as it
        // comes.
        return MemberHttpClient.getInstance().getMemberApi().getActivityApplicants(map);
    }
}
