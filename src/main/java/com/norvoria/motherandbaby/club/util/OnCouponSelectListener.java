/*
 * Callback receiving a chosen ClubCoupon together with an integer receive value.
 */
package com.norvoria.motherandbaby.club.util;

import com.norvoria.motherandbaby.entity.club.ClubCoupon;

/********************************************
 * 功能说明: 优惠券选择监听
 */
public interface OnCouponSelectListener {
    void onCouponSelected(ClubCoupon couponBean, int receive);
}
