/*
 * Carries a popup's title, image and link type between Android components as a Parcelable, writing
 * and reading its three fields in one order.
 */
package com.norvoria.motherandbaby.entity.home;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 功能描述：弹框数据
 */
public class HomeDialogBean implements Parcelable {
    private String title;//标题
    private String images_src;//图片
    /**
     * Any value outside those listed is stored as given; this class does not check the range.
     */
    private int link_type;//链接(1:图文资讯 2:视频资讯 0:其他)

    /**
     * Reads the title, then the image, then the link type, the same order writeToParcel uses.
     */
    protected HomeDialogBean(Parcel in) {
        title = in.readString();
        images_src = in.readString();
        link_type = in.readInt();
    }

    /**
     * Static CREATOR used to rebuild popups, and arrays of them, from a parcel.
     */
    public static final Creator<HomeDialogBean> CREATOR = new Creator<HomeDialogBean>() {
        @Override
        public HomeDialogBean createFromParcel(Parcel in) {
            return new HomeDialogBean(in);
        }

        @Override
        public HomeDialogBean[] newArray(int size) {
            return new HomeDialogBean[size];
        }
    };

    public String getImages_src() {
        return images_src;
    }

    public int getLink_type() {
        return link_type;
    }

    public String getTitle() {
        return title;
    }

    public void setImages_src(String images_src) {
        this.images_src = images_src;
    }

    public void setLink_type(int link_type) {
        this.link_type = link_type;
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
        // Swapping the first two writes without changing the constructor would put the image path
        // into the title.
        dest.writeString(title);
        dest.writeString(images_src);
        dest.writeInt(link_type);
    }
}
