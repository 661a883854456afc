package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.norvoria.motherandbaby.entity.club.ClubServiceOrder;

import java.util.Map;

/**
 * The list call returns a String body, not parsed orders; the detail call returns one order.
 */
public interface ClubOrderListApi {

    b.a.g_2<BaseResponseBean<String>> fetchOrderList(Map<String,Object> params);

    b.a.g_2<BaseResponseBean<ClubServiceOrder>> fetchOrderDetail(Map<String,Object> params);

    b.a.g_2<BaseResponseBean<String>> cancelOrder(FormBodys formBodys);

}
