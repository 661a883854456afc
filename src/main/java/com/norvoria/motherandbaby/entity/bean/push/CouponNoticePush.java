/*
 * Plain holder for a coupon push, pairing a numeric message id with an int coupon_state whose
 * values are not interpreted here.
 */
package com.norvoria.motherandbaby.entity.bean.push;

/**
 * @description: 优惠券推送
 */
public class CouponNoticePush {
    private long message_id;
    private int coupon_state;

    public int getCoupon_state() {
        return coupon_state;
    }

    public long getMessage_id() {
        return message_id;
    }

    public void setCoupon_state(int coupon_state) {
        this.coupon_state = coupon_state;
    }

    public void setMessage_id(long message_id) {
        this.message_id = message_id;
    }
}
