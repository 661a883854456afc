/*
 * Holds one service order as a flat record of ids, int state codes, names, contact and coupon
 * strings and long date-time values, and moves it between Android components as a Parcelable.
 * writeToParcel emits every field in one fixed sequence. CREATOR hands the Parcel to the protected
 * constructor, which reads that same sequence back. The two sequences form a shared contract:
 * adding, removing or reordering a field on one side without the other shifts every later read.
 * Getters and setters only read and assign single fields, with no checks.
 */
package com.norvoria.motherandbaby.entity.club;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * description: 约服实体类
 */
public class ClubServiceOrder implements Parcelable{

    /**
     * Read and written first, so it heads the parcel; a new field must go at the same position in
     * both the constructor and writeToParcel.
     */
    private long order_id;
    private long store_id;
    private String store_name;
    private String store_images_src;
    private String main_images_src;
    /**
     * Kept as a raw int code; nothing in this class gives it a range or a meaning, so callers
     * decide what each value stands for.
     */
    private int order_state;
    private String service_name;
    private String staff_name;
    private String staff_mobile;
    private String real_name;
    /**
     * after_sale_state, modify_reservation_state and evaluation_id are ints while after_sale_id is
     * a long, so each needs the matching readInt/writeInt or readLong/writeLong pair; a mismatch
     * reads the wrong number of bytes and corrupts every field after it.
     */
    private int after_sale_state;
    private int modify_reservation_state;
    private int evaluation_id;
    /**
     * Date-time fields are plain longs that stay 0 until set or unparcelled; the class does no
     * conversion, so callers get back exactly the number that was stored.
     */
    private long reservation_datetime;
    private long after_sale_id;
    private long created_datetime;
    private String avatar_src;
    private String contact_phone;
    private String after_sale_reason;
    private String after_sale_explain;
    private String order_no;
    private long acceptance_datetime;
    private String coupon_name;
    private String mobile;
    private String address;
    private String remark;
    private String coupon_code;
    private long modify_reservation_datetime;
    private long submission_datetime;
    private long completion_datetime;
    private long acceptance_order_datetime;
    private long cancelation_datetime;
    private long close_datetime;
    private long open_time;
    private long close_time;
    /**
     * Stored as an int rather than a boolean, and it is the last value in the parcel on both the
     * read and the write side.
     */
    private int anonymous_flag;

    /**
     * Rebuilds an order from a Parcel by reading each field at the position where writeToParcel
     * wrote it; for example, the third read is readString into store_name because the third write
     * is writeString(store_name). This is the class's one constructor and it is protected, so code
     * outside the package and its subclasses gets instances through CREATOR.
     */
    protected ClubServiceOrder(Parcel in) {
        order_id = in.readLong();
        store_id = in.readLong();
        // readString gives back null when null was written, so any String field may be null after
        // unparcelling.
        store_name = in.readString();
        store_images_src = in.readString();
        main_images_src = in.readString();
        order_state = in.readInt();
        service_name = in.readString();
        staff_name = in.readString();
        staff_mobile = in.readString();
        real_name = in.readString();
        after_sale_state = in.readInt();
        modify_reservation_state = in.readInt();
        evaluation_id = in.readInt();
        reservation_datetime = in.readLong();
        after_sale_id = in.readLong();
        created_datetime = in.readLong();
        avatar_src = in.readString();
        contact_phone = in.readString();
        after_sale_reason = in.readString();
        after_sale_explain = in.readString();
        order_no = in.readString();
        acceptance_datetime = in.readLong();
        coupon_name = in.readString();
        mobile = in.readString();
        address = in.readString();
        remark = in.readString();
        coupon_code = in.readString();
        // The eight longs from here through close_time match the eight writeLong calls near the
        // end of writeToParcel; dropping one would make anonymous_flag read bytes that belong to a
        // long.
        modify_reservation_datetime = in.readLong();
        submission_datetime = in.readLong();
        completion_datetime = in.readLong();
        acceptance_order_datetime = in.readLong();
        cancelation_datetime = in.readLong();
        close_datetime = in.readLong();
        open_time = in.readLong();
        close_time = in.readLong();
        anonymous_flag = in.readInt();
    }

    /**
     * Each accessor returns the stored field as is, with no defaulting, so a String left unset
     * comes back as null and an unset long as 0.
     */
    public long getAcceptance_datetime() {
        return acceptance_datetime;
    }

    public long getAcceptance_order_datetime() {
        return acceptance_order_datetime;
    }

    public String getAddress() {
        return address;
    }

    public String getAfter_sale_explain() {
        return after_sale_explain;
    }

    public long getAfter_sale_id() {
        return after_sale_id;
    }

    public String getAfter_sale_reason() {
        return after_sale_reason;
    }

    public int getAfter_sale_state() {
        return after_sale_state;
    }

    public int getAnonymous_flag() {
        return anonymous_flag;
    }

    public String getAvatar_src() {
        return avatar_src;
    }

    public long getCancelation_datetime() {
        return cancelation_datetime;
    }

    public long getClose_datetime() {
        return close_datetime;
    }

    public long getClose_time() {
        return close_time;
    }

    public long getCompletion_datetime() {
        return completion_datetime;
    }

    public String getContact_phone() {
        return contact_phone;
    }

    public String getCoupon_code() {
        return coupon_code;
    }

    public String getCoupon_name() {
        return coupon_name;
    }

    public long getCreated_datetime() {
        return created_datetime;
    }

    public int getEvaluation_id() {
        return evaluation_id;
    }

    public String getMain_images_src() {
        return main_images_src;
    }

    public String getMobile() {
        return mobile;
    }

    public long getModify_reservation_datetime() {
        return modify_reservation_datetime;
    }

    public int getModify_reservation_state() {
        return modify_reservation_state;
    }

    public long getOpen_time() {
        return open_time;
    }

    public long getOrder_id() {
        return order_id;
    }

    public String getOrder_no() {
        return order_no;
    }

    public int getOrder_state() {
        return order_state;
    }

    public String getReal_name() {
        return real_name;
    }

    public String getRemark() {
        return remark;
    }

    public long getReservation_datetime() {
        return reservation_datetime;
    }

    public String getService_name() {
        return service_name;
    }

    public String getStaff_mobile() {
        return staff_mobile;
    }

    public String getStaff_name() {
        return staff_name;
    }

    public long getStore_id() {
        return store_id;
    }

    public String getStore_images_src() {
        return store_images_src;
    }

    public String getStore_name() {
        return store_name;
    }

    public long getSubmission_datetime() {
        return submission_datetime;
    }

    /**
     * Each setter overwrites one field and touches nothing else; a change made after writeToParcel
     * does not reach a parcel that was already written.
     */
    public void setAcceptance_datetime(long acceptance_datetime) {
        this.acceptance_datetime = acceptance_datetime;
    }

    public void setAcceptance_order_datetime(long acceptance_order_datetime) {
        this.acceptance_order_datetime = acceptance_order_datetime;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAfter_sale_explain(String after_sale_explain) {
        this.after_sale_explain = after_sale_explain;
    }

    public void setAfter_sale_id(long after_sale_id) {
        this.after_sale_id = after_sale_id;
    }

    public void setAfter_sale_reason(String after_sale_reason) {
        this.after_sale_reason = after_sale_reason;
    }

    public void setAfter_sale_state(int after_sale_state) {
        this.after_sale_state = after_sale_state;
    }

    public void setAnonymous_flag(int anonymous_flag) {
        this.anonymous_flag = anonymous_flag;
    }

    public void setAvatar_src(String avatar_src) {
        this.avatar_src = avatar_src;
    }

    public void setCancelation_datetime(long cancelation_datetime) {
        this.cancelation_datetime = cancelation_datetime;
    }

    public void setClose_datetime(long close_datetime) {
        this.close_datetime = close_datetime;
    }

    public void setClose_time(long close_time) {
        this.close_time = close_time;
    }

    public void setCompletion_datetime(long completion_datetime) {
        this.completion_datetime = completion_datetime;
    }

    public void setContact_phone(String contact_phone) {
        this.contact_phone = contact_phone;
    }

    public void setCoupon_code(String coupon_code) {
        this.coupon_code = coupon_code;
    }

    public void setCoupon_name(String coupon_name) {
        this.coupon_name = coupon_name;
    }

    public void setCreated_datetime(long created_datetime) {
        this.created_datetime = created_datetime;
    }

    public void setEvaluation_id(int evaluation_id) {
        this.evaluation_id = evaluation_id;
    }

    public void setMain_images_src(String main_images_src) {
        this.main_images_src = main_images_src;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setModify_reservation_datetime(long modify_reservation_datetime) {
        this.modify_reservation_datetime = modify_reservation_datetime;
    }

    public void setModify_reservation_state(int modify_reservation_state) {
        this.modify_reservation_state = modify_reservation_state;
    }

    public void setOpen_time(long open_time) {
        this.open_time = open_time;
    }

    public void setOrder_id(long order_id) {
        this.order_id = order_id;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public void setOrder_state(int order_state) {
        this.order_state = order_state;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setReservation_datetime(long reservation_datetime) {
        this.reservation_datetime = reservation_datetime;
    }

    public void setService_name(String service_name) {
        this.service_name = service_name;
    }

    public void setStaff_mobile(String staff_mobile) {
        this.staff_mobile = staff_mobile;
    }

    public void setStaff_name(String staff_name) {
        this.staff_name = staff_name;
    }

    public void setStore_id(long store_id) {
        this.store_id = store_id;
    }

    public void setStore_images_src(String store_images_src) {
        this.store_images_src = store_images_src;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }

    public void setSubmission_datetime(long submission_datetime) {
        this.submission_datetime = submission_datetime;
    }

    /**
     * Returns 0 because the object writes only primitives and Strings and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes all 36 fields in the order the Parcel constructor reads them, and ignores flags. For
     * example, an order with order_id 5 and store_id 9 writes 5 and then 9 as longs, and the
     * constructor reads those back into order_id and store_id in the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(order_id);
        dest.writeLong(store_id);
        dest.writeString(store_name);
        dest.writeString(store_images_src);
        dest.writeString(main_images_src);
        dest.writeInt(order_state);
        dest.writeString(service_name);
        dest.writeString(staff_name);
        dest.writeString(staff_mobile);
        dest.writeString(real_name);
        dest.writeInt(after_sale_state);
        dest.writeInt(modify_reservation_state);
        dest.writeInt(evaluation_id);
        dest.writeLong(reservation_datetime);
        dest.writeLong(after_sale_id);
        dest.writeLong(created_datetime);
        dest.writeString(avatar_src);
        dest.writeString(contact_phone);
        dest.writeString(after_sale_reason);
        dest.writeString(after_sale_explain);
        dest.writeString(order_no);
        dest.writeLong(acceptance_datetime);
        dest.writeString(coupon_name);
        dest.writeString(mobile);
        dest.writeString(address);
        dest.writeString(remark);
        dest.writeString(coupon_code);
        dest.writeLong(modify_reservation_datetime);
        dest.writeLong(submission_datetime);
        dest.writeLong(completion_datetime);
        dest.writeLong(acceptance_order_datetime);
        dest.writeLong(cancelation_datetime);
        dest.writeLong(close_datetime);
        dest.writeLong(open_time);
        dest.writeLong(close_time);
        dest.writeInt(anonymous_flag);
    }

    /**
     * Android looks up this public static field named CREATOR when it unparcels the type.
     * createFromParcel delegates to the Parcel constructor, and newArray only allocates an array
     * of the requested size filled with nulls.
     */
    public static final Creator<ClubServiceOrder> CREATOR = new Creator<ClubServiceOrder>() {
        @Override
        public ClubServiceOrder createFromParcel(Parcel in) {
            return new ClubServiceOrder(in);
        }

        @Override
        public ClubServiceOrder[] newArray(int size) {
            return new ClubServiceOrder[size];
        }
    };
}
