/*
 * View callback that receives one page of club coupons at a time.
 */
package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.BaseView;
import com.norvoria.motherandbaby.entity.club.ClubCoupon;

import java.util.List;

/**
 *描 述：俱乐部优惠券
 */
public interface ClubCouponView extends BaseView {

    /**
     * The page number arrives together with the coupon list.
     */
    void showCoupons(List<ClubCoupon> couponList, int page);

}
