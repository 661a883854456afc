/*
 * Holds one recommendation entry with a long period_id, a long category_id, an int period, an
 * image path and a title. It is Parcelable, with the same field order on both sides: the two
 * longs, then the int, then images_src and title.
 */
package com.norvoria.motherandbaby.entity.tools.xhxn;

import android.os.Parcel;
import android.os.Parcelable;

public class XhxnRecommendBean implements Parcelable {

    /**
     * period_id and category_id are both longs, kept side by side in the parcel as well.
     */
    private long period_id;
    private long category_id;
    private int period;
    private String images_src;
    private String title;

    /**
     * The two longs are read first and back to back. Swapping them on one side only would turn a
     * period_id of 7 and a category_id of 2 into 2 and 7 with no error, which is why the order
     * must match writeToParcel.
     */
    protected XhxnRecommendBean(Parcel in) {
        period_id = in.readLong();
        category_id = in.readLong();
        period = in.readInt();
        images_src = in.readString();
        title = in.readString();
    }

    /**
     * Used by Android to turn parcels back into XhxnRecommendBean objects and to size arrays of
     * them.
     */
    public static final Creator<XhxnRecommendBean> CREATOR = new Creator<XhxnRecommendBean>() {
        @Override
        public XhxnRecommendBean createFromParcel(Parcel in) {
            return new XhxnRecommendBean(in);
        }

        @Override
        public XhxnRecommendBean[] newArray(int size) {
            return new XhxnRecommendBean[size];
        }
    };

    public long getCategory_id() {
        return category_id;
    }

    public String getImages_src() {
        return images_src;
    }

    public int getPeriod() {
        return period;
    }

    public long getPeriod_id() {
        return period_id;
    }

    public String getTitle() {
        return title;
    }

    public void setCategory_id(long category_id) {
        this.category_id = category_id;
    }

    public void setImages_src(String images_src) {
        this.images_src = images_src;
    }

    public void setPeriod(int period) {
        this.period = period;
    }

    public void setPeriod_id(long period_id) {
        this.period_id = period_id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order here sets the read order the constructor must follow.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(period_id);
        dest.writeLong(category_id);
        dest.writeInt(period);
        dest.writeString(images_src);
        dest.writeString(title);
    }

}
