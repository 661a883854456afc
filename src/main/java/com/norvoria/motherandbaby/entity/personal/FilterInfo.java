/*
 * Holds a title string paired with an integer position and lets the pair travel between Android
 * components as a Parcelable. CREATOR rebuilds an instance through the protected Parcel
 * constructor from what writeToParcel wrote.
 */
package com.norvoria.motherandbaby.entity.personal;

import android.os.Parcel;
import android.os.Parcelable;

public class FilterInfo implements Parcelable {
    private String timeTitle;
    private int position;

    public FilterInfo(String timeTitle, int position) {
        this.timeTitle = timeTitle;
        this.position = position;
    }

    public int getPosition() {
        return position;
    }

    public String getTimeTitle() {
        return timeTitle;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setTimeTitle(String timeTitle) {
        this.timeTitle = timeTitle;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Title goes first and position second, and the Parcel constructor reads them back in
        // exactly this order, so adding a field means changing both places the same way.
        dest.writeString(this.timeTitle);
        dest.writeInt(this.position);
    }

    protected FilterInfo(Parcel in) {
        this.timeTitle = in.readString();
        this.position = in.readInt();
    }

    public static final Parcelable.Creator<FilterInfo> CREATOR = new Parcelable.Creator<FilterInfo>() {
        @Override
        public FilterInfo createFromParcel(Parcel source) {
            return new FilterInfo(source);
        }

        @Override
        public FilterInfo[] newArray(int size) {
            return new FilterInfo[size];
        }
    };
}
