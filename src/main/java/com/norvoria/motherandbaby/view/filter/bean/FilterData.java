/*
 * Holds a filter result: the chosen state position, a start and end time, and the chosen time
 * FilterInfo. It implements Parcelable. writeToParcel and the Parcel constructor handle position,
 * startTime and endTime in the same order.
 */
package com.norvoria.motherandbaby.view.filter.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.norvoria.motherandbaby.entity.personal.FilterInfo;

public class FilterData implements Parcelable {
    /**
     * Holds the chosen state's FilterInfo.getPosition value, not its list index.
     */
    private int position;
    /**
     * Seconds when a custom range is chosen, because TimeController divides milliseconds by 1000.
     * Otherwise 0.
     */
    private long startTime;
    private long endTime;

    private FilterInfo filterInfo;
    public FilterData() {
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setFilterInfo(FilterInfo filterInfo) {
        this.filterInfo = filterInfo;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in the Parcel constructor, or the fields will
        // be swapped.
        dest.writeInt(this.position);
        dest.writeLong(this.startTime);
        dest.writeLong(this.endTime);
    }

    protected FilterData(Parcel in) {
        this.position = in.readInt();
        this.startTime = in.readLong();
        this.endTime = in.readLong();
    }

    /**
     * Android uses this factory to rebuild instances from a Parcel.
     */
    public static final Creator<FilterData> CREATOR = new Creator<FilterData>() {
        @Override
        public FilterData createFromParcel(Parcel source) {
            return new FilterData(source);
        }

        @Override
        public FilterData[] newArray(int size) {
            return new FilterData[size];
        }
    };
}
