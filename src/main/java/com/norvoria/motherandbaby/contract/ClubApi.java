package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.norvoria.motherandbaby.entity.club.ClubBean;
import com.norvoria.motherandbaby.entity.club.ClubCoupon;

import java.util.List;
import java.util.Map;

/**
 *描 述：俱乐部详情
 */
public interface ClubApi {

    io.reactivex.Observable<BaseResponseBean<ClubBean>> getClubInfo(Map<String, Object> mapParam);

    /**
     * Collection updates and coupon receipts take FormBodys, while reads take a parameter map. Coupons use the ClubCoupon
     * type that ClubCouponView shows.
     */
    io.reactivex.Observable<BaseResponseBean<String>> updateStoreCollection(FormBodys formBodys);

    io.reactivex.Observable<BaseResponseBean<String>> receiveCoupon(FormBodys formBodys);

    io.reactivex.Observable<BaseResponseBean<List<ClubCoupon>>> getClubCoupons(Map<String, Object> mapParam);
}
