package com.norvoria.motherandbaby.api.impl;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.norvoria.motherandbaby.contract.ClubOrderListApi;
import com.norvoria.motherandbaby.entity.club.ClubServiceOrder;
import com.norvoria.motherandbaby.network.MemberHttpClient;

import java.util.Map;

public class ClubOrderRemote implements ClubOrderListApi {

    /**
     * Sends the form through cancelServiceOrder, the same endpoint that
     * ClubServiceOrderRemote.cancelServiceOrder uses.
     */
    @Override
    public io.reactivex.Observable<BaseResponseBean<String>> cancelOrder(FormBodys params) {
        return MemberHttpClient.getInstance().getMemberApi().cancelServiceOrder(params);
    }

    @Override
    public io.reactivex.Observable<BaseResponseBean<ClubServiceOrder>> fetchOrderDetail(Map<String, Object> params) {
        return MemberHttpClient.getInstance().getMemberApi().getServiceOrder(params);
    }

    /**
     * Calls deleteServiceOrder with the map and returns a String. This is the same endpoint as
     * ClubServiceOrderRemote.postOrderAction.
     */
    @Override
    public io.reactivex.Observable<BaseResponseBean<String>> deleteServiceOrder(Map<String, Object> params) {
        return MemberHttpClient.getInstance().getMemberApi().deleteServiceOrder(params);
    }
}
