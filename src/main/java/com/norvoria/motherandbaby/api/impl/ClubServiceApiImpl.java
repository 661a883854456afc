/*
 * Lists club online services by forwarding the query map to getClubOnlineServices on the member
 * API.
 */
package com.norvoria.motherandbaby.api.impl;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.contract.ClubServiceApi2;
import com.norvoria.motherandbaby.network.MemberHttpClient;
import com.norvoria.motherandbaby.entity.club.ClubService;

import java.util.List;
import java.util.Map;

public class ClubServiceApiImpl implements ClubServiceApi2 {
    @Override
    public io.reactivex.Observable<BaseResponseBean<List<ClubService>>> getClubServices(Map<String, Object> map) {
        // The member API is fetched anew on each call rather than held in a field, so the class
        // keeps no state.
        return MemberHttpClient.getInstance().getMemberApi().getClubOnlineServices(map);
    }
}
