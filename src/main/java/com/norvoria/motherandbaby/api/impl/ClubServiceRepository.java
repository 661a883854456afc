package com.norvoria.motherandbaby.api.impl;

import io.reactivex.Observable;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.entity.club.ClubService;
import com.norvoria.motherandbaby.contract.ClubServiceApi3;
import com.norvoria.motherandbaby.network.MemberHttpClient;

import java.util.List;
import java.util.Map;

public class ClubServiceRepository implements ClubServiceApi3 {
    /**
     * The interface's queryServices maps onto the member API's getServiceCollections, with the query
     * map passed through unchanged.
     */
    @Override
    public Observable<BaseResponseBean<List<ClubService>>> queryServices(Map<String, Object> map) {
        return MemberHttpClient.getInstance().getMemberApi().getServiceCollections(map);
    }
}
