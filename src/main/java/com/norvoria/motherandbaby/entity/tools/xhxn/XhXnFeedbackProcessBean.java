/*
 * Holds one step of a feedback's processing history and carries it between Android components
 * through a Parcel. The step is an int state, a text tip and a long creation time. A Parcel
 * carries no field names, so the Parcel constructor and writeToParcel must handle the three fields
 * in the same order: int, then String, then long.
 */
package com.norvoria.motherandbaby.entity.tools.xhxn;

import android.os.Parcel;
import android.os.Parcelable;

public class XhXnFeedbackProcessBean implements Parcelable {
    private int state;
    private String tips;
    private long created_datetime;

    /**
     * Reads each field in exactly the order writeToParcel writes it. A null tips string comes back
     * as null.
     */
    protected XhXnFeedbackProcessBean(Parcel in) {
        state = in.readInt();
        tips = in.readString();
        created_datetime = in.readLong();
    }

    public static final Creator<XhXnFeedbackProcessBean> CREATOR = new Creator<XhXnFeedbackProcessBean>() {
        @Override
        public XhXnFeedbackProcessBean createFromParcel(Parcel in) {
            return new XhXnFeedbackProcessBean(in);
        }

        @Override
        public XhXnFeedbackProcessBean[] newArray(int size) {
            return new XhXnFeedbackProcessBean[size];
        }
    };

    public long getCreated_datetime() {
        return created_datetime;
    }

    public int getState() {
        return state;
    }

    public String getTips() {
        return tips;
    }

    public void setCreated_datetime(long created_datetime) {
        this.created_datetime = created_datetime;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the layout that the constructor reads back, and flags is not consulted.
        dest.writeInt(state);
        dest.writeString(tips);
        dest.writeLong(created_datetime);
    }
}
