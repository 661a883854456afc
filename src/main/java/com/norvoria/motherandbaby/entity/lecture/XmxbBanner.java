/*
 * Parcelable holder for a banner entry: two ids, a title, an image source, an int type, content
 * text and a link. The protected Parcel constructor and writeToParcel read and write these seven
 * fields in the same order. CREATOR is how Android rebuilds an instance from a Parcel. With no
 * other constructor, code outside this package and its subclasses can only get instances that way.
 */
package com.norvoria.motherandbaby.entity.lecture;

import android.os.Parcel;
import android.os.Parcelable;

public class XmxbBanner  implements Parcelable {
    private long banner_id;
    private long data_id;
    private String title;
    private String images_src;
    private int type;
    private String content;
    private String link;

    /**
     * Reads two longs, two Strings, an int, then two more Strings. Each read must match the width
     * and position of the matching write.
     */
    protected XmxbBanner(Parcel in) {
        this.banner_id = in.readLong();
        this.data_id = in.readLong();
        this.title = in.readString();
        this.images_src = in.readString();
        this.type = in.readInt();
        this.content = in.readString();
        this.link = in.readString();
    }

    /**
     * newArray returns an array of the requested length filled with nulls.
     */
    public static final Creator<XmxbBanner> CREATOR = new Creator<XmxbBanner>() {
        @Override
        public XmxbBanner createFromParcel(Parcel in) {
            return new XmxbBanner(in);
        }

        @Override
        public XmxbBanner[] newArray(int size) {
            return new XmxbBanner[size];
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

    public String getLink() {
        return link;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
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

    public void setLink(String link) {
        this.link = link;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writing type with anything but writeInt, or moving any of these lines, would misalign
        // the reads in the Parcel constructor.
        dest.writeLong(this.banner_id);
        dest.writeLong(this.data_id);
        dest.writeString(this.title);
        dest.writeString(this.images_src);
        dest.writeInt(this.type);
        dest.writeString(this.content);
        dest.writeString(this.link);
    }
}
