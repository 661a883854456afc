/*
 * Groups point products and sign-in: listing products, reading the sign list and submitting a
 * sign, each through one member api call.
 */
package com.norvoria.motherandbaby.api.impl;

import io.reactivex.Observable;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.norvoria.motherandbaby.contract.SignApi;
import com.norvoria.motherandbaby.network.MemberHttpClient;
import com.norvoria.motherandbaby.entity.home.SignData;
import com.norvoria.motherandbaby.entity.home.SignListData;
import com.norvoria.motherandbaby.entity.integral.PointProduct;

import java.util.List;
import java.util.Map;

public class PointsRepository implements SignApi {
    @Override
    public Observable<BaseResponseBean<List<PointProduct>>> getPointProducts(Map<String, Object> param) {
        return MemberHttpClient.getInstance().getMemberApi().getPointProducts(param);
    }

    @Override
    public Observable<BaseResponseBean<SignListData>> getSignList() {
        // The sign list is the only call here that takes no parameters.
        return MemberHttpClient.getInstance().getMemberApi().getSignList();
    }

    @Override
    public Observable<BaseResponseBean<SignData>> submitSign(FormBodys param) {
        // Signing takes a FormBodys even though the parameter is named param, and yields SignData
        // rather than the SignListData from getSignList.
        return MemberHttpClient.getInstance().getMemberApi().submitSign(param);
    }
}
