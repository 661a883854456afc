/*
 * Holds one category's id, name, summary, description and a period range, and carries it through a
 * Parcel. The range is given by min_period and max_period. Nothing here keeps min_period at or
 * below max_period, so a range such as min 6 and max 3 is stored and parcelled unchanged.
 */
package com.norvoria.motherandbaby.entity.tools.xhxn;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 新生详情
 */
public class XhXnCategoryBean implements Parcelable {
    /**分类id*/
    private long category_id;
    /**分类名称*/
    private String category_name;
    /**摘要*/
    private String summary;
    /**描述*/
    private String content;
    /**适用期：最小区间*/
    private int min_period;
    /**适用期：最大区间*/
    private int max_period;

    /**
     * Reads one long, three strings and two ints in write order. min_period is read before
     * max_period, so swapping the order on either side would invert the range; for example, 0 to
     * 12 would become 12 to 0.
     */
    protected XhXnCategoryBean(Parcel in) {
        category_id = in.readLong();
        category_name = in.readString();
        summary = in.readString();
        content = in.readString();
        min_period = in.readInt();
        max_period = in.readInt();
    }

    public static final Creator<XhXnCategoryBean> CREATOR = new Creator<XhXnCategoryBean>() {
        @Override
        public XhXnCategoryBean createFromParcel(Parcel in) {
            return new XhXnCategoryBean(in);
        }

        @Override
        public XhXnCategoryBean[] newArray(int size) {
            return new XhXnCategoryBean[size];
        }
    };

    public long getCategory_id() {
        return category_id;
    }

    public String getCategory_name() {
        return category_name;
    }

    public String getContent() {
        return content;
    }

    public int getMax_period() {
        return max_period;
    }

    public int getMin_period() {
        return min_period;
    }

    public String getSummary() {
        return summary;
    }

    public void setCategory_id(long category_id) {
        this.category_id = category_id;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Sets the upper bound on its own, with no check against min_period.
     */
    public void setMax_period(int max_period) {
        this.max_period = max_period;
    }

    public void setMin_period(int min_period) {
        this.min_period = min_period;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Mirrors the constructor's order exactly. Flags are ignored, and null strings are written as
     * null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(category_id);
        dest.writeString(category_name);
        dest.writeString(summary);
        dest.writeString(content);
        dest.writeInt(min_period);
        dest.writeInt(max_period);
    }
}
