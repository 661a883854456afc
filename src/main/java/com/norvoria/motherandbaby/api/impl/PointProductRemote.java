package com.norvoria.motherandbaby.api.impl;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.contract.PointListApi;
import com.norvoria.motherandbaby.entity.integral.PointProduct;
import com.norvoria.motherandbaby.network.MemberHttpClient;

import java.util.List;
import java.util.Map;

/**
 * Whatever keys params holds go to getPointProducts as given, with nothing added or removed.
 */
public class PointProductRemote implements PointListApi {

    @Override
    public io.reactivex.Observable<BaseResponseBean<List<PointProduct>>> fetchPointProductList(Map<String, Object> params) {
        return MemberHttpClient.getInstance().getMemberApi().getPointProducts(params);
    }
}
