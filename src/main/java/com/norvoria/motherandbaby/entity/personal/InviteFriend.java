/*
 * Holds one invited-friend record (a mobile number, a creation time, an activation flag and a
 * points count) and moves it between Android components as a Parcelable. The only declared
 * constructor is the protected Parcel one, which CREATOR calls to rebuild an instance from
 * writeToParcel's output.
 */
package com.norvoria.motherandbaby.entity.personal;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * <p>Desc:邀请好友</p>
 */
public class InviteFriend implements Parcelable {

    private String mobile;
    /**
     * Kept as a long and written with writeLong; this class fixes no unit and does no conversion.
     */
    private long created_datetime;
    private int activate_flag;
    private int points;

    public int getActivate_flag() {
        return activate_flag;
    }

    public long getCreated_datetime() {
        return created_datetime;
    }

    public String getMobile() {
        return mobile;
    }

    public int getPoints() {
        return points;
    }

    public void setActivate_flag(int activate_flag) {
        this.activate_flag = activate_flag;
    }

    public void setCreated_datetime(long created_datetime) {
        this.created_datetime = created_datetime;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel values carry no names, so the Parcel constructor must read mobile,
        // created_datetime, activate_flag and points in this same sequence and with matching
        // types.
        dest.writeString(this.mobile);
        dest.writeLong(this.created_datetime);
        dest.writeInt(this.activate_flag);
        dest.writeInt(this.points);
    }

    protected InviteFriend(Parcel in) {
        this.mobile = in.readString();
        this.created_datetime = in.readLong();
        this.activate_flag = in.readInt();
        this.points = in.readInt();
    }

    public static final Creator<InviteFriend> CREATOR = new Creator<InviteFriend>() {
        @Override
        public InviteFriend createFromParcel(Parcel source) {
            return new InviteFriend(source);
        }

        @Override
        public InviteFriend[] newArray(int size) {
            return new InviteFriend[size];
        }
    };
}
