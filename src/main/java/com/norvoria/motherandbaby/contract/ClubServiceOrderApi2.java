package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.entity.club.ClubServiceOrder;

import java.util.List;
import java.util.Map;

/**
 * 俱乐部服务订单 API。
 */
public interface ClubServiceOrderApi2 {

    /** 服务订单列表。 */
    io.reactivex.Observable<BaseResponseBean<List<ClubServiceOrder>>> queryServiceOrders(Map<String, Object> params);
}
