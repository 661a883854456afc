/*
 * Models a lecture album: its image, id, lecture count, name, introduction, favorite flag, notice
 * and the lectures it contains. It is Parcelable, writing seven scalar fields in a fixed order
 * that the Parcel constructor reads back identically. The lecture list is not part of the parcel,
 * so an album rebuilt from a Parcel holds the empty list from the field initializer, and callers
 * that need the lectures must set them again with setLectureList.
 */
package com.norvoria.motherandbaby.entity.lecture;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class LectureAlbum implements Parcelable {
    /**
     * favorite_flag : 0
     * notice : 大家不要推脱，快过来领取
     */

    private String imgSrc;
    private long album_id;
    private int album_count;
    private String album_name;
    private String album_introduce;
    //收藏标识
    private int favorite_flag;
    private String notice;
    /**
     * Reached through getLectureList and setLectureList; the setter replaces the list rather than
     * copying into it.
     */
    private List<LectureBean> lectrueList = new ArrayList<>();

    /**
     * Leaves album_id at 0 and imgSrc and notice null, since only the four given values are set.
     */
    public LectureAlbum(int album_count, String album_name, String album_introduce, int favorite_flag) {
        this.album_count = album_count;
        this.album_name = album_name;
        this.album_introduce = album_introduce;
        this.favorite_flag = favorite_flag;
    }

    /**
     * Reads in the exact order writeToParcel writes: imgSrc, album_id, album_count, album_name,
     * album_introduce, favorite_flag, notice.
     */
    protected LectureAlbum(Parcel in) {
        this.imgSrc = in.readString();
        this.album_id = in.readLong();
        this.album_count = in.readInt();
        this.album_name = in.readString();
        this.album_introduce = in.readString();
        this.favorite_flag = in.readInt();
        this.notice = in.readString();
    }

    public static final Creator<LectureAlbum> CREATOR = new Creator<LectureAlbum>() {
        @Override
        public LectureAlbum createFromParcel(Parcel source) {
            return new LectureAlbum(source);
        }

        @Override
        public LectureAlbum[] newArray(int size) {
            return new LectureAlbum[size];
        }
    };

    public int getAlbum_count() {
        return album_count;
    }

    public long getAlbum_id() {
        return album_id;
    }

    public String getAlbum_introduce() {
        return album_introduce;
    }

    public String getAlbum_name() {
        return album_name;
    }

    public int getFavorite_flag() {
        return favorite_flag;
    }

    public String getImgSrc() {
        return imgSrc;
    }

    public List<LectureBean> getLectureList() {
        return lectrueList;
    }

    public void setAlbum_count(int album_count) {
        this.album_count = album_count;
    }

    public void setAlbum_id(long album_id) {
        this.album_id = album_id;
    }

    public void setAlbum_introduce(String album_introduce) {
        this.album_introduce = album_introduce;
    }

    public void setAlbum_name(String album_name) {
        this.album_name = album_name;
    }

    public void setFavorite_flag(int favorite_flag) {
        this.favorite_flag = favorite_flag;
    }

    public void setImgSrc(String imgSrc) {
        this.imgSrc = imgSrc;
    }

    public void setLectureList(List<LectureBean> lectrueList) {
        this.lectrueList = lectrueList;
    }

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    /**
     * Leaves every scalar field at its default and the lecture list empty.
     */
    public LectureAlbum() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Any new scalar field must be written here and read in the Parcel constructor at the same
     * position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.imgSrc);
        dest.writeLong(this.album_id);
        dest.writeInt(this.album_count);
        dest.writeString(this.album_name);
        dest.writeString(this.album_introduce);
        dest.writeInt(this.favorite_flag);
        dest.writeString(this.notice);
    }
}
