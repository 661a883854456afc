/*
 * Handles orders and feedback for one feature: listing orders and feedbacks, updating an order and
 * deleting one, each through a single member api call. Update and delete return a String, while
 * the two list calls return typed beans.
 */
package com.norvoria.motherandbaby.api.impl;

import io.reactivex.Observable;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.norvoria.motherandbaby.contract.XhxnFeedbackOrderApi;
import com.norvoria.motherandbaby.network.MemberHttpClient;
import com.norvoria.motherandbaby.entity.tools.xhxn.XhXnFeedbacksBean;
import com.norvoria.motherandbaby.entity.tools.xhxn.XhXnOrderBean;

import java.util.List;
import java.util.Map;

public class XhXnFeedbackRepository implements XhxnFeedbackOrderApi {
    /**
     * Routes to updateXhOrder, the same call that XhXnOrderRepository.updateXhOrder makes.
     */
    @Override
    public Observable<BaseResponseBean<String>> updateXhOrder(FormBodys body) {
        return MemberHttpClient.getInstance().getMemberApi().updateXhOrder(body);
    }

    /**
     * Also shares the getXhFeedbacks call with XhXnOrderRepository.
     */
    @Override
    public Observable<BaseResponseBean<List<XhXnFeedbacksBean>>> fetchFeedbacks(Map<String, Object> param) {
        return MemberHttpClient.getInstance().getMemberApi().getXhFeedbacks(param);
    }

    @Override
    public Observable<BaseResponseBean<String>> deleteXhOrder(Map<String, Object> param) {
        // Deletion takes a parameter map, not a FormBodys like updateXhOrder, so callers build the
        // two requests differently.
        return MemberHttpClient.getInstance().getMemberApi().deleteXhOrder(param);
    }

    @Override
    public Observable<BaseResponseBean<List<XhXnOrderBean>>> fetchOrders(Map<String, Object> param) {
        // Orders are listed from getXhOrders as a List, while XhXnOrderRepository.getXhXnOrder
        // uses getXhOrderList and yields one XhXnOrderBean.
        return MemberHttpClient.getInstance().getMemberApi().getXhOrders(param);
    }
}
