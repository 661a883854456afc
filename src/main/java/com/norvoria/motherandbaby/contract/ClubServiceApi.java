/*
 * Request contract for a club service whose results all arrive as RxJava Observables of
 * BaseResponseBean. Reads take a String-keyed parameter Map and return a ClubService, a ClubCoupon
 * list or a ServiceComment list. Writes take FormBodys instead.
 */
package com.norvoria.motherandbaby.contract;

import io.reactivex.Observable;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.norvoria.motherandbaby.entity.club.ClubCoupon;
import com.norvoria.motherandbaby.entity.club.ClubService;
import com.norvoria.motherandbaby.entity.club.ServiceComment;

import java.util.List;
import java.util.Map;

/**
 * 服务的网路请求等接口
 */
public interface ClubServiceApi {

    Observable<BaseResponseBean<ClubService>> getClubService(Map<String, Object> body);

    Observable<BaseResponseBean<List<ClubCoupon>>> getServiceCoupons(Map<String, Object> body);
    /**
     * Coupon receipts and collections are sent as FormBodys, and each returns only a String.
     */
    Observable<BaseResponseBean<String>> receiveCoupon(FormBodys body);
    /**
     * Reads the comment list with the same Map body style as the service and coupon reads.
     */
    Observable<BaseResponseBean<List<ServiceComment>>> getServiceComments(Map<String, Object> body);
    Observable<BaseResponseBean<String>> updateServiceCollection(FormBodys body);
}
