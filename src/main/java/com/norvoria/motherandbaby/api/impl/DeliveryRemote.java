/*
 * Backs DeliveryApi with three member API calls: a token read, a delivery schedule read and a form
 * post that saves delivery data. The class keeps no fields, so each result depends only on the
 * argument passed.
 */
package com.norvoria.motherandbaby.api.impl;

import io.reactivex.Observable;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.norvoria.motherandbaby.contract.DeliveryApi;
import com.norvoria.motherandbaby.network.MemberHttpClient;
import com.norvoria.motherandbaby.entity.tools.delivery.DeliveryBean;

import java.util.Map;

public class DeliveryRemote implements DeliveryApi {
    /**
     * The same token endpoint is also used by FlowersRemote.getQiniuToken.
     */
    @Override
    public Observable<BaseResponseBean<String>> getQiniuToken() {
        return MemberHttpClient.getInstance().getMemberApi().getQiniuToken();
    }

    @Override
    public Observable<BaseResponseBean<DeliveryBean>> fetchDelivery(Map<String, Object> params) {
        return MemberHttpClient.getInstance().getMemberApi().getDeliverySchedule(params);
    }

    /**
     * Saving delivery data posts to updatePrePregnancyRecorder, not to a delivery-named endpoint.
     */
    @Override
    public Observable<BaseResponseBean<String>> postDelivery(FormBodys bodys) {
        return MemberHttpClient.getInstance().getMemberApi().updatePrePregnancyRecorder(bodys);
    }
}
