package com.norvoria.motherandbaby.contract;

import b.a.g_2;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.google.gson.JsonObject;
import com.norvoria.motherandbaby.entity.integral.PointProductOrder;

import java.util.Map;

/**
 * Order creation yields an untyped Gson JsonObject, while fetching an order yields a typed
 * PointProductOrder.
 */
public interface PointOrderApi2 {

    /**
     * 积分商品订单生成
     *
     * @param formBodys
     * @return
     */
    g_2<BaseResponseBean<JsonObject>> submitPointForm(FormBodys formBodys);

    /**
     * 获取订单数据
     *
     * @param params
     * @return
     */
    g_2<BaseResponseBean<PointProductOrder>> fetchPointOrder(Map<String, Object> params);

}
