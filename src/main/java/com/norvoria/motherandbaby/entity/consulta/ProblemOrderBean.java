/*
 * Groups four nested beans (progress, summary, freebies and review) into one order detail, and
 * parcels it by nesting each child's own Parcel form in a fixed order.
 */
package com.norvoria.motherandbaby.entity.consulta;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 问诊订单详情
 */
public class ProblemOrderBean implements Parcelable {

    /**
     * Each child is parceled whole through its own writeToParcel, so changes to a child's layout
     * carry through here without edits.
     */
    private OrderProgressBean progress;
    private SummaryBean summary;
    private FreebiesBean freebies;
    private OrderReviewBean review;

    /**
     * Reads the four children in the order writeToParcel writes them; each readParcelable gets
     * that child's class loader so it can find the class's CREATOR.
     */
    protected ProblemOrderBean(Parcel in) {
        progress = in.readParcelable(OrderProgressBean.class.getClassLoader());
        summary = in.readParcelable(SummaryBean.class.getClassLoader());
        freebies = in.readParcelable(FreebiesBean.class.getClassLoader());
        review = in.readParcelable(OrderReviewBean.class.getClassLoader());
    }

    /**
     * Android uses CREATOR to rebuild the whole group; newArray returns null-filled arrays.
     */
    public static final Creator<ProblemOrderBean> CREATOR = new Creator<ProblemOrderBean>() {
        @Override
        public ProblemOrderBean createFromParcel(Parcel in) {
            return new ProblemOrderBean(in);
        }

        @Override
        public ProblemOrderBean[] newArray(int size) {
            return new ProblemOrderBean[size];
        }
    };

    public FreebiesBean getFreebies() {
        return freebies;
    }

    public OrderProgressBean getProgress() {
        return progress;
    }

    public OrderReviewBean getReview() {
        return review;
    }

    public SummaryBean getSummary() {
        return summary;
    }

    public void setFreebies(FreebiesBean freebies) {
        this.freebies = freebies;
    }

    public void setProgress(OrderProgressBean progress) {
        this.progress = progress;
    }

    public void setReview(OrderReviewBean review) {
        this.review = review;
    }

    public void setSummary(SummaryBean summary) {
        this.summary = summary;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records the child's class name before its data, and a null child is
        // written as null, so a missing summary or review comes back null after reading.
        dest.writeParcelable(progress, flags);
        dest.writeParcelable(summary, flags);
        dest.writeParcelable(freebies, flags);
        dest.writeParcelable(review, flags);
    }
}
