/*
 * Routes club after-sale work through the member API. A form body cancels an after-sale, and a
 * query map fetches one after-sale record as a ClubServiceOrder.
 */
package com.norvoria.motherandbaby.api.impl;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.norvoria.motherandbaby.contract.ClubServiceOrderApi;
import com.norvoria.motherandbaby.network.MemberHttpClient;
import com.norvoria.motherandbaby.entity.club.ClubServiceOrder;

import java.util.Map;

/**
 * Stateless; cancelling takes a form body, while fetching takes a query map.
 */
public class ClubOrderApiImpl2 implements ClubServiceOrderApi {
    @Override
    public io.reactivex.Observable<BaseResponseBean<String>> cancelAfterSale(FormBodys body) {
        // The result type is String, so no order object comes back from a cancel.
        return MemberHttpClient.getInstance().getMemberApi().cancelAfterSale(body);
    }

    @Override
    public io.reactivex.Observable<BaseResponseBean<ClubServiceOrder>> fetchClubServiceOrder(Map<String, Object> map) {
        // Maps to getAfterSale, the singular call; ClubServiceOrderListApiImpl uses getAfterSales
        // for lists.
        return MemberHttpClient.getInstance().getMemberApi().getAfterSale(map);
    }
}
