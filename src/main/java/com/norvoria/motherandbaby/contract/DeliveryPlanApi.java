package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.norvoria.motherandbaby.entity.tools.delivery.DeliveryPlan;

import java.util.Map;

/**
 * DeliveryPlan 相关 API。
 */
public interface DeliveryPlanApi {

    /** 提交计划。 */
    io.reactivex.Observable<BaseResponseBean<String>> submitDeliveryPlan(FormBodys formBodys);

    /** 查询当前计划。 */
    io.reactivex.Observable<BaseResponseBean<DeliveryPlan>> queryDeliveryPlan(Map<String, Object> params);
}
