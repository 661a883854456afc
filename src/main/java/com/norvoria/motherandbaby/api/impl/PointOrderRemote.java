/*
 * Manages existing point trades for PointOrderApi: delete, update and list. Delete and list send a
 * query map, update sends a form body, and both writes answer with a raw JsonObject.
 */
package com.norvoria.motherandbaby.api.impl;

import io.reactivex.Observable;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.google.gson.JsonObject;
import com.norvoria.motherandbaby.contract.PointOrderApi;
import com.norvoria.motherandbaby.network.MemberHttpClient;
import com.norvoria.motherandbaby.entity.integral.PointProductOrder;

import java.util.List;
import java.util.Map;

/**
 * 积分订单相关接口实现
 *
 */
public class PointOrderRemote implements PointOrderApi {
    /**
     * Deletion passes a query map rather than a form body to deleteShopTrade.
     */
    @Override
    public Observable<BaseResponseBean<JsonObject>> deleteShopTrade(Map<String, Object> params) {
        return MemberHttpClient.getInstance().getMemberApi().deleteShopTrade(params);
    }

    @Override
    public Observable<BaseResponseBean<JsonObject>> updateShopTrade(FormBodys bodys) {
        return MemberHttpClient.getInstance().getMemberApi().updateShopTrade(bodys);
    }

    /**
     * Lists come from getPointTrades as PointProductOrder items.
     */
    @Override
    public Observable<BaseResponseBean<List<PointProductOrder>>> getPointOrders(Map<String, Object> params) {
        return MemberHttpClient.getInstance().getMemberApi().getPointTrades(params);
    }
}
