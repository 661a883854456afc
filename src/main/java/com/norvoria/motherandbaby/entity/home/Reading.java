/*
 * Describes one reading period: an id, a name, its month, week and day position, a days count, a
 * today marker, and a list of HomeJournal entries. Scalar fields are parceled first and the list
 * last. The typed-list calls write each element through its own writeToParcel with no class name,
 * so the reader must pass HomeJournal.CREATOR explicitly.
 */
package com.norvoria.motherandbaby.entity.home;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class Reading implements Parcelable {
    private long period_id;
    private String period_name;
    private int month;
    private int week;
    private int day;
    private int days;
    private int today_flag;
    /**
     * Initialized empty, so getList does not return null unless setList or the Parcel constructor
     * has replaced the list with null.
     */
    private List<HomeJournal> list=new ArrayList<>();

    public int getDay() {
        return day;
    }

    public int getDays() {
        return days;
    }

    public List<HomeJournal> getList() {
        return list;
    }

    public int getMonth() {
        return month;
    }

    public long getPeriod_id() {
        return period_id;
    }

    public String getPeriod_name() {
        return period_name;
    }

    public int getToday_flag() {
        return today_flag;
    }

    public int getWeek() {
        return week;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public void setList(List<HomeJournal> list) {
        this.list = list;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public void setPeriod_id(long period_id) {
        this.period_id = period_id;
    }

    public void setPeriod_name(String period_name) {
        this.period_name = period_name;
    }

    public void setToday_flag(int today_flag) {
        this.today_flag = today_flag;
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
        dest.writeString(this.period_name);
        dest.writeInt(this.month);
        dest.writeInt(this.week);
        dest.writeInt(this.day);
        dest.writeInt(this.days);
        dest.writeInt(this.today_flag);
        // writeTypedList writes the element count and then each element, or -1 for a null list. A
        // null list therefore comes back as null, and an empty one comes back as a new empty list.
        dest.writeTypedList(this.list);
    }

    protected Reading(Parcel in) {
        this.period_id = in.readLong();
        this.period_name = in.readString();
        this.month = in.readInt();
        this.week = in.readInt();
        this.day = in.readInt();
        this.days = in.readInt();
        this.today_flag = in.readInt();
        // Unlike MomChange, this replaces the field with a new ArrayList built by
        // HomeJournal.CREATOR, so the list from the field initializer is dropped here.
        this.list = in.createTypedArrayList(HomeJournal.CREATOR);
    }

    public static final Creator<Reading> CREATOR = new Creator<Reading>() {
        @Override
        public Reading createFromParcel(Parcel source) {
            return new Reading(source);
        }

        @Override
        public Reading[] newArray(int size) {
            return new Reading[size];
        }
    };
}
