/*
 * Supplies club service order lists by forwarding the map to the member API's getAfterSales call.
 */
package com.norvoria.motherandbaby.api.impl;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.contract.ClubOrderApi3;
import com.norvoria.motherandbaby.network.MemberHttpClient;
import com.norvoria.motherandbaby.entity.club.ClubServiceOrder;

import java.util.List;
import java.util.Map;

public class ClubServiceOrderListApiImpl implements ClubOrderApi3 {
    @Override
    public io.reactivex.Observable<BaseResponseBean<List<ClubServiceOrder>>> getClubServiceOrders(Map<String, Object> map) {
        // Has the same return type as ClubServiceOrderApiImpl.queryServiceOrders but calls
        // getAfterSales, not getServiceOrders.
        return MemberHttpClient.getInstance().getMemberApi().getAfterSales(map);
    }
}
