/*
 * Describes one local media item: image and video paths, a thumbnail, a video duration and two
 * long timestamps. Because it extends LitePalSupport, LitePal can store it, and because it is
 * Parcelable, it can be passed between Android components. The Parcel constructor and
 * writeToParcel mirror each other field for field, and Android calls CREATOR to rebuild an
 * instance.
 */
package com.norvoria.motherandbaby.entity.inoculation;

import android.os.Parcel;
import android.os.Parcelable;

import org.litepal.crud.LitePalSupport;

public class LocalAlbum extends LitePalSupport implements Parcelable{
    private String images_src;
    private String videos_src;
    private String thumbnail;
    private long videos_duration;
    private long createTime;
    private long date;

    /**
     * Reads the three strings and then the three longs in exactly the order writeToParcel writes
     * them. A Parcel carries no field names, so swapping two reads, such as createTime and date,
     * would silently exchange their values.
     */
    protected LocalAlbum(Parcel in) {
        images_src = in.readString();
        videos_src = in.readString();
        thumbnail = in.readString();
        videos_duration = in.readLong();
        createTime = in.readLong();
        date = in.readLong();
    }

    public static final Creator<LocalAlbum> CREATOR = new Creator<LocalAlbum>() {
        @Override
        public LocalAlbum createFromParcel(Parcel in) {
            return new LocalAlbum(in);
        }

        @Override
        public LocalAlbum[] newArray(int size) {
            return new LocalAlbum[size];
        }
    };

    public long getCreateTime() {
        return createTime;
    }

    public long getDate() {
        return date;
    }

    public String getImages_src() {
        return images_src;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public long getVideos_duration() {
        return videos_duration;
    }

    public String getVideos_src() {
        return videos_src;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public void setImages_src(String images_src) {
        this.images_src = images_src;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setVideos_duration(long videos_duration) {
        this.videos_duration = videos_duration;
    }

    public void setVideos_src(String videos_src) {
        this.videos_src = videos_src;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes only the six fields declared here. A null string is written as a null marker and read
     * back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(images_src);
        dest.writeString(videos_src);
        dest.writeString(thumbnail);
        dest.writeLong(videos_duration);
        dest.writeLong(createTime);
        dest.writeLong(date);
    }
}
