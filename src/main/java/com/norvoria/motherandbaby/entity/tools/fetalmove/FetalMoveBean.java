/*
 * Groups a date, a list of FetalRecordBean entries and an int predict value, and parcels them as a
 * unit: the list is written with writeTypedList and rebuilt through FetalRecordBean.CREATOR,
 * between the date and predict values.
 */
package com.norvoria.motherandbaby.entity.tools.fetalmove;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class FetalMoveBean implements Parcelable {
    /**
     * 记录时间
     */
    private long date;
    /**
     * 内容集合
     */
    private List<FetalRecordBean> list = new ArrayList<>();

    /**
     * 方案
     */
    private int predict;

    /**
     * Read order must match writeToParcel: a long, the list, then an int.
     */
    protected FetalMoveBean(Parcel in) {
        date = in.readLong();
        // Returns null if a null list was written, replacing the empty list the field starts with.
        list = in.createTypedArrayList(FetalRecordBean.CREATOR);
        predict = in.readInt();
    }

    public static final Creator<FetalMoveBean> CREATOR = new Creator<FetalMoveBean>() {
        @Override
        public FetalMoveBean createFromParcel(Parcel in) {
            return new FetalMoveBean(in);
        }

        @Override
        public FetalMoveBean[] newArray(int size) {
            return new FetalMoveBean[size];
        }
    };

    public long getDate() {
        return date;
    }

    /**
     * Returns the stored list itself, so changes by callers affect this bean.
     */
    public List<FetalRecordBean> getList() {
        return list;
    }

    public int getPredict() {
        return predict;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public void setList(List<FetalRecordBean> list) {
        this.list = list;
    }

    public void setPredict(int predict) {
        this.predict = predict;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeLong(date);
        parcel.writeTypedList(list);
        parcel.writeInt(predict);
    }
}
