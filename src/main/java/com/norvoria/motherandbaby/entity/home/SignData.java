/*
 * Holds one day of a sign-in calendar: the day as text, a sign marker and a today marker, a points
 * value and a points bonus. It passes between components as a Parcelable, with the parceled values
 * written and read in one fixed order.
 */
package com.norvoria.motherandbaby.entity.home;

import android.os.Parcel;
import android.os.Parcelable;

public class SignData implements Parcelable {
    /**
     * Kept as a String, so the class does no date parsing or comparison.
     */
    private String day;//签到天时间
    /**
     * Both markers use 1 and 2 rather than 1 and 0, so the default value 0 matches neither
     * documented state.
     */
    private int sign_flag;//签到状态：1-已签到，2-未签到
    private int today_flag;//今天是否是该签到日：1-是，2-不是
    private int points_value;//积分值
    /**
     * The field note gives 0 as no bonus; any other value is stored and parceled unchanged.
     */
    private int points_addition;//积分加成：0-未加成
    private int duration_days;

    public String getDay() {
        return day;
    }

    public int getPoints_addition() {
        return points_addition;
    }

    public int getPoints_value() {
        return points_value;
    }

    public int getSign_flag() {
        return sign_flag;
    }

    public int getToday_flag() {
        return today_flag;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public void setPoints_addition(int points_addition) {
        this.points_addition = points_addition;
    }

    public void setPoints_value(int points_value) {
        this.points_value = points_value;
    }

    public void setSign_flag(int sign_flag) {
        this.sign_flag = sign_flag;
    }

    public void setToday_flag(int today_flag) {
        this.today_flag = today_flag;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.day);
        dest.writeInt(this.sign_flag);
        dest.writeInt(this.today_flag);
        dest.writeInt(this.points_value);
        dest.writeInt(this.points_addition);
    }

    protected SignData(Parcel in) {
        this.day = in.readString();
        this.sign_flag = in.readInt();
        this.today_flag = in.readInt();
        this.points_value = in.readInt();
        this.points_addition = in.readInt();
    }

    public static final Parcelable.Creator<SignData> CREATOR = new Parcelable.Creator<SignData>() {
        @Override
        public SignData createFromParcel(Parcel source) {
            return new SignData(source);
        }

        @Override
        public SignData[] newArray(int size) {
            return new SignData[size];
        }
    };

}
