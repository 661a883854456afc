/*
 * Holds a classification entry with an image source, album id, count, name, introduction and an
 * attached list of lectures. It passes the first five of these between Android components as a
 * Parcelable. The Parcel constructor and writeToParcel share one field order, and the lecture list
 * is left out of the parcel.
 */
package com.norvoria.motherandbaby.entity.lecture;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class ThridClassify implements Parcelable {

    private String imgSrc;
    private long album_id;
    private int count;
    private String name;
    private String introduce;

    // Not written to the parcel; starts empty after unparcelling
    private List<LectureBean> lectrueList = new ArrayList<>();

    /**
     * Sets only count and name; imgSrc and introduce stay null and album_id stays zero until set.
     * Count is stored as given rather than taken from the lecture list's size.
     */
    public ThridClassify(int count, String name) {
        this.count = count;
        this.name = name;
    }

    public long getAlbum_id() {
        return album_id;
    }

    public int getCount() {
        return count;
    }

    public String getImgSrc() {
        return imgSrc;
    }

    public String getIntroduce() {
        return introduce;
    }

    /**
     * Returns the list field itself, so callers who change the list change this object.
     */
    public List<LectureBean> getLectureList() {
        return lectrueList;
    }

    public String getName() {
        return name;
    }

    public void setAlbum_id(long album_id) {
        this.album_id = album_id;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setImgSrc(String imgSrc) {
        this.imgSrc = imgSrc;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    /**
     * Replaces the reference without copying; a null argument makes getLectureList return null.
     */
    public void setLectureList(List<LectureBean> lectureList) {
        this.lectrueList = lectureList;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is imgSrc, album_id, count, name, introduce, and it must match the Parcel
        // constructor exactly.
        dest.writeString(imgSrc);
        dest.writeLong(album_id);
        dest.writeInt(count);
        dest.writeString(name);
        dest.writeString(introduce);
    }

    protected ThridClassify(Parcel in) {
        imgSrc = in.readString();
        album_id = in.readLong();
        count = in.readInt();
        name = in.readString();
        introduce = in.readString();
    }

    public static final Creator<ThridClassify> CREATOR = new Creator<ThridClassify>() {
        @Override
        public ThridClassify createFromParcel(Parcel in) {
            return new ThridClassify(in);
        }

        @Override
        public ThridClassify[] newArray(int size) {
            return new ThridClassify[size];
        }
    };
}
