/*
 * Pairs an int type with a string number and makes the pair Parcelable. Its only constructor reads
 * a Parcel. writeToParcel writes the int first and the string second, the same order the
 * constructor reads them, so the two methods must be changed together.
 */
package com.norvoria.motherandbaby.entity.integral;

import android.os.Parcel;
import android.os.Parcelable;

public class PointService implements Parcelable {
    private int type;
    private String number;

    protected PointService(Parcel in) {
        type = in.readInt();
        number = in.readString();
    }

    public static final Creator<PointService> CREATOR = new Creator<PointService>() {
        @Override
        public PointService createFromParcel(Parcel in) {
            return new PointService(in);
        }

        @Override
        public PointService[] newArray(int size) {
            return new PointService[size];
        }
    };

    public String getNumber() {
        return number;
    }

    public int getType() {
        return type;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * A null number is written as a null marker and comes back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeString(number);
    }
}
