/*
 * Implements ClubOrderApi2 by forwarding to the member API. The order list and deletion take query
 * maps, cancelation takes FormBodys, and each result is the endpoint's Observable returned as is.
 */
package com.norvoria.motherandbaby.api.impl;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.norvoria.motherandbaby.contract.ClubOrderApi2;
import com.norvoria.motherandbaby.entity.club.ClubServiceOrder;
import com.norvoria.motherandbaby.network.MemberHttpClient;

import java.util.List;
import java.util.Map;

/**
 * Handles the order list, order actions and order cancelation. deleteServiceOrder and cancelServiceOrder are
 * also reached from ClubOrderRemote.
 */
public class ClubServiceOrderRemote implements ClubOrderApi2 {

    /**
     * queryServiceOrders reads getServiceOrders, and the map is passed through with no defaults
     * added.
     */
    @Override
    public io.reactivex.Observable<BaseResponseBean<List<ClubServiceOrder>>> queryServiceOrders(Map<String, Object> parmas) {
        return MemberHttpClient.getInstance().getMemberApi().getServiceOrders(parmas);
    }

    /**
     * Deletion yields only a String payload, not the updated order list.
     */
    @Override
    public io.reactivex.Observable<BaseResponseBean<String>> deleteServiceOrder(Map<String, Object> parmas) {
        return MemberHttpClient.getInstance().getMemberApi().deleteServiceOrder(parmas);
    }

    @Override
    public io.reactivex.Observable<BaseResponseBean<String>> cancelServiceOrder(FormBodys params) {
        return MemberHttpClient.getInstance().getMemberApi().cancelServiceOrder(params);
    }
}
