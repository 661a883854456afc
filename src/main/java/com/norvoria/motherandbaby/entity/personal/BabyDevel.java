/*
 * Holds one development-period entry and carries it as a Parcelable: a period name, a day count,
 * text content, an image path, and week and day numbers. Its only declared constructor reads from
 * a Parcel, so there is no no-argument constructor, and after construction the fields change only
 * through setters. writeToParcel and the Parcel constructor share one order.
 */
package com.norvoria.motherandbaby.entity.personal;

import android.os.Parcel;
import android.os.Parcelable;

public class BabyDevel implements Parcelable {

    /**
     * period_name : string
     * days : 0
     * content : string
     * images_src : string
     * week : 0
     * day : 0
     */

    private String period_name;
    /**
     * days, week and day are independent ints; nothing here derives one from another or checks its
     * range.
     */
    private int days;
    private String content;
    private String images_src;
    private int week;
    private int day;

    public String getContent() {
        return content;
    }

    public int getDay() {
        return day;
    }

    public int getDays() {
        return days;
    }

    public String getImages_src() {
        return images_src;
    }

    public String getPeriod_name() {
        return period_name;
    }

    public int getWeek() {
        return week;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public void setImages_src(String images_src) {
        this.images_src = images_src;
    }

    public void setPeriod_name(String period_name) {
        this.period_name = period_name;
    }

    public void setWeek(int week) {
        this.week = week;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is string, int, string, string, int, int, and the Parcel constructor must read
        // the same sequence; otherwise an int slot would be read as a string and every later field
        // would be misread.
        dest.writeString(this.period_name);
        dest.writeInt(this.days);
        dest.writeString(this.content);
        dest.writeString(this.images_src);
        dest.writeInt(this.week);
        dest.writeInt(this.day);
    }

    /**
     * Restores the six fields in writeToParcel's order; CREATOR calls this constructor.
     */
    protected BabyDevel(Parcel in) {
        this.period_name = in.readString();
        this.days = in.readInt();
        this.content = in.readString();
        this.images_src = in.readString();
        this.week = in.readInt();
        this.day = in.readInt();
    }

    /**
     * Android uses this field to recreate BabyDevel objects and arrays from a Parcel.
     */
    public static final Parcelable.Creator<BabyDevel> CREATOR = new Parcelable.Creator<BabyDevel>() {
        @Override
        public BabyDevel createFromParcel(Parcel source) {
            return new BabyDevel(source);
        }

        @Override
        public BabyDevel[] newArray(int size) {
            return new BabyDevel[size];
        }
    };
}
