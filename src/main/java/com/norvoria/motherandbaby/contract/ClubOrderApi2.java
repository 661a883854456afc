package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.norvoria.motherandbaby.entity.club.ClubServiceOrder;

import java.util.List;
import java.util.Map;

/**
 * @ClassName: ClubOrderApi2
 * @Description 服务会所订单接口
 */
public interface ClubOrderApi2 {
    /**
     * 查询服务会所订单
     */
    io.reactivex.Observable<BaseResponseBean<List<ClubServiceOrder>>> queryServiceOrders(Map<String, Object> params);

    /**
     * 服务会所订单操作
     */
    io.reactivex.Observable<BaseResponseBean<String>> deleteServiceOrder(Map<String, Object> params);

    /**
     * 取消服务会所订单
     */
    io.reactivex.Observable<BaseResponseBean<String>> cancelServiceOrder(FormBodys body);
}
