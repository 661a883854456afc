/*
 * Stores a member id, a phone number and an int stage code, and passes them between components as
 * a Parcelable. The two strings are written before the int stage, and the Parcel constructor reads
 * them back in that same sequence. That shared order is the only thing that keeps the values in
 * their own fields.
 */
package com.norvoria.motherandbaby.entity.login;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 登录用户实体类
 */
public class Member implements Parcelable {

    /**
     * 用户ID
     */
    private String member_id;
    /**
     * 手机号
     */
    private String mobile;
    /**
     * 阶段：0备孕，1孕产,2宝宝，5未登陆
     */
    private int stage;

    public String getMember_id() {
        return member_id;
    }

    public String getMobile() {
        return mobile;
    }

    public int getStage() {
        return stage;
    }

    public void setMember_id(String member_id) {
        this.member_id = member_id;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setStage(int stage) {
        this.stage = stage;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.member_id);
        dest.writeString(this.mobile);
        dest.writeInt(this.stage);
    }

    /**
     * Swapping the two readString calls would still succeed but would put the phone number into
     * member_id, so an order mistake here fails silently.
     */
    protected Member(Parcel in) {
        this.member_id = in.readString();
        this.mobile = in.readString();
        this.stage = in.readInt();
    }

    public static final Creator<Member> CREATOR = new Creator<Member>() {
        @Override
        public Member createFromParcel(Parcel source) {
            return new Member(source);
        }

        @Override
        public Member[] newArray(int size) {
            return new Member[size];
        }
    };
}
