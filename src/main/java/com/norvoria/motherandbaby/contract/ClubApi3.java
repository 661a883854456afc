package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.norvoria.motherandbaby.entity.club.ClubCoupon;
import com.norvoria.motherandbaby.entity.club.ClubServiceOrder;
import com.norvoria.motherandbaby.entity.personal.ReceivingAddress;

import java.util.List;
import java.util.Map;

/**
 * Addresses take no arguments, coupons use a query map, and ordering posts a form.
 */
public interface ClubApi3 {

    b.a.g_2<BaseResponseBean<List<ReceivingAddress>>> fetchAddresses();

    b.a.g_2<BaseResponseBean<List<ClubCoupon>>> fetchCoupons(Map<String, Object> params);

    /**
     * Returns the created ClubServiceOrder rather than a String body.
     */
    b.a.g_2<BaseResponseBean<ClubServiceOrder>> createServiceOrder(FormBodys formBodys);

}
