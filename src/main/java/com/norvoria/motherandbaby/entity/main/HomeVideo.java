/*
 * Describes one video entry: an id, a title, image and video sources, a duration, a praise count,
 * and praise and collection flags. It moves between components as a Parcelable. writeToParcel
 * writes one long, three strings and four ints in a fixed sequence, and the Parcel constructor
 * reads that same sequence, so both methods must always change together.
 */
package com.norvoria.motherandbaby.entity.main;

import android.os.Parcel;
import android.os.Parcelable;

public class HomeVideo implements Parcelable {

    /**
     * video_id : 1
     * title : 测试1
     * duration : 720
     * praise_count : 0
     * praise_flag : 1
     * collection_flag : 1
     */

    private long video_id;
    private String title;
    private String images_src;
    private String video_src;
    private int duration;
    private int praise_count;
    private int praise_flag;
    private int collection_flag;

    public long getVideo_id() {
        return video_id;
    }

    public void setVideo_id(long video_id) {
        this.video_id = video_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImages_src() {
        return images_src;
    }

    public void setImages_src(String images_src) {
        this.images_src = images_src;
    }

    public String getVideo_src() {
        return video_src;
    }

    public void setVideo_src(String video_src) {
        this.video_src = video_src;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getPraise_count() {
        return praise_count;
    }

    public void setPraise_count(int praise_count) {
        this.praise_count = praise_count;
    }

    public int getPraise_flag() {
        return praise_flag;
    }

    public void setPraise_flag(int praise_flag) {
        this.praise_flag = praise_flag;
    }

    public int getCollection_flag() {
        return collection_flag;
    }

    public void setCollection_flag(int collection_flag) {
        this.collection_flag = collection_flag;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // video_id is written as a long and takes eight bytes in the Parcel; reading it back with
        // readInt would shift every field that follows.
        dest.writeLong(this.video_id);
        dest.writeString(this.title);
        dest.writeString(this.images_src);
        dest.writeString(this.video_src);
        // The four ints follow the strings. For example, a duration of 720 and a praise count of 0
        // are written as two consecutive ints and must be read back in that order.
        dest.writeInt(this.duration);
        dest.writeInt(this.praise_count);
        dest.writeInt(this.praise_flag);
        dest.writeInt(this.collection_flag);
    }

    /**
     * Mirrors writeToParcel read for read: one long, three strings, then four ints.
     */
    protected HomeVideo(Parcel in) {
        this.video_id = in.readLong();
        this.title = in.readString();
        this.images_src = in.readString();
        this.video_src = in.readString();
        this.duration = in.readInt();
        this.praise_count = in.readInt();
        this.praise_flag = in.readInt();
        this.collection_flag = in.readInt();
    }

    /**
     * Parcel rebuilds instances through CREATOR. createFromParcel hands off to the protected
     * constructor, and newArray allocates arrays of the requested size for typed array reads.
     */
    public static final Parcelable.Creator<HomeVideo> CREATOR = new Parcelable.Creator<HomeVideo>() {
        @Override
        public HomeVideo createFromParcel(Parcel source) {
            return new HomeVideo(source);
        }

        @Override
        public HomeVideo[] newArray(int size) {
            return new HomeVideo[size];
        }
    };
}
