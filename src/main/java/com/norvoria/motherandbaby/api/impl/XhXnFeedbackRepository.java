package com.norvoria.motherandbaby.api.impl;

import b.a.g_2;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.norvoria.motherandbaby.api.contract.XhXnFeedbackOrderApi;
import com.norvoria.motherandbaby.network.MemberHttpClient;
import com.norvoria.motherandbaby.entity.tools.xhxn.XhXnFeedbacksBean;
import com.norvoria.motherandbaby.entity.tools.xhxn.XhXnOrderBean;

import java.util.List;
import java.util.Map;

public class XhXnFeedbackRepository implements XhXnFeedbackOrderApi {
    /**
     * Routes to submitXhXnOrder, the same call that XhXnOrderRepository.submitXhXnOrder makes.
     */
    @Override
    public g_2<BaseResponseBean<String>> submitXhxnForm(FormBodys body) {
        return MemberHttpClient.getInstance().getMemberApi().submitXhXnOrder(body);
    }

    /**
     * Also shares the getXhXnFeedbacks call with XhXnOrderRepository.
     */
    @Override
    public g_2<BaseResponseBean<List<XhXnFeedbacksBean>>> fetchFeedbacks(Map<String, Object> param) {
        return MemberHttpClient.getInstance().getMemberApi().getXhXnFeedbacks(param);
    }

    @Override
    public g_2<BaseResponseBean<String>> fetchXhxnResult(Map<String, Object> param) {
        return MemberHttpClient.getInstance().getMemberApi().fetchXhxnResult(param);
    }

    /**
     * Orders come back as a list here, unlike the single XhXnOrderBean returned by getXhXnOrder.
     */
    @Override
    public g_2<BaseResponseBean<List<XhXnOrderBean>>> fetchOrders(Map<String, Object> param) {
        return MemberHttpClient.getInstance().getMemberApi().fetchOrders(param);
    }
}
