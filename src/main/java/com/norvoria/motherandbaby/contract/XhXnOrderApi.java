package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.norvoria.motherandbaby.entity.tools.xhxn.XhXnFeedbacksBean;
import com.norvoria.motherandbaby.entity.tools.xhxn.XhXnOrderBean;

import java.util.List;
import java.util.Map;

/**
 * Both the feedback read and the order read take params maps. The order update posts FormBodys and
 * returns only a String payload.
 */
public interface XhXnOrderApi {
    io.reactivex.Observable<BaseResponseBean<List<XhXnFeedbacksBean>>> getXhXnFeedbacks(Map<String, Object> params);

    io.reactivex.Observable<BaseResponseBean<XhXnOrderBean>> getXhXnOrder(Map<String, Object> params);

    io.reactivex.Observable<BaseResponseBean<String>> updateXhOrder(FormBodys bodys);
}
