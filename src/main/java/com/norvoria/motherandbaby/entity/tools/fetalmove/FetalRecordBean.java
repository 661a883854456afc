/*
 * Holds one record: a long record time, a movement count and a total click count, and parcels them
 * as a long followed by two ints. FetalMoveBean rebuilds lists of these through CREATOR.
 */
package com.norvoria.motherandbaby.entity.tools.fetalmove;

import android.os.Parcel;
import android.os.Parcelable;

public class FetalRecordBean implements Parcelable {
    /**
     * 记录时间
     */
    private long record_time;
    /**
     * 胎动次数
     */
    private int quickening_count;

    /**
     * 总计点击次数
     */
    private int clicked_count;

    /**
     * Must read in the order writeToParcel writes; swapping the two int fields on one side only
     * would silently exchange the counts, as both are ints.
     */
    protected FetalRecordBean(Parcel in) {
        record_time = in.readLong();
        quickening_count = in.readInt();
        clicked_count = in.readInt();
    }

    public static final Creator<FetalRecordBean> CREATOR = new Creator<FetalRecordBean>() {
        @Override
        public FetalRecordBean createFromParcel(Parcel in) {
            return new FetalRecordBean(in);
        }

        @Override
        public FetalRecordBean[] newArray(int size) {
            return new FetalRecordBean[size];
        }
    };

    /**
     * Nothing ties clicked_count to quickening_count; both are stored exactly as given.
     */
    public int getClicked_count() {
        return clicked_count;
    }

    public int getQuickening_count() {
        return quickening_count;
    }

    public long getRecord_time() {
        return record_time;
    }

    public void setClicked_count(int clicked_count) {
        this.clicked_count = clicked_count;
    }

    public void setQuickening_count(int quickening_count) {
        this.quickening_count = quickening_count;
    }

    public void setRecord_time(long record_time) {
        this.record_time = record_time;
    }

    @Override
    public int describeContents() {
        // 0 since no field is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeLong(record_time);
        parcel.writeInt(quickening_count);
        parcel.writeInt(clicked_count);
    }
}
