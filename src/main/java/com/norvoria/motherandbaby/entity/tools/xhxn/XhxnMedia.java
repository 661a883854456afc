/*
 * Describes one media item by a type string, a video path, an image path and an int duration. It
 * is Parcelable, with the four fields written and read in declaration order.
 */
package com.norvoria.motherandbaby.entity.tools.xhxn;

import android.os.Parcel;
import android.os.Parcelable;

public class XhxnMedia implements Parcelable {

    private String type;
    private String videos_src;
    private String images_src;
    /**
     * No unit is fixed by this code; the value defaults to 0 and setDuration accepts any int.
     */
    private int duration;

    /**
     * Must mirror writeToParcel: type, videos_src, images_src, duration. The first three are all
     * strings, so reordering one side alone would, for example, put the video path into type
     * without any error.
     */
    protected XhxnMedia(Parcel in) {
        type = in.readString();
        videos_src = in.readString();
        images_src = in.readString();
        duration = in.readInt();
    }

    /**
     * Rebuilds media items through the protected Parcel constructor, which is the only constructor
     * declared.
     */
    public static final Creator<XhxnMedia> CREATOR = new Creator<XhxnMedia>() {
        @Override
        public XhxnMedia createFromParcel(Parcel in) {
            return new XhxnMedia(in);
        }

        @Override
        public XhxnMedia[] newArray(int size) {
            return new XhxnMedia[size];
        }
    };

    public int getDuration() {
        return duration;
    }

    public String getImages_src() {
        return images_src;
    }

    public String getType() {
        return type;
    }

    public String getVideos_src() {
        return videos_src;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setImages_src(String images_src) {
        this.images_src = images_src;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVideos_src(String videos_src) {
        this.videos_src = videos_src;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * duration is written last as an int, so the constructor reads it last with readInt.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeString(videos_src);
        dest.writeString(images_src);
        dest.writeInt(duration);
    }

}
