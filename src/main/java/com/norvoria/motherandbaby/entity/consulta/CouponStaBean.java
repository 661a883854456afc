/*
 * Holds three coupon counts (unused, used and expired) and parcels them as three ints in that
 * order. The only constructor is the Parcel one, so instances come from CREATOR. The setters
 * change counts freely, with no check that they are non-negative or that they add up to any total.
 */
package com.norvoria.motherandbaby.entity.consulta;

import android.os.Parcel;
import android.os.Parcelable;

public class CouponStaBean implements Parcelable {

    private int coupon_not_used;        //未使用
    private int coupon_already_used;    //已使用
    private int coupon_expired;         //已过期

    /**
     * Reads the counts in the same order writeToParcel writes them; since all three are ints,
     * swapping two lines here would swap those counts without any error.
     */
    protected CouponStaBean(Parcel in) {
        coupon_not_used = in.readInt();
        coupon_already_used = in.readInt();
        coupon_expired = in.readInt();
    }

    public int getCoupon_already_used() {
        return coupon_already_used;
    }

    public int getCoupon_expired() {
        return coupon_expired;
    }

    public int getCoupon_not_used() {
        return coupon_not_used;
    }

    public void setCoupon_already_used(int coupon_already_used) {
        this.coupon_already_used = coupon_already_used;
    }

    public void setCoupon_expired(int coupon_expired) {
        this.coupon_expired = coupon_expired;
    }

    public void setCoupon_not_used(int coupon_not_used) {
        this.coupon_not_used = coupon_not_used;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.coupon_not_used);
        dest.writeInt(this.coupon_already_used);
        dest.writeInt(this.coupon_expired);
    }



    /**
     * Android needs this field by its exact name to unparcel this type.
     */
    public static final Creator<CouponStaBean> CREATOR = new Creator<CouponStaBean>() {
        @Override
        public CouponStaBean createFromParcel(Parcel source) {
            return new CouponStaBean(source);
        }

        @Override
        public CouponStaBean[] newArray(int size) {
            return new CouponStaBean[size];
        }
    };
}
