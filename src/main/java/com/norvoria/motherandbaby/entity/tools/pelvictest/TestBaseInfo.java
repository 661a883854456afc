/*
 * Carries birthday, height and weight as a Parcelable value object that can be built from the
 * three values or restored from a Parcel through CREATOR; writeToParcel stores them in that same
 * order.
 */
package com.norvoria.motherandbaby.entity.tools.pelvictest;

import android.os.Parcel;
import android.os.Parcelable;

public class TestBaseInfo implements Parcelable {

    public static final Creator<TestBaseInfo> CREATOR = new Creator<TestBaseInfo>() {
        @Override
        public TestBaseInfo createFromParcel(Parcel source) {
            return new TestBaseInfo(source);
        }

        @Override
        public TestBaseInfo[] newArray(int size) {
            return new TestBaseInfo[size];
        }
    };
    private long birthday;
    private int height;
    private int weight;

    /**
     * Stores the values as given with no range checks, so zero or negative numbers pass through
     * unchanged.
     */
    public TestBaseInfo(long birthday, int height, int weight) {
        this.birthday = birthday;
        this.height = height;
        this.weight = weight;
    }

    protected TestBaseInfo(Parcel in) {
        // The order long, int, int must mirror writeToParcel; reading height and weight the other
        // way round would swap them without any error.
        this.birthday = in.readLong();
        this.height = in.readInt();
        this.weight = in.readInt();
    }

    public long getBirthday() {
        return birthday;
    }

    public int getHeight() {
        return height;
    }

    public int getWeight() {
        return weight;
    }

    public void setBirthday(long birthday) {
        this.birthday = birthday;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.birthday);
        dest.writeInt(this.height);
        dest.writeInt(this.weight);
    }
}
