/*
 * Lists the user's coupons through the member API held by MemberHttpClient, passing the query map
 * straight on.
 */
package com.norvoria.motherandbaby.api.impl;

import io.reactivex.Observable;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.contract.CouponApi;
import com.norvoria.motherandbaby.network.MemberHttpClient;
import com.norvoria.motherandbaby.entity.consulta.CouponBean;

import java.util.List;
import java.util.Map;

/**
 * CouponListApiImpl（获取优惠券列表）
 */
public class CouponListApiImpl implements CouponApi {
    /**
     * Maps to getMyCoupons, whereas ClubApiImpl.fetchCoupons uses getMemberCoupons and yields
     * ClubCoupon elements.
     */
    @Override
    public Observable<BaseResponseBean<List<CouponBean>>> getCoupons(Map<String, Object> params) {
        return MemberHttpClient.getInstance().getMemberApi().getMyCoupons(params);
    }
}
