/*
 * Holds one transaction record (an id, a name, a creation time, an int flag and a float points
 * value) and moves it between Android components as a Parcelable. Only the protected Parcel
 * constructor is declared, and CREATOR calls it to rebuild what writeToParcel produced.
 */
package com.norvoria.motherandbaby.entity.personal;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * <p>Desc:交易流水</p>
 */
public class Transactions implements Parcelable {

    private long point_id;
    private String transaction_name;
    private long created_datetime;
    private int tran_flag;
    /**
     * As a float, points can hold fractions only approximately; 0.1 is not exact, and whole
     * numbers beyond 16,777,216 (2^24) start losing precision.
     */
    private float points;

    public long getCreated_datetime() {
        return created_datetime;
    }

    public long getPoint_id() {
        return point_id;
    }

    public float getPoints() {
        return points;
    }

    public int getTran_flag() {
        return tran_flag;
    }

    public String getTransaction_name() {
        return transaction_name;
    }

    public void setCreated_datetime(long created_datetime) {
        this.created_datetime = created_datetime;
    }

    public void setPoint_id(long point_id) {
        this.point_id = point_id;
    }

    public void setPoints(float points) {
        this.points = points;
    }

    public void setTran_flag(int tran_flag) {
        this.tran_flag = tran_flag;
    }

    public void setTransaction_name(String transaction_name) {
        this.transaction_name = transaction_name;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.point_id);
        dest.writeString(this.transaction_name);
        dest.writeLong(this.created_datetime);
        dest.writeInt(this.tran_flag);
        // Written last with writeFloat; the constructor must read it with readFloat right after
        // tran_flag, since a mismatched type or order corrupts the restored values.
        dest.writeFloat(this.points);
    }

    protected Transactions(Parcel in) {
        this.point_id = in.readLong();
        this.transaction_name = in.readString();
        this.created_datetime = in.readLong();
        this.tran_flag = in.readInt();
        this.points = in.readFloat();
    }

    public static final Creator<Transactions> CREATOR = new Creator<Transactions>() {
        @Override
        public Transactions createFromParcel(Parcel source) {
            return new Transactions(source);
        }

        @Override
        public Transactions[] newArray(int size) {
            return new Transactions[size];
        }
    };
}
