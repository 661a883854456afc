/*
 * Drives points-shop orders through the member API. Paying for an order and confirming receipt use
 * form bodies, and loading an order uses a query map. Each method forwards its argument unchanged
 * and returns the Observable without subscribing.
 */
package com.norvoria.motherandbaby.api.impl;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.google.gson.JsonObject;
import com.norvoria.motherandbaby.contract.PointProductOrderApi;
import com.norvoria.motherandbaby.network.MemberHttpClient;
import com.norvoria.motherandbaby.entity.integral.PointProductOrder;

import java.util.Map;

public class PointOrderApiImpl2 implements PointProductOrderApi {
    /**
     * Payment and receipt confirmation yield a raw Gson JsonObject, so field names in the result are not checked at
     * compile time.
     */
    @Override
    public io.reactivex.Observable<BaseResponseBean<JsonObject>> submitShopPayment(FormBodys body) {
        return MemberHttpClient.getInstance().getMemberApi().submitShopPayment(body);
    }

    @Override
    public io.reactivex.Observable<BaseResponseBean<PointProductOrder>> fetchPointProductOrder(Map<String, Object> map) {
        // Unlike the two writes, reading an order yields a typed PointProductOrder from
        // getPointTrade.
        return MemberHttpClient.getInstance().getMemberApi().getPointTrade(map);
    }

    @Override
    public io.reactivex.Observable<BaseResponseBean<JsonObject>> confirmShopOrder(FormBodys body) {
        // Confirmation maps to confirmShopOrder; as with payment, the JsonObject is not parsed
        // here.
        return MemberHttpClient.getInstance().getMemberApi().confirmShopOrder(body);
    }
}
