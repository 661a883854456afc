/*
 * Represents an activity record: an id, a title, an introduction, two image source strings, begin
 * and end times and an int type. It is parcelled for passing between components. writeToParcel and
 * the Parcel constructor walk the fields in one fixed order: id, title, introduction, images_src,
 * titbits_src, begin time, end time, type. Adding a field means adding its write and its read at
 * the same position in both methods.
 */
package com.norvoria.motherandbaby.entity.club;

import android.os.Parcel;
import android.os.Parcelable;

public class ActionEndBean implements Parcelable {
    private long activity_id;
    private String activity_title;
    private String activity_introduction;
    private String images_src;
    private String titbits_src;
    private long begin_datetime;
    private long end_datetime;
    private int activity_type;

    /**
     * Reads are positional. images_src and titbits_src are both strings, so transposing their
     * reads would not fail but would swap the two image sources.
     */
    protected ActionEndBean(Parcel in) {
        activity_id = in.readLong();
        activity_title = in.readString();
        activity_introduction = in.readString();
        images_src = in.readString();
        titbits_src = in.readString();
        // begin_datetime and end_datetime are two longs read back to back; nothing here checks
        // that the begin time comes before the end time.
        begin_datetime = in.readLong();
        end_datetime = in.readLong();
        activity_type = in.readInt();
    }

    /**
     * CREATOR must be public, static and named exactly this for Parcel to rebuild the object;
     * newArray only allocates nulls.
     */
    public static final Creator<ActionEndBean> CREATOR = new Creator<ActionEndBean>() {
        @Override
        public ActionEndBean createFromParcel(Parcel in) {
            return new ActionEndBean(in);
        }

        @Override
        public ActionEndBean[] newArray(int size) {
            return new ActionEndBean[size];
        }
    };

    public long getActivity_id() {
        return activity_id;
    }

    public String getActivity_introduction() {
        return activity_introduction;
    }

    public String getActivity_title() {
        return activity_title;
    }

    public int getActivity_type() {
        return activity_type;
    }

    public long getBegin_datetime() {
        return begin_datetime;
    }

    public long getEnd_datetime() {
        return end_datetime;
    }

    public String getImages_src() {
        return images_src;
    }

    public String getTitbits_src() {
        return titbits_src;
    }

    public void setActivity_id(long activity_id) {
        this.activity_id = activity_id;
    }

    public void setActivity_introduction(String activity_introduction) {
        this.activity_introduction = activity_introduction;
    }

    public void setActivity_title(String activity_title) {
        this.activity_title = activity_title;
    }

    public void setActivity_type(int activity_type) {
        this.activity_type = activity_type;
    }

    public void setBegin_datetime(long begin_datetime) {
        this.begin_datetime = begin_datetime;
    }

    public void setEnd_datetime(long end_datetime) {
        this.end_datetime = end_datetime;
    }

    public void setImages_src(String images_src) {
        this.images_src = images_src;
    }

    public void setTitbits_src(String titbits_src) {
        this.titbits_src = titbits_src;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(activity_id);
        dest.writeString(activity_title);
        dest.writeString(activity_introduction);
        dest.writeString(images_src);
        dest.writeString(titbits_src);
        dest.writeLong(begin_datetime);
        dest.writeLong(end_datetime);
        // activity_type is written last as an int, matching the final readInt in the constructor.
        dest.writeInt(activity_type);
    }
}
