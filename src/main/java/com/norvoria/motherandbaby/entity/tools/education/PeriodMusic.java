/*
 * Describes one stage-based music list (ID, stage name, cover, track count, play count and a week
 * flag) and lets it pass between Android components as a Parcelable. writeToParcel and the
 * protected Parcel constructor form a pair: the fields are written and read back in the same fixed
 * order, and CREATOR is what the framework calls to rebuild instances.
 */
package com.norvoria.motherandbaby.entity.tools.education;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * @Description: 胎教列表
 */
public class PeriodMusic implements Parcelable {
    /**
     * 音乐列表封面
     */
    private String image;
    /**
     * 音乐列表歌曲数量
     */
    private int music_count;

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
     * 孕周闭区间标识,0表示不限
     */
    private int week_flag;


    /**
     * Reads fields in exactly the order writeToParcel writes them (a long, two strings, three
     * ints); reordering either side without the other makes later reads pick up the wrong values
     * or types.
     */
    protected PeriodMusic(Parcel in) {
        period_id = in.readLong();
        period_name = in.readString();
        image = in.readString();
        music_count = in.readInt();
        play_count = in.readInt();
        week_flag = in.readInt();
    }

    /**
     * Required by Parcelable; newArray returns an array of the requested size with every slot
     * null.
     */
    public static final Creator<PeriodMusic> CREATOR = new Creator<PeriodMusic>() {
        @Override
        public PeriodMusic createFromParcel(Parcel in) {
            return new PeriodMusic(in);
        }

        @Override
        public PeriodMusic[] newArray(int size) {
            return new PeriodMusic[size];
        }
    };

    public String getImage() {
        return image;
    }

    public int getMusic_count() {
        return music_count;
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

    public int getWeek_flag() {
        return week_flag;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setMusic_count(int music_count) {
        this.music_count = music_count;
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

    public void setWeek_flag(int week_flag) {
        this.week_flag = week_flag;
    }

    @Override
    public int describeContents() {
        // 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeLong(period_id);
        parcel.writeString(period_name);
        parcel.writeString(image);
        parcel.writeInt(music_count);
        parcel.writeInt(play_count);
        parcel.writeInt(week_flag);
    }
}
