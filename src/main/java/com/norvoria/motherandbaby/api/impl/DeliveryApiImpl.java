package com.norvoria.motherandbaby.api.impl;

import io.reactivex.Observable;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.norvoria.motherandbaby.contract.DeliveryPlanApi;
import com.norvoria.motherandbaby.network.MemberHttpClient;
import com.norvoria.motherandbaby.entity.tools.delivery.DeliveryPlan;

import java.util.Map;

/**
 * description: 分娩计划
 */
public class DeliveryApiImpl implements DeliveryPlanApi {

    /**
     * Submission takes a form body and returns only a string payload, not a DeliveryPlan.
     * getDeliveryPlans is the only method here that returns the plan object.
     */
    @Override
    public Observable<BaseResponseBean<String>> submitDeliveryPlan(FormBodys form) {
        return MemberHttpClient.getInstance().getMemberApi().updatePrePregnancySchedule(form);
    }

    @Override
    public Observable<BaseResponseBean<DeliveryPlan>> queryDeliveryPlan(Map<String, Object> params) {
        return MemberHttpClient.getInstance().getMemberApi().getDeliveryPlans(params);
    }
}
