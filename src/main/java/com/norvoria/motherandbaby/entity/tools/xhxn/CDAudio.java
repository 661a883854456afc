/*
 * Holds one audio track from a CD listing and carries it across components as a Parcel. Unlike
 * most of these beans, it also has a public no-argument constructor. A track can therefore be
 * built empty and filled through setters, with strings left null and numbers left zero until they
 * are set.
 */
package com.norvoria.motherandbaby.entity.tools.xhxn;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * CD音乐轨迹
 */
public class CDAudio implements Parcelable {
    /**id*/
    private long cd_track_id;
    /**名称*/
    private String name;
    /**标题*/
    private String title;
    /**地址路径*/
    private String music_src;
    /**播放时间*/
    private long duration;
    /**图应地址*/
    private String music_image_src;

    public CDAudio() {
    }

    public long getCd_track_id() {
        return cd_track_id;
    }

    public long getDuration() {
        return duration;
    }

    public String getMusic_image_src() {
        return music_image_src;
    }

    public String getMusic_src() {
        return music_src;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public void setCd_track_id(long cd_track_id) {
        this.cd_track_id = cd_track_id;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setMusic_image_src(String music_image_src) {
        this.music_image_src = music_image_src;
    }

    public void setMusic_src(String music_src) {
        this.music_src = music_src;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes title before name, which is not the order the fields are declared in. The Parcel
     * constructor reads in the same title-then-name order. Both methods must change together, or
     * the two strings will swap.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(cd_track_id);
        dest.writeString(title);
        dest.writeString(name);
        dest.writeString(music_src);
        dest.writeLong(duration);
        dest.writeString(music_image_src);
    }

    /**
     * Mirrors writeToParcel field by field: id, title, name, music_src, duration, music_image_src.
     */
    protected CDAudio(Parcel in) {
        cd_track_id = in.readLong();
        title = in.readString();
        name = in.readString();
        music_src = in.readString();
        duration = in.readLong();
        music_image_src = in.readString();
    }

    /**
     * Rebuilds a track from a Parcel and sizes arrays of tracks when Parcel reads arrays.
     */
    public static final Creator<CDAudio> CREATOR = new Creator<CDAudio>() {
        @Override
        public CDAudio createFromParcel(Parcel in) {
            return new CDAudio(in);
        }

        @Override
        public CDAudio[] newArray(int size) {
            return new CDAudio[size];
        }
    };


}
