/*
 * Implements PointOrderApi2 for points orders over the shared member API: fetchPointOrder reads a
 * PointProductOrder through getPreTrade, and submitPointForm posts a form through
 * submitShopPayment. The submit reply stays a raw Gson JsonObject, so its fields are read by the
 * caller rather than mapped to a type here.
 */
package com.norvoria.motherandbaby.api.impl;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.google.gson.JsonObject;
import com.norvoria.motherandbaby.contract.PointOrderApi2;
import com.norvoria.motherandbaby.entity.integral.PointProductOrder;
import com.norvoria.motherandbaby.network.MemberHttpClient;

import java.util.Map;

import io.reactivex.Observable;

/**
 * 路径：com.norvoria.motherandbaby.api.impl.PointOrderApiImpl
 * 描述：专门负责积分订单相关网络协议实现的服务类
 *      1. 获取积分订单
 *      2. 提交积分表单
 */
public class PointOrderApiImpl implements PointOrderApi2 {
    @Override
    public Observable<BaseResponseBean<PointProductOrder>> fetchPointOrder(Map<String, Object> options) {
        return MemberHttpClient.getInstance().getMemberApi().getPreTrade(options);
    }

    @Override
    public Observable<BaseResponseBean<JsonObject>> submitPointForm(FormBodys bodys) {
        return MemberHttpClient.getInstance().getMemberApi().submitShopPayment(bodys);
    }
}
