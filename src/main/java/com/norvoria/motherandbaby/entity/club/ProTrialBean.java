/*
 * Carries a trial sign-up (activity id, mobile, real name and address) across an Android Parcel.
 * Fields are written and read in one fixed order, long id first and then the three strings, so
 * both sides must change together.
 */
package com.norvoria.motherandbaby.entity.club;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 传递试用数据的
 */
public class ProTrialBean implements Parcelable {

    /**
     * 报名试用活动id
     */
    private long activity_id;
    /**
     * 电话
     */
    private String mobile;
    /**
     * 真实姓名
     */
    private String real_name;
    /**
     * 地址
     */
    private String address;

    /**
     * Reads in exactly the order writeToParcel writes. No other constructor is declared, so code
     * outside this package and its subclasses gets instances through CREATOR.
     */
    protected ProTrialBean(Parcel in) {
        activity_id = in.readLong();
        mobile = in.readString();
        real_name = in.readString();
        address = in.readString();
    }

    public static final Creator<ProTrialBean> CREATOR = new Creator<ProTrialBean>() {
        @Override
        public ProTrialBean createFromParcel(Parcel in) {
            return new ProTrialBean(in);
        }

        @Override
        public ProTrialBean[] newArray(int size) {
            return new ProTrialBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The long id goes first, then the strings, any of which may be null and reads back as
        // null.
        dest.writeLong(activity_id);
        dest.writeString(mobile);
        dest.writeString(real_name);
        dest.writeString(address);
    }

    public long getActivity_id() {
        return activity_id;
    }

    public String getAddress() {
        return address;
    }

    public String getMobile() {
        return mobile;
    }

    public String getReal_name() {
        return real_name;
    }

    public void setActivity_id(long activity_id) {
        this.activity_id = activity_id;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }
}
