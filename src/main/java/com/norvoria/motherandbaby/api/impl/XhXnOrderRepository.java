package com.norvoria.motherandbaby.api.impl;

import io.reactivex.Observable;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.norvoria.motherandbaby.contract.XhXnOrderApi;
import com.norvoria.motherandbaby.network.MemberHttpClient;
import com.norvoria.motherandbaby.entity.tools.xhxn.XhXnFeedbacksBean;
import com.norvoria.motherandbaby.entity.tools.xhxn.XhXnOrderBean;

import java.util.List;
import java.util.Map;

/**
 * The order-update and feedback calls used here are also reached through XhXnFeedbackRepository.
 */
public class XhXnOrderRepository implements XhXnOrderApi {
    /**
     * The update yields only a String payload; the XhXnOrderBean itself comes only from
     * getXhOrderList.
     */
    @Override
    public Observable<BaseResponseBean<String>> updateXhOrder(FormBodys body) {
        return MemberHttpClient.getInstance().getMemberApi().updateXhOrder(body);
    }

    @Override
    public Observable<BaseResponseBean<XhXnOrderBean>> getXhXnOrder(Map<String, Object> param) {
        return MemberHttpClient.getInstance().getMemberApi().getXhOrderList(param);
    }

    @Override
    public Observable<BaseResponseBean<List<XhXnFeedbacksBean>>> getXhXnFeedbacks(Map<String, Object> param) {
        return MemberHttpClient.getInstance().getMemberApi().getXhFeedbacks(param);
    }
}
