/*
 * Holds a gift banner's id, image path and content text, and passes them through a Parcel in that
 * order.
 */
package com.norvoria.motherandbaby.entity.tools.xhxn;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 礼物详情
 */
public class GiftBanner implements Parcelable {

    /**banner_id*/
    private long banner_id;
    /**图片地址*/
    private String banner_images_src;
    /**内容介绍*/
    private String content;

    /**
     * Reads one long and two strings in the same order writeToParcel writes them. Reordering
     * either side would put the image path into content and content into the image path, without
     * any error.
     */
    protected GiftBanner(Parcel in) {
        banner_id = in.readLong();
        banner_images_src = in.readString();
        content = in.readString();
    }

    /**
     * Parcel uses this to rebuild banners one at a time or as arrays.
     */
    public static final Creator<GiftBanner> CREATOR = new Creator<GiftBanner>() {
        @Override
        public GiftBanner createFromParcel(Parcel in) {
            return new GiftBanner(in);
        }

        @Override
        public GiftBanner[] newArray(int size) {
            return new GiftBanner[size];
        }
    };

    public long getBanner_id() {
        return banner_id;
    }

    public String getBanner_images_src() {
        return banner_images_src;
    }

    public String getContent() {
        return content;
    }

    public void setBanner_id(long banner_id) {
        this.banner_id = banner_id;
    }

    public void setBanner_images_src(String banner_images_src) {
        this.banner_images_src = banner_images_src;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Flags are ignored. Null strings are written as null and read back as null by the
     * constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(banner_id);
        dest.writeString(banner_images_src);
        dest.writeString(content);
    }
}
