/*
 * Lists point services for PointServiceListApi by forwarding the query map to the member API's
 * getCustomerService endpoint.
 */
package com.norvoria.motherandbaby.api.impl;

import io.reactivex.Observable;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.contract.PointServiceListApi;
import com.norvoria.motherandbaby.network.MemberHttpClient;
import com.norvoria.motherandbaby.entity.integral.PointService;

import java.util.List;
import java.util.Map;

public class PointServiceRemote implements PointServiceListApi {
    /**
     * The endpoint name differs from the method name; the PointService list comes back as is.
     */
    @Override
    public Observable<BaseResponseBean<List<PointService>>> fetchPointServices(Map<String, Object> params) {
        return MemberHttpClient.getInstance().getMemberApi().getCustomerService(params);
    }
}
