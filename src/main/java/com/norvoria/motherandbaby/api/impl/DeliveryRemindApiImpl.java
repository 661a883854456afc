/*
 * Reads and saves a delivery reminder through the member client. The read takes a parameter map
 * and yields a DeliveryRemind, while the save posts a form body and yields only a string.
 */
package com.norvoria.motherandbaby.api.impl;

import io.reactivex.Observable;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.norvoria.motherandbaby.contract.DeliveryRemindApi;
import com.norvoria.motherandbaby.network.MemberHttpClient;
import com.norvoria.motherandbaby.entity.tools.delivery.DeliveryRemind;

import java.util.Map;

public class DeliveryRemindApiImpl implements DeliveryRemindApi {
    @Override
    public Observable<BaseResponseBean<DeliveryRemind>> getDeliveryRemind(Map<String, Object> params) {
        return MemberHttpClient.getInstance().getMemberApi().getDeliveryRemind(params);
    }

    @Override
    public Observable<BaseResponseBean<String>> saveDeliveryRemind(FormBodys form) {
        // saveDeliveryRemind forwards to updateDeliveryRemind, and the saved reminder is not
        // echoed back.
        return MemberHttpClient.getInstance().getMemberApi().updateDeliveryRemind(form);
    }
}
