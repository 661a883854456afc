/*
 * Holds a checkup title with its period id and week number, and parcels the three values in
 * declaration order. No public constructor is declared. Outside the package and subclasses,
 * instances come from CREATOR.
 */
package com.norvoria.motherandbaby.entity.home;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * @desc: 产检标题
 */
public class PeriodTitle implements Parcelable {
    private long period_id;
    private String title;
    private int week;

    public long getPeriod_id() {
        return period_id;
    }

    public String getTitle() {
        return title;
    }

    public int getWeek() {
        return week;
    }

    public void setPeriod_id(long period_id) {
        this.period_id = period_id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setWeek(int week) {
        this.week = week;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.period_id);
        dest.writeString(this.title);
        dest.writeInt(this.week);
    }

    protected PeriodTitle(Parcel in) {
        this.period_id = in.readLong();
        this.title = in.readString();
        this.week = in.readInt();
    }

    public static final Parcelable.Creator<PeriodTitle> CREATOR = new Parcelable.Creator<PeriodTitle>() {
        @Override
        public PeriodTitle createFromParcel(Parcel source) {
            return new PeriodTitle(source);
        }

        @Override
        public PeriodTitle[] newArray(int size) {
            return new PeriodTitle[size];
        }
    };
}
