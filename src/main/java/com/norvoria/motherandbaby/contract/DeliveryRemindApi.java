/*
 * Declares reading a delivery reminder by parameter map and saving one through form bodies.
 */
package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.norvoria.motherandbaby.entity.tools.delivery.DeliveryRemind;

import java.util.Map;

/**
 *描 述：待产提醒
 */
public interface DeliveryRemindApi {

    io.reactivex.Observable<BaseResponseBean<DeliveryRemind>> getDeliveryRemind(Map<String, Object> mapParam);

    /**
     * Saving returns only a String payload, so the caller gets no updated DeliveryRemind object
     * back.
     */
    io.reactivex.Observable<BaseResponseBean<String>> saveDeliveryRemind(FormBodys formBodys);
}
