package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.norvoria.motherandbaby.entity.club.ClubServiceOrder;

import java.util.Map;

/**
 * The delete call returns a String body, not parsed orders; the detail call returns one order.
 */
public interface ClubOrderListApi {

    io.reactivex.Observable<BaseResponseBean<String>> deleteServiceOrder(Map<String,Object> params);

    io.reactivex.Observable<BaseResponseBean<ClubServiceOrder>> fetchOrderDetail(Map<String,Object> params);

    io.reactivex.Observable<BaseResponseBean<String>> cancelOrder(FormBodys formBodys);

}
