/*
 * Carries five int totals (points, sign_flag, duration_days, today_points, tomorrow_points) and a
 * list of SignData entries between Android components as a Parcelable. Its only constructor is
 * protected and takes a Parcel, and CREATOR is what calls it; the setters allow edits afterwards.
 * writeToParcel and that constructor must keep the same field order, or every value after the
 * first mismatch lands in the wrong field.
 */
package com.norvoria.motherandbaby.entity.home;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class SignListData implements Parcelable {
    private int points ;
    private int sign_flag ;
    private int duration_days ;
    private int tomorrow_points ;
    private int today_points ;

    /**
     * Starts empty, but the Parcel constructor replaces it with whatever createTypedArrayList
     * returns, which is null if a null list was written.
     */
    private List<SignData> list=new ArrayList<>() ;


    protected SignListData(Parcel in) {
        points = in.readInt();
        sign_flag = in.readInt();
        duration_days = in.readInt();
        // The list sits between duration_days and tomorrow_points in the stream, matching
        // writeTypedList in writeToParcel.
        list = in.createTypedArrayList(SignData.CREATOR);
        tomorrow_points = in.readInt();
        today_points = in.readInt();
    }


    public int getDuration_days() {
        return duration_days;
    }

    public List<SignData> getList() {
        return list;
    }

    public int getPoints() {
        return points;
    }

    public int getSign_flag() {
        return sign_flag;
    }

    public int getToday_points() {
        return today_points;
    }

    public int getTomorrow_points() {
        return tomorrow_points;
    }

    public void setDuration_days(int duration_days) {
        this.duration_days = duration_days;
    }

    public void setList(List<SignData> list) {
        this.list = list;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    public void setSign_flag(int sign_flag) {
        this.sign_flag = sign_flag;
    }

    public void setToday_points(int today_points) {
        this.today_points = today_points;
    }

    public void setTomorrow_points(int tomorrow_points) {
        this.tomorrow_points = tomorrow_points;
    }



    /**
     * Framework entry point for unmarshalling; newArray only sizes an array of nulls.
     */
    public static final Creator<SignListData> CREATOR = new Creator<SignListData>() {
        @Override
        public SignListData createFromParcel(Parcel in) {
            return new SignListData(in);
        }

        @Override
        public SignListData[] newArray(int size) {
            return new SignListData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(points);
        dest.writeInt(sign_flag);
        dest.writeInt(duration_days);
        dest.writeTypedList(list);
        dest.writeInt(tomorrow_points);
        dest.writeInt(today_points);
    }
}
