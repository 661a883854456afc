/*
 * Holds one stage's music list: ID, stage name, play count, description text, cover and an
 * ArrayList of Music items. It implements both Parcelable and Serializable; the Parcel path writes
 * and reads the fields in one fixed order, with the track list written through writeTypedList and
 * rebuilt through Music.CREATOR.
 */
package com.norvoria.motherandbaby.entity.tools.education;

import android.os.Parcel;
import android.os.Parcelable;

import com.norvoria.motherandbaby.entity.music.Music;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * @Description: 胎教音乐
 */
public class PrenatalList implements Parcelable, Serializable {
    /**
     * 内容
     */
    private String content;
    /**
     * 音乐列表封面
     */
    private String image;
    /**
     * 胎教音乐
     */
    private ArrayList<Music> music = new ArrayList<>();
    /**
     * 胎教音乐记录标识ID
     */
    private long period_id;
    /**
     * 胎儿阶段名称
     */
    private String period_name;
    /**
     * 播放次数
     */
    private int play_count;

    /**
     * Field order here must mirror writeToParcel: a long, a string, an int, two strings, then the
     * typed list.
     */
    protected PrenatalList(Parcel in) {
        period_id = in.readLong();
        period_name = in.readString();
        play_count = in.readInt();
        content = in.readString();
        image = in.readString();
        // createTypedArrayList returns null if a null list was written, so music can be null after
        // unparcelling even though the field starts as an empty list.
        music = in.createTypedArrayList(Music.CREATOR);
    }

    public static final Creator<PrenatalList> CREATOR = new Creator<PrenatalList>() {
        @Override
        public PrenatalList createFromParcel(Parcel in) {
            return new PrenatalList(in);
        }

        @Override
        public PrenatalList[] newArray(int size) {
            return new PrenatalList[size];
        }
    };

    public String getContent() {
        return content;
    }

    public String getImage() {
        return image;
    }

    /**
     * Returns the live list, not a copy, so callers that change it change this object.
     */
    public ArrayList<Music> getMusic() {
        return music;
    }

    public long getPeriod_id() {
        return period_id;
    }

    public String getPeriod_name() {
        return period_name;
    }

    public int getPlay_count() {
        return play_count;
    }


    public void setContent(String content) {
        this.content = content;
    }

    public void setImage(String image) {
        this.image = image;
    }

    /**
     * Replaces the list reference; passing null leaves getMusic returning null.
     */
    public void setMusic(ArrayList<Music> music) {
        this.music = music;
    }

    public void setPeriod_id(long period_id) {
        this.period_id = period_id;
    }

    public void setPeriod_name(String period_name) {
        this.period_name = period_name;
    }

    public void setPlay_count(int play_count) {
        this.play_count = play_count;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeLong(period_id);
        parcel.writeString(period_name);
        parcel.writeInt(play_count);
        parcel.writeString(content);
        parcel.writeString(image);
        parcel.writeTypedList(music);
    }
}
