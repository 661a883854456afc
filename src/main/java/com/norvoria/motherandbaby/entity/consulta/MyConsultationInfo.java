/*
 * Carries three public int counters across Android component boundaries as a Parcelable, writing
 * and reading them back in the same order.
 */
package com.norvoria.motherandbaby.entity.consulta;

import android.os.Parcel;
import android.os.Parcelable;

public class MyConsultationInfo implements Parcelable {
    public int questionNum;
    public int shareNum;
    public int followNum;

    /**
     * questionNum, shareNum, followNum must be read in the order writeToParcel writes them; all
     * three are ints, so a swap would not fail but would silently exchange the counts.
     */
    protected MyConsultationInfo(Parcel in) {
        questionNum = in.readInt();
        shareNum = in.readInt();
        followNum = in.readInt();
    }

    public static final Creator<MyConsultationInfo> CREATOR = new Creator<MyConsultationInfo>() {
        @Override
        public MyConsultationInfo createFromParcel(Parcel in) {
            return new MyConsultationInfo(in);
        }

        @Override
        public MyConsultationInfo[] newArray(int size) {
            return new MyConsultationInfo[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(questionNum);
        dest.writeInt(shareNum);
        dest.writeInt(followNum);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
