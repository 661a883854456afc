/*
 * Fetches coupon totals for the user by forwarding the query map to the member API held by
 * MemberHttpClient.
 */
package com.norvoria.motherandbaby.api.impl;

import io.reactivex.Observable;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.contract.CouponStatApi;
import com.norvoria.motherandbaby.network.MemberHttpClient;
import com.norvoria.motherandbaby.entity.consulta.CouponStaBean;

import java.util.Map;

public class CouponStatApiImpl implements CouponStatApi {
    /**
     * Maps to getMyCouponsTotal and returns a single CouponStaBean, unlike the list from
     * CouponListApiImpl.getCoupons.
     */
    @Override
    public Observable<BaseResponseBean<CouponStaBean>> getCouponStats(Map<String, Object> params) {
        return MemberHttpClient.getInstance().getMemberApi().getMyCouponsTotal(params);
    }
}
