/*
 * Carries a login result, a token string and two int flags, across Android components as a
 * Parcelable. writeToParcel and the Parcel constructor must handle the fields in the same order:
 * token first, then baby_flag, then mobile_flag.
 */
package com.norvoria.motherandbaby.entity.login;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 登录用户实体类
 */
public class LoginBean implements Parcelable {

    /**
     * 服务器验证密钥
     */
    private String api_token;

    /**
     * 宝宝标识：1已添加，0未添加
     */
    private int baby_flag;
    /**
     * 1
     * 手机号标识：1已绑定，0未绑定
     */
    private int mobile_flag;

    public String getApi_token() {
        return api_token;
    }

    public int getBaby_flag() {
        return baby_flag;
    }

    public int getMobile_flag() {
        return mobile_flag;
    }

    public void setApi_token(String api_token) {
        this.api_token = api_token;
    }

    public void setBaby_flag(int baby_flag) {
        this.baby_flag = baby_flag;
    }

    public void setMobile_flag(int mobile_flag) {
        this.mobile_flag = mobile_flag;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null token survives the round trip, because writeString records null and readString
        // gives it back as null.
        dest.writeString(this.api_token);
        dest.writeInt(this.baby_flag);
        dest.writeInt(this.mobile_flag);
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them, so a new field has to be
     * added at the same position in both methods.
     */
    protected LoginBean(Parcel in) {
        this.api_token = in.readString();
        this.baby_flag = in.readInt();
        this.mobile_flag = in.readInt();
    }

    public static final Creator<LoginBean> CREATOR = new Creator<LoginBean>() {
        @Override
        public LoginBean createFromParcel(Parcel source) {
            return new LoginBean(source);
        }

        @Override
        public LoginBean[] newArray(int size) {
            return new LoginBean[size];
        }
    };
}
