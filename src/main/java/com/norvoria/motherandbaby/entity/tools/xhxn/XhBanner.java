/*
 * Describes one navigation banner and carries it through a Parcel. It holds the banner's id, the
 * id of the target item, a title, an image path, a jump type string and a content string. The type
 * and content strings are stored as given; no code here interprets them or checks them against the
 * values listed on the fields.
 */
package com.norvoria.motherandbaby.entity.tools.xhxn;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 新生nav实体
 */
public class XhBanner implements Parcelable {
    /**
      type:
        audio,指跳转到音频详情;
        news,指跳转到新闻详情,characteristic,指跳转到特色课详情 ；
        appointment，预约课堂；
        course，精品课程；
        special，特色课；
        gift，新生大礼包；
     */
    /**banner_id*/
    private long banner_id;
    /**跳转板块对应的id*/
    private long data_id;
    /**标题*/
    private String title;
    /**图应地址*/
    private String images_src;
    /**跳转类型*/
    private String type;
    /**1是网页 其他是跳转内部*/
    private String content;


    /**
     * Reads two longs and four strings in write order. banner_id and data_id are both longs, so
     * swapping their reads would silently exchange the two ids.
     */
    protected XhBanner(Parcel in) {
        banner_id = in.readLong();
        data_id = in.readLong();
        title = in.readString();
        images_src = in.readString();
        type = in.readString();
        content = in.readString();
    }

    public static final Creator<XhBanner> CREATOR = new Creator<XhBanner>() {
        @Override
        public XhBanner createFromParcel(Parcel in) {
            return new XhBanner(in);
        }

        @Override
        public XhBanner[] newArray(int size) {
            return new XhBanner[size];
        }
    };

    public long getBanner_id() {
        return banner_id;
    }

    public String getContent() {
        return content;
    }

    public long getData_id() {
        return data_id;
    }

    public String getImages_src() {
        return images_src;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public void setBanner_id(long banner_id) {
        this.banner_id = banner_id;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setData_id(long data_id) {
        this.data_id = data_id;
    }

    public void setImages_src(String images_src) {
        this.images_src = images_src;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Any string, including null, is stored and parcelled unchanged.
     */
    public void setType(String type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order must match the constructor: banner_id, data_id, title, images_src, type, content.
     * Flags are ignored.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(banner_id);
        dest.writeLong(data_id);
        dest.writeString(title);
        dest.writeString(images_src);
        dest.writeString(type);
        dest.writeString(content);
    }

}
