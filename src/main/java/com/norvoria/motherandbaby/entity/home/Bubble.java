/*
 * Holds one bubble's text together with its own id and the id of the growth record it belongs to.
 * It is parcelled as an element of the bubble list in BabyGrowth.
 */
package com.norvoria.motherandbaby.entity.home;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 功能描述：泡泡数据
 */
public class Bubble implements Parcelable {
    private long bubble_id;//泡泡标识ID
    private long growth_id;//孕期发育标识ID
    private String content;//泡泡内容

    /**
     * Reads the two longs and then the string, the order in which writeToParcel writes them.
     */
    protected Bubble(Parcel in) {
        bubble_id = in.readLong();
        growth_id = in.readLong();
        content = in.readString();
    }

    /**
     * BabyGrowth passes this CREATOR to createTypedArrayList to rebuild its bubble list.
     */
    public static final Creator<Bubble> CREATOR = new Creator<Bubble>() {
        @Override
        public Bubble createFromParcel(Parcel in) {
            return new Bubble(in);
        }

        @Override
        public Bubble[] newArray(int size) {
            return new Bubble[size];
        }
    };

    public long getBubble_id() {
        return bubble_id;
    }

    public String getContent() {
        return content;
    }

    public long getGrowth_id() {
        return growth_id;
    }

    public void setBubble_id(long bubble_id) {
        this.bubble_id = bubble_id;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setGrowth_id(long growth_id) {
        this.growth_id = growth_id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the Parcel constructor: bubble id, growth id, then content.
        dest.writeLong(bubble_id);
        dest.writeLong(growth_id);
        dest.writeString(content);
    }
}
