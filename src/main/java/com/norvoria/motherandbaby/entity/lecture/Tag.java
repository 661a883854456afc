/*
 * Lecture tag with an id and a name that can pass between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor must keep the same field order.
 */
package com.norvoria.motherandbaby.entity.lecture;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 讲座标签
 */
public class Tag implements Parcelable {
    private long tag_id;
    private String tag_name;

    public long getTag_id() {
        return tag_id;
    }

    public String getTag_name() {
        return tag_name;
    }

    public void setTag_id(long tag_id) {
        this.tag_id = tag_id;
    }

    public void setTag_name(String tag_name) {
        this.tag_name = tag_name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is long, then string. The Parcel constructor reads in exactly this order, so
        // adding a field means changing both.
        dest.writeLong(this.tag_id);
        dest.writeString(this.tag_name);
    }

    public Tag() {
    }

    protected Tag(Parcel in) {
        this.tag_id = in.readLong();
        this.tag_name = in.readString();
    }

    /**
     * Used by the Android framework to rebuild single tags and tag arrays from a Parcel.
     */
    public static final Creator<Tag> CREATOR = new Creator<Tag>() {
        @Override
        public Tag createFromParcel(Parcel source) {
            return new Tag(source);
        }

        @Override
        public Tag[] newArray(int size) {
            return new Tag[size];
        }
    };
}
