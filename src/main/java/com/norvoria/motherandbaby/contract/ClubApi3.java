/*
 * Declares three calls: a ReceivingAddress list fetched with no arguments, a ClubCoupon list
 * fetched with a parameter map, and a form post returning one ClubServiceOrder.
 */
package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.norvoria.motherandbaby.entity.club.ClubCoupon;
import com.norvoria.motherandbaby.entity.club.ClubServiceOrder;
import com.norvoria.motherandbaby.entity.personal.ReceivingAddress;

import java.util.List;
import java.util.Map;

public interface ClubApi3 {

    io.reactivex.Observable<BaseResponseBean<List<ReceivingAddress>>> fetchAddresses();

    io.reactivex.Observable<BaseResponseBean<List<ClubCoupon>>> fetchCoupons(Map<String, Object> params);

    /**
     * The only call here that sends a form body, and its reply is a single order rather than a
     * list.
     */
    io.reactivex.Observable<BaseResponseBean<ClubServiceOrder>> createServiceOrder(FormBodys formBodys);

}
