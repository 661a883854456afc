/*
 * Holds one period entry with a long period_id, an int period, an int status, a title, an icon
 * path and a times string. It is Parcelable, and both directions use the order period_id, period,
 * status, title, icons_src, times. CREATOR rebuilds instances through the protected Parcel
 * constructor.
 */
package com.norvoria.motherandbaby.entity.tools.xhxn;

import android.os.Parcel;
import android.os.Parcelable;

public class XhxnPeriod implements Parcelable {

    private String icons_src;
    private int status;
    private String title;
    private long period_id;
    /**
     * A String rather than a number, so parsing or formatting is left to the caller.
     */
    private String times;
    /**
     * An int kept apart from the long period_id; nothing in the class links the two values.
     */
    private int period;

    /**
     * Reads period and status back to back as ints, then three strings, exactly as writeToParcel
     * writes them. A one-sided swap of title and icons_src would put the icon path into the title
     * silently.
     */
    protected XhxnPeriod(Parcel in) {
        period_id = in.readLong();
        period = in.readInt();
        status = in.readInt();
        title = in.readString();
        icons_src = in.readString();
        times = in.readString();
    }

    /**
     * Rebuilds period entries from a Parcel and sizes arrays of them.
     */
    public static final Creator<XhxnPeriod> CREATOR = new Creator<XhxnPeriod>() {
        @Override
        public XhxnPeriod createFromParcel(Parcel in) {
            return new XhxnPeriod(in);
        }

        @Override
        public XhxnPeriod[] newArray(int size) {
            return new XhxnPeriod[size];
        }
    };

    public String getIcons_src() {
        return icons_src;
    }

    public int getPeriod() {
        return period;
    }

    public long getPeriod_id() {
        return period_id;
    }

    public int getStatus() {
        return status;
    }

    public String getTimes() {
        return times;
    }

    public String getTitle() {
        return title;
    }

    public void setIcons_src(String icons_src) {
        this.icons_src = icons_src;
    }

    public void setPeriod(int period) {
        this.period = period;
    }

    public void setPeriod_id(long period_id) {
        this.period_id = period_id;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTimes(String times) {
        this.times = times;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the flattened form holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(period_id);
        dest.writeInt(period);
        dest.writeInt(status);
        dest.writeString(title);
        dest.writeString(icons_src);
        dest.writeString(times);
    }
}
