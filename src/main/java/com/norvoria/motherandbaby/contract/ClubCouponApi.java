package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.entity.club.ClubCoupon;

import java.util.List;
import java.util.Map;

/**
 * 俱乐部优惠券 API。
 */
public interface ClubCouponApi {

    /** 查询优惠券列表。 */
    io.reactivex.Observable<BaseResponseBean<List<ClubCoupon>>> queryCoupons(Map<String, Object> params);
}
