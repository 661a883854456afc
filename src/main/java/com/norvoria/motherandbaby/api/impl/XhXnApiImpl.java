/*
 * Backs the XhXn product flow: posting an order, loading a product recommendation and listing
 * receiving addresses. Each method forwards to one member API call and returns its Observable
 * without subscribing.
 */
package com.norvoria.motherandbaby.api.impl;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.norvoria.motherandbaby.contract.XhXnProductApi2;
import com.norvoria.motherandbaby.network.MemberHttpClient;
import com.norvoria.motherandbaby.entity.personal.ReceivingAddress;
import com.norvoria.motherandbaby.entity.tools.xhxn.XhXnOrderBean;
import com.norvoria.motherandbaby.entity.tools.xhxn.XhXnProductBean;

import java.util.List;
import java.util.Map;

public class XhXnApiImpl implements XhXnProductApi2 {
    @Override
    public io.reactivex.Observable<BaseResponseBean<XhXnOrderBean>> postXhXnOrder(FormBodys body) {
        // postXhXnOrder maps onto submitXhOrder and yields an XhXnOrderBean.
        return MemberHttpClient.getInstance().getMemberApi().submitXhOrder(body);
    }

    @Override
    public io.reactivex.Observable<BaseResponseBean<XhXnProductBean>> fetchXhXnProduct(Map<String, Object> map) {
        // fetchXhXnProduct reads from getXhProductRecommendation.
        return MemberHttpClient.getInstance().getMemberApi().getXhProductRecommendation(map);
    }

    @Override
    public io.reactivex.Observable<BaseResponseBean<List<ReceivingAddress>>> fetchReceivingAddresses() {
        // Takes no arguments and calls getAddresses with none, so no filter can be applied here.
        return MemberHttpClient.getInstance().getMemberApi().getAddresses();
    }
}
