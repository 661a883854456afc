/*
 * Describes one media item, either an image path or a video path with its thumbnail and duration,
 * stored through LitePal and passed between components as a Parcelable. The one-argument
 * constructor fills images_src only, the three-argument one fills the video fields only, and the
 * no-argument one leaves every field null or zero. Only the three strings and the duration travel
 * through the Parcel; cloudAlbumDetails is not written, so an Album rebuilt by CREATOR has it
 * null.
 */
package com.norvoria.motherandbaby.entity.inoculation;

import android.os.Parcel;
import android.os.Parcelable;

import org.litepal.crud.LitePalSupport;

public class Album extends LitePalSupport implements Parcelable {
    private String images_src;
    private String videos_src;

    private String thumbnail;
    private long videos_duration;

    /**
     * Refers to a CloudAlbumDetails, the type that in turn holds a list of Album; it is set only
     * through its setter.
     */
    private CloudAlbumDetails cloudAlbumDetails;



    public Album(String images_src) {
        this.images_src = images_src;
    }

    public CloudAlbumDetails getCloudAlbumDetails() {
        return cloudAlbumDetails;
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

    public void setCloudAlbumDetails(CloudAlbumDetails cloudAlbumDetails) {
        this.cloudAlbumDetails = cloudAlbumDetails;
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

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(images_src);
        dest.writeString(videos_src);
        dest.writeString(thumbnail);
        dest.writeLong(videos_duration);
    }

    public Album(String videos_src, String thumbnail, long videos_duration) {
        this.videos_src = videos_src;
        this.thumbnail = thumbnail;
        this.videos_duration = videos_duration;
    }

    public Album() {

    }
    /**
     * Reads in the same order writeToParcel writes: images_src, videos_src, thumbnail, then the
     * long duration.
     */
    protected Album(Parcel in) {
        this.images_src = in.readString();
        this.videos_src = in.readString();
        this.thumbnail = in.readString();
        this.videos_duration = in.readLong();
    }

    public static final Creator<Album> CREATOR = new Creator<Album>() {
        @Override
        public Album createFromParcel(Parcel source) {
            return new Album(source);
        }

        @Override
        public Album[] newArray(int size) {
            return new Album[size];
        }
    };
}
