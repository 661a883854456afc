/*
 * Describes one coupon tied to an expert, with its validity window, and passes it between
 * components as a Parcelable. A bean's identity is the pair expert_id and coupon_id: equals and
 * hashCode both use only those two, so the other seven fields may differ between beans that count
 * as equal. Fields go to and from a Parcel in one fixed order. The only constructor is the Parcel
 * one, so instances come through CREATOR.
 */
package com.norvoria.motherandbaby.entity.consulta;

import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.RequiresApi;

import java.util.Objects;

public class CouponBean implements Parcelable {

    private long expert_id;             //专家ID
    private long coupon_id;             //优惠卷ID
    private int style;
    private int type;
    private String real_name;           //专家真实姓名
    private String department_name;     //科室
    /**
     * A plain int; the class neither checks its range nor relates it to style or type.
     */
    private int discount;
    private long begin_validity_datetime; //优惠券有效期起始时间
    private long end_validity_datetime;   //优惠券有效期结束时间

    protected CouponBean(Parcel in) {
        expert_id = in.readLong();
        coupon_id = in.readLong();
        style = in.readInt();
        type = in.readInt();
        real_name = in.readString();
        department_name = in.readString();
        discount = in.readInt();
        begin_validity_datetime = in.readLong();
        end_validity_datetime = in.readLong();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CouponBean)) return false;
        CouponBean that = (CouponBean) o;
        return expert_id == that.expert_id &&
                coupon_id == that.coupon_id;
    }

    public long getBegin_validity_datetime() {
        return begin_validity_datetime;
    }

    public long getCoupon_id() {
        return coupon_id;
    }

    public String getDepartment_name() {
        return department_name;
    }

    public int getDiscount() {
        return discount;
    }

    public long getEnd_validity_datetime() {
        return end_validity_datetime;
    }

    public long getExpert_id() {
        return expert_id;
    }

    public String getReal_name() {
        return real_name;
    }

    public int getStyle() {
        return style;
    }

    public int getType() {
        return type;
    }

    /**
     * Hashes exactly the fields equals compares, so equal beans always share a hash. Objects.hash
     * needs API level 19, which the annotation declares, and it boxes both longs into a new array
     * on every call.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public int hashCode() {
        return Objects.hash(expert_id,coupon_id);
    }

    public void setBegin_validity_datetime(long begin_validity_datetime) {
        this.begin_validity_datetime = begin_validity_datetime;
    }

    public void setCoupon_id(long coupon_id) {
        this.coupon_id = coupon_id;
    }

    public void setDepartment_name(String department_name) {
        this.department_name = department_name;
    }

    public void setDiscount(int discount) {
        this.discount = discount;
    }

    public void setEnd_validity_datetime(long end_validity_datetime) {
        this.end_validity_datetime = end_validity_datetime;
    }

    public void setExpert_id(long expert_id) {
        this.expert_id = expert_id;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order expert_id, coupon_id, style, type, the two names, discount, begin, end must match
     * the Parcel constructor exactly, because the parcel holds values by position only.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.expert_id);
        dest.writeLong(this.coupon_id);
        dest.writeInt(this.style);
        dest.writeInt(this.type);
        dest.writeString(this.real_name);
        dest.writeString(this.department_name);
        dest.writeInt(this.discount);
        dest.writeLong(this.begin_validity_datetime);
        dest.writeLong(this.end_validity_datetime);
    }



    /**
     * Android finds this field by its exact name when it rebuilds a CouponBean from a parcel or a
     * typed list.
     */
    public static final Creator<CouponBean> CREATOR = new Creator<CouponBean>() {
        @Override
        public CouponBean createFromParcel(Parcel source) {
            return new CouponBean(source);
        }

        @Override
        public CouponBean[] newArray(int size) {
            return new CouponBean[size];
        }
    };
}
