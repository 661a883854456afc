/*
 * Summarises album content under an int month: image and video counts, an int type, a status
 * string and paths for images, videos and a thumbnail, passed between components as a Parcelable.
 * It is the element type of BabyAlbum's list, so BabyAlbum reads it back through
 * CloudAlbum.CREATOR. Nothing here checks that the counts agree with the path strings.
 */
package com.norvoria.motherandbaby.entity.inoculation;

import android.os.Parcel;
import android.os.Parcelable;

public class CloudAlbum implements Parcelable {

    /**
     * Plain int with no range check; any value, including 0 or negative, is stored and parcelled
     * as given.
     */
    private int month;
    private String images_src;
    private int image_count;
    private int video_count;
    /**
     * Int whose values are not interpreted anywhere in this class; it defaults to 0.
     */
    private int type;
    private String videos_src;
    private String status;
    private String thumbnail;


    /**
     * Leaves strings null and ints 0 until setters run.
     */
    public CloudAlbum() {

    }

    public int getImage_count() {
        return image_count;
    }

    public String getImages_src() {
        return images_src;
    }

    public int getMonth() {
        return month;
    }

    public String getStatus() {
        return status;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public int getType() {
        return type;
    }

    public int getVideo_count() {
        return video_count;
    }

    public String getVideos_src() {
        return videos_src;
    }

    public void setImage_count(int image_count) {
        this.image_count = image_count;
    }

    public void setImages_src(String images_src) {
        this.images_src = images_src;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setVideo_count(int video_count) {
        this.video_count = video_count;
    }

    public void setVideos_src(String videos_src) {
        this.videos_src = videos_src;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes ints and strings interleaved: month, images_src, image_count, video_count, type,
     * videos_src, status, thumbnail; the Parcel constructor must read the same sequence.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.month);
        dest.writeString(this.images_src);
        dest.writeInt(this.image_count);
        dest.writeInt(this.video_count);
        dest.writeInt(this.type);
        dest.writeString(this.videos_src);
        dest.writeString(this.status);
        dest.writeString(this.thumbnail);
    }

    protected CloudAlbum(Parcel in) {
        this.month = in.readInt();
        this.images_src = in.readString();
        this.image_count = in.readInt();
        this.video_count = in.readInt();
        this.type = in.readInt();
        this.videos_src = in.readString();
        this.status = in.readString();
        this.thumbnail = in.readString();
    }

    public static final Creator<CloudAlbum> CREATOR = new Creator<CloudAlbum>() {
        @Override
        public CloudAlbum createFromParcel(Parcel source) {
            return new CloudAlbum(source);
        }

        @Override
        public CloudAlbum[] newArray(int size) {
            return new CloudAlbum[size];
        }
    };
}
