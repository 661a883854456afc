/*
 * Records one day's ovulation entry as a timestamp and an int type code, and moves it between
 * components as a Parcelable. The public no-argument constructor leaves time and type at 0 until
 * the setters run. Nothing in the class checks the type codes listed on the field.
 */
package com.norvoria.motherandbaby.entity.home;

import android.os.Parcel;
import android.os.Parcelable;

public class Ovulation implements Parcelable {
    private long time;//日期时间戳
    private int type;////0-检测不排卵 1-排卵日 2-检测排卵 3-不检测排卵 4-阳 5-弱阳 6-阴

    public Ovulation() {
    }

    public long getTime() {
        return time;
    }

    public int getType() {
        return type;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.time);
        dest.writeInt(this.type);
    }

    protected Ovulation(Parcel in) {
        this.time = in.readLong();
        this.type = in.readInt();
    }

    public static final Parcelable.Creator<Ovulation> CREATOR = new Parcelable.Creator<Ovulation>() {
        @Override
        public Ovulation createFromParcel(Parcel source) {
            return new Ovulation(source);
        }

        @Override
        public Ovulation[] newArray(int size) {
            return new Ovulation[size];
        }
    };
}
