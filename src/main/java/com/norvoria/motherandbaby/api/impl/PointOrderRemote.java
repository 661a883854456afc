package com.norvoria.motherandbaby.api.impl;

import b.a.g_2;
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
    @Override
    public g_2<BaseResponseBean<JsonObject>> getOrderDetail(Map<String, Object> params) {
        return MemberHttpClient.getInstance().getMemberApi().getOrderDetail(params);
    }

    @Override
    public g_2<BaseResponseBean<JsonObject>> exchangePoints(FormBodys bodys) {
        return MemberHttpClient.getInstance().getMemberApi().exchangePoints(bodys);
    }

    @Override
    public g_2<BaseResponseBean<List<PointProductOrder>>> getPointOrders(Map<String, Object> params) {
        return MemberHttpClient.getInstance().getMemberApi().getPointOrders(params);
    }
}
