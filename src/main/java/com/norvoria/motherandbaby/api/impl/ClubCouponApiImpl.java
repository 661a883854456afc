package com.norvoria.motherandbaby.api.impl;

import io.reactivex.Observable;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.contract.ClubCouponApi;
import com.norvoria.motherandbaby.network.MemberHttpClient;
import com.norvoria.motherandbaby.entity.club.ClubCoupon;

import java.util.List;
import java.util.Map;

/**
 * description: 俱乐部优惠券
 */
public class ClubCouponApiImpl implements ClubCouponApi {

    /**
     * Goes through getMemberCoupons. ClubApiImpl2.getClubCoupons returns the same element type through
     * a separate client method.
     */
    @Override
    public Observable<BaseResponseBean<List<ClubCoupon>>> queryCoupons(Map<String, Object> params) {
        return MemberHttpClient.getInstance().getMemberApi().getMemberCoupons(params);
    }
}
