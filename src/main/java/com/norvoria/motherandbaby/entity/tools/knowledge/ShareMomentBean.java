/*
 * Carries the image URL, title, content, id and type of one item to be shared, and can be passed
 * between Android components as a Parcel. writeToParcel and the Parcel constructor use the same
 * order. That order starts with shareId and does not follow the declaration order.
 */
package com.norvoria.motherandbaby.entity.tools.knowledge;

import android.os.Parcel;
import android.os.Parcelable;

public class ShareMomentBean implements Parcelable {
    private String imageUrl;//图片
    private String title;//标题
    private String content;//内容
    /**
     * A long, so it is written with writeLong and read with readLong. Using an int call for it on
     * either side would shift every later field.
     */
    private long shareId;//分享id
    private int shareType;//分享类型

    /**
     * Leaves the strings null and both shareId and shareType at 0 until the setters are called.
     */
    public ShareMomentBean() {
    }

    public String getContent() {
        return content;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public long getShareId() {
        return shareId;
    }

    public int getShareType() {
        return shareType;
    }

    public String getTitle() {
        return title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setShareId(long shareId) {
        this.shareId = shareId;
    }

    public void setShareType(int shareType) {
        this.shareType = shareType;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // shareId goes first, then imageUrl, title and content, and shareType last. The Parcel
        // constructor must read in exactly this order.
        dest.writeLong(this.shareId);
        dest.writeString(this.imageUrl);
        dest.writeString(this.title);
        dest.writeString(this.content);
        dest.writeInt(this.shareType);
    }

    protected ShareMomentBean(Parcel in) {
        this.shareId = in.readLong();
        this.imageUrl = in.readString();
        this.title = in.readString();
        this.content = in.readString();
        this.shareType = in.readInt();
    }

    public static final Creator<ShareMomentBean> CREATOR = new Creator<ShareMomentBean>() {
        @Override
        public ShareMomentBean createFromParcel(Parcel source) {
            return new ShareMomentBean(source);
        }

        @Override
        public ShareMomentBean[] newArray(int size) {
            return new ShareMomentBean[size];
        }
    };
}
