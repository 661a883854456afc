package com.norvoria.motherandbaby.contract;

import io.reactivex.Observable;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.norvoria.motherandbaby.entity.tools.xhxn.XhXnFeedbacksBean;
import com.norvoria.motherandbaby.entity.tools.xhxn.XhXnOrderBean;

import java.util.List;
import java.util.Map;

/**
 * Description : 小红雪1v1咨询表单提交与记录，创建积分订单和1v1咨询试题结果提交
 */
public interface XhxnFeedbackOrderApi {

    // 更新小雪能订单
    Observable<BaseResponseBean<String>> updateXhOrder(FormBodys formBodys);

    // 删除小雪能订单
    Observable<BaseResponseBean<String>> deleteXhOrder(Map<String, Object> params);

    // 获取小雪能最新咨询记录列表
    Observable<BaseResponseBean<List<XhXnFeedbacksBean>>> fetchFeedbacks(Map<String, Object> params);

    // 获取最新小雪能订单
    Observable<BaseResponseBean<List<XhXnOrderBean>>> fetchOrders(Map<String, Object> params);

}
