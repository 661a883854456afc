/*
 * Holds one coupon's ids, names, type, limits, state, amounts and usable time window as mutable
 * fields with getters and setters, and parcels them for Android components. Identity rests on
 * coupon_id alone: equals and hashCode ignore every other field, so copies of a coupon with
 * different remaining counts or states still compare equal. writeToParcel and the Parcel
 * constructor share one fixed field order that both must keep.
 */
package com.norvoria.motherandbaby.entity.club;

import android.os.Parcel;
import android.os.Parcelable;

public class ClubCoupon implements Parcelable {
    private long store_id;//门店id
    private String store_name;//	门店名称
    private long coupon_id;//	优惠券id
    private long service_id;//	优惠券可用服务id
    private String coupon_name;//		优惠券名称
    private int coupon_type;//	优惠券类型
    private String service_name;//	优惠券可用服务名称
    private String coupon_code;//		优惠券code
    private int person_limit_quantity;//每个用户限用张数
    private int surplus_quantity;//余券数量
    private int coupon_state;// 优惠劵状态
    /**
     * Amounts and conditions are text parceled verbatim; no arithmetic is done on them here.
     */
    private String consumption_amount;//消费金额
    private String decrease_condition;//	减免条件
    /**
     * Both timestamps are plain longs. Nothing here checks that the end follows the start or
     * compares them with the current time.
     */
    private long use_start_datetime;//优惠券可用开始时间戳
    private long use_end_datetime;//优惠券可用结束时间戳

    public long getStore_id() {
        return store_id;
    }

    public String getStore_name() {
        return store_name;
    }

    public long getCoupon_id() {
        return coupon_id;
    }

    public long getService_id() {
        return service_id;
    }

    public String getCoupon_name() {
        return coupon_name;
    }

    public int getCoupon_type() {
        return coupon_type;
    }

    public String getService_name() {
        return service_name;
    }

    public String getCoupon_code() {
        return coupon_code;
    }

    public int getPerson_limit_quantity() {
        return person_limit_quantity;
    }

    public int getSurplus_quantity() {
        return surplus_quantity;
    }

    public int getCoupon_state() {
        return coupon_state;
    }

    public String getConsumption_amount() {
        return consumption_amount;
    }

    public String getDecrease_condition() {
        return decrease_condition;
    }

    public long getUse_start_datetime() {
        return use_start_datetime;
    }

    public long getUse_end_datetime() {
        return use_end_datetime;
    }

    public void setStore_id(long store_id) {
        this.store_id = store_id;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }

    public void setCoupon_id(long coupon_id) {
        this.coupon_id = coupon_id;
    }

    public void setService_id(long service_id) {
        this.service_id = service_id;
    }

    public void setCoupon_name(String coupon_name) {
        this.coupon_name = coupon_name;
    }

    public void setCoupon_type(int coupon_type) {
        this.coupon_type = coupon_type;
    }

    public void setService_name(String service_name) {
        this.service_name = service_name;
    }

    public void setCoupon_code(String coupon_code) {
        this.coupon_code = coupon_code;
    }

    public void setPerson_limit_quantity(int person_limit_quantity) {
        this.person_limit_quantity = person_limit_quantity;
    }

    public void setSurplus_quantity(int surplus_quantity) {
        this.surplus_quantity = surplus_quantity;
    }

    public void setCoupon_state(int coupon_state) {
        this.coupon_state = coupon_state;
    }

    public void setConsumption_amount(String consumption_amount) {
        this.consumption_amount = consumption_amount;
    }

    public void setDecrease_condition(String decrease_condition) {
        this.decrease_condition = decrease_condition;
    }

    public void setUse_start_datetime(long use_start_datetime) {
        this.use_start_datetime = use_start_datetime;
    }

    public void setUse_end_datetime(long use_end_datetime) {
        this.use_end_datetime = use_end_datetime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is the wire format. coupon_id and service_id are adjacent longs, so
        // swapping their reads on one side would exchange the two ids silently.
        dest.writeLong(this.store_id);
        dest.writeString(this.store_name);
        dest.writeLong(this.coupon_id);
        dest.writeLong(this.service_id);
        dest.writeString(this.coupon_name);
        dest.writeInt(this.coupon_type);
        dest.writeString(this.service_name);
        dest.writeString(this.coupon_code);
        dest.writeInt(this.person_limit_quantity);
        dest.writeInt(this.surplus_quantity);
        dest.writeInt(this.coupon_state);
        dest.writeString(this.consumption_amount);
        dest.writeString(this.decrease_condition);
        dest.writeLong(this.use_start_datetime);
        dest.writeLong(this.use_end_datetime);
    }

    @Override
    public boolean equals(Object obj) {
        // The same reference returns true at once. instanceof rejects null and other types but
        // accepts subclasses.
        if (this == obj) return true;
        if (!(obj instanceof ClubCoupon)) return false;
        ClubCoupon coupon = (ClubCoupon) obj;
        // 仅按优惠券id比较
        if (this.coupon_id != coupon.coupon_id) return false;
        // Getting here means the coupon ids match, whatever the store, state or quantities hold.
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into 32 bits by XORing its high half into its low half, the same
        // result as Long.hashCode. For example, id 5 gives 5, and id 4294967296 (1 shifted left
        // 32) gives 1. Equal ids always give equal hashes, as equals requires.
        return (int) (coupon_id ^ (coupon_id >>> 32));
    }

    /**
     * Reads the fields back in writeToParcel's order. This is the only constructor, so outside the
     * package and subclasses, instances come only from CREATOR.
     */
    protected ClubCoupon(Parcel in) {
        this.store_id = in.readLong();
        this.store_name = in.readString();
        this.coupon_id = in.readLong();
        this.service_id = in.readLong();
        this.coupon_name = in.readString();
        this.coupon_type = in.readInt();
        this.service_name = in.readString();
        this.coupon_code = in.readString();
        this.person_limit_quantity = in.readInt();
        this.surplus_quantity = in.readInt();
        this.coupon_state = in.readInt();
        this.consumption_amount = in.readString();
        this.decrease_condition = in.readString();
        this.use_start_datetime = in.readLong();
        this.use_end_datetime = in.readLong();
    }

    /**
     * Android finds this field by the name CREATOR to rebuild coupons from a Parcel.
     */
    public static final Parcelable.Creator<ClubCoupon> CREATOR = new Parcelable.Creator<ClubCoupon>() {
        @Override
        public ClubCoupon createFromParcel(Parcel source) {
            return new ClubCoupon(source);
        }

        @Override
        public ClubCoupon[] newArray(int size) {
            // Returns an array of the given size with every slot null.
            return new ClubCoupon[size];
        }
    };
}
