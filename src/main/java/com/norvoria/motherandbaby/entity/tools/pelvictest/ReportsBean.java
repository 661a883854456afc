/*
 * One interpretation line of a pelvic floor test report, carried between Android components as a
 * Parcelable with a single string field.
 */
package com.norvoria.motherandbaby.entity.tools.pelvictest;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 盆底测试报告中的一条解读
 */
public class ReportsBean implements Parcelable {
    private String content;

    public String getContent() {
        return content;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.content);
    }

    /**
     * Reads the one string written by writeToParcel. Any new field must be written and read in the
     * same order.
     */
    protected ReportsBean(Parcel in) {
        this.content = in.readString();
    }

    public static final Creator<ReportsBean> CREATOR = new Creator<ReportsBean>() {
        @Override
        public ReportsBean createFromParcel(Parcel source) {
            return new ReportsBean(source);
        }

        @Override
        public ReportsBean[] newArray(int size) {
            return new ReportsBean[size];
        }
    };
}
