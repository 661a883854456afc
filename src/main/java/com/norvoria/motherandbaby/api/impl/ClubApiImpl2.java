package com.norvoria.motherandbaby.api.impl;

import io.reactivex.Observable;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.norvoria.motherandbaby.contract.ClubApi;
import com.norvoria.motherandbaby.network.MemberHttpClient;
import com.norvoria.motherandbaby.entity.club.ClubBean;
import com.norvoria.motherandbaby.entity.club.ClubCoupon;

import java.util.List;
import java.util.Map;

public class ClubApiImpl2 implements ClubApi {

    /**
     * Collection updates and coupon receipts both send form bodies and return only a string. This class keeps no
     * state, so nothing held here changes after either call.
     */
    @Override
    public Observable<BaseResponseBean<String>> updateStoreCollection(FormBodys form) {
        return MemberHttpClient.getInstance().getMemberApi().updateStoreCollection(form);
    }

    /**
     * Returns the same element type as ClubCouponApiImpl.queryCoupons, but through a different
     * client method.
     */
    @Override
    public Observable<BaseResponseBean<List<ClubCoupon>>> getClubCoupons(Map<String, Object> params) {
        return MemberHttpClient.getInstance().getMemberApi().getStoreCoupons(params);
    }

    @Override
    public Observable<BaseResponseBean<ClubBean>> getClubInfo(Map<String, Object> params) {
        return MemberHttpClient.getInstance().getMemberApi().getClubStore(params);
    }

    @Override
    public Observable<BaseResponseBean<String>> receiveCoupon(FormBodys form) {
        return MemberHttpClient.getInstance().getMemberApi().receiveCoupon(form);
    }
}
