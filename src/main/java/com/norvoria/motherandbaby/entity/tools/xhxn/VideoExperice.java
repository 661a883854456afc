/*
 * Carries a video path and its preview image path through a Parcel, written and read as two
 * strings in a fixed order.
 */
package com.norvoria.motherandbaby.entity.tools.xhxn;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 体验参与主题:阅读后得到视频
 */
public class VideoExperice implements Parcelable {
    /**视频*/
    private String softly_tiger_video_src;
    /**视频图片*/
    private String softly_tiger_video_image_src;

    /**
     * Reads the video path first and the image path second, matching writeToParcel. Since both are
     * strings, a reorder would swap them without any error.
     */
    protected VideoExperice(Parcel in) {
        softly_tiger_video_src = in.readString();
        softly_tiger_video_image_src = in.readString();
    }

    /**
     * Lets Parcel rebuild single objects or size arrays of them.
     */
    public static final Creator<VideoExperice> CREATOR = new Creator<VideoExperice>() {
        @Override
        public VideoExperice createFromParcel(Parcel in) {
            return new VideoExperice(in);
        }

        @Override
        public VideoExperice[] newArray(int size) {
            return new VideoExperice[size];
        }
    };

    public String getSoftly_tiger_video_image_src() {
        return softly_tiger_video_image_src;
    }

    public String getSoftly_tiger_video_src() {
        return softly_tiger_video_src;
    }

    public void setSoftly_tiger_video_image_src(String softly_tiger_video_image_src) {
        this.softly_tiger_video_image_src = softly_tiger_video_image_src;
    }

    public void setSoftly_tiger_video_src(String softly_tiger_video_src) {
        this.softly_tiger_video_src = softly_tiger_video_src;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Flags are ignored. A null path is written as null and comes back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(softly_tiger_video_src);
        dest.writeString(softly_tiger_video_image_src);
    }
}
