package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.google.gson.JsonObject;
import com.norvoria.motherandbaby.entity.integral.PointProductOrder;

import java.util.List;
import java.util.Map;

/**
 *描 述：积分兑换
 */
public interface PointOrderApi {

    io.reactivex.Observable<BaseResponseBean<List<PointProductOrder>>> getPointOrders(Map<String, Object> mapParam);

    /**
     * Trade update and deletion return raw JsonObject data, so callers read fields themselves.
     */
    io.reactivex.Observable<BaseResponseBean<JsonObject>> updateShopTrade(FormBodys formBodys);

    io.reactivex.Observable<BaseResponseBean<JsonObject>> deleteShopTrade(Map<String, Object> mapParam);
}
