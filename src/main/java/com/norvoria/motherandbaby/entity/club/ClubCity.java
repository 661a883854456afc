/*
 * Pairs an area id and name with a long time value, persisted through LitePal by extending
 * LitePalSupport and parcelable between Android components. Equality and hashing use area_id
 * alone, so instances with the same id but different names or times are equal.
 */
package com.norvoria.motherandbaby.entity.club;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import java.util.Objects;

import org.litepal.crud.LitePalSupport;

/**
 * 会所城市实体
 */
public class ClubCity extends LitePalSupport implements Parcelable {
    private String area_id;
    private String area_name;
    private long time;

    public ClubCity() {
    }

    public ClubCity(String area_id, String area_name) {
        this.area_id = area_id;
        this.area_name = area_name;
    }

    public ClubCity(String area_id, String area_name, long time) {
        this.area_id = area_id;
        this.area_name = area_name;
        this.time = time;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        // instanceof rejects a null obj as well as other types. this.area_id must be non-null
        // because equals is called on it, while other.area_id may be null.
        if (!(obj instanceof ClubCity)) {
            return false;
        }
        ClubCity other = (ClubCity) obj;
        return this.area_id.equals(other.area_id);
    }

    @Override
    public int hashCode() {
        // Hashing area_id alone keeps the hash consistent with equals, and Objects.hash accepts a
        // null id without throwing.
        return Objects.hash(area_id);
    }

    public String getArea_id() {
        return area_id;
    }

    public String getArea_name() {
        return area_name;
    }

    public long getTime() {
        return time;
    }

    public void setArea_id(String area_id) {
        this.area_id = area_id;
    }

    public void setArea_name(String area_name) {
        this.area_name = area_name;
    }

    public void setTime(long time) {
        this.time = time;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.area_id);
        dest.writeString(this.area_name);
        dest.writeLong(this.time);
    }

    /**
     * Reads the two strings and the long in the order writeToParcel writes them.
     */
    public ClubCity(Parcel in) {
        this.area_id = in.readString();
        this.area_name = in.readString();
        this.time = in.readLong();
    }

    public static final Parcelable.Creator<ClubCity> CREATOR = new Parcelable.Creator<ClubCity>() {
        @Override
        public ClubCity createFromParcel(Parcel source) {
            return new ClubCity(source);
        }

        @Override
        public ClubCity[] newArray(int size) {
            return new ClubCity[size];
        }
    };
}
