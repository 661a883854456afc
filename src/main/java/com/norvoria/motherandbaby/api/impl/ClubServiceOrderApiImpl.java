/*
 * Queries lists of club service orders by handing the map unchanged to getServiceOrders and giving
 * the Observable back to the caller.
 */
package com.norvoria.motherandbaby.api.impl;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.contract.ClubServiceOrderApi2;
import com.norvoria.motherandbaby.network.MemberHttpClient;
import com.norvoria.motherandbaby.entity.club.ClubServiceOrder;

import java.util.List;
import java.util.Map;

public class ClubServiceOrderApiImpl implements ClubServiceOrderApi2 {
    @Override
    public io.reactivex.Observable<BaseResponseBean<List<ClubServiceOrder>>> queryServiceOrders(Map<String, Object> map) {
        // Differs from ClubServiceOrderListApiImpl, which returns the same element type but
        // through getAfterSales.
        return MemberHttpClient.getInstance().getMemberApi().getServiceOrders(map);
    }
}
