/*
 * Holds one video entry and passes it through a Parcel. The entry is a long id, title and name
 * text, a video link and an image link, a long duration and an int unlock flag. The constructor
 * reads the seven fields in the order writeToParcel writes them: long, three Strings, long,
 * String, int.
 */
package com.norvoria.motherandbaby.entity.tools.xhxn;

import android.os.Parcel;
import android.os.Parcelable;

public class XhXnVideoBean implements Parcelable {
    private long dvd_id;
    private String title;
    private String name;
    private String video_src;
    private long duration;
    private String video_image_src;
    private int unlock_flag;

    /**
     * A type or position mismatch against writeToParcel makes every later read return wrong
     * values. Null Strings round-trip as null.
     */
    protected XhXnVideoBean(Parcel in) {
        dvd_id = in.readLong();
        title = in.readString();
        name = in.readString();
        video_src = in.readString();
        duration = in.readLong();
        video_image_src = in.readString();
        unlock_flag = in.readInt();
    }

    /**
     * Lets the framework rebuild entries from a Parcel. newArray returns an array whose slots are
     * all null.
     */
    public static final Creator<XhXnVideoBean> CREATOR = new Creator<XhXnVideoBean>() {
        @Override
        public XhXnVideoBean createFromParcel(Parcel in) {
            return new XhXnVideoBean(in);
        }

        @Override
        public XhXnVideoBean[] newArray(int size) {
            return new XhXnVideoBean[size];
        }
    };

    public long getDuration() {
        return duration;
    }

    public long getDvd_id() {
        return dvd_id;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public int getUnlock_flag() {
        return unlock_flag;
    }

    public String getVideo_image_src() {
        return video_image_src;
    }

    public String getVideo_src() {
        return video_src;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setDvd_id(long dvd_id) {
        this.dvd_id = dvd_id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUnlock_flag(int unlock_flag) {
        this.unlock_flag = unlock_flag;
    }

    public void setVideo_image_src(String video_image_src) {
        this.video_image_src = video_image_src;
    }

    public void setVideo_src(String video_src) {
        this.video_src = video_src;
    }

    @Override
    public int describeContents() {
        // 0 says the flattened form holds no special objects such as file descriptors.
        return 0;
    }

    /**
     * flags is unused. duration is written as a long, so its full range survives the trip.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(dvd_id);
        dest.writeString(title);
        dest.writeString(name);
        dest.writeString(video_src);
        dest.writeLong(duration);
        dest.writeString(video_image_src);
        dest.writeInt(unlock_flag);
    }
}
