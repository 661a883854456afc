/*
 * Holds three int review counts and parcels them as three ints in the order whole_total,
 * images_total, low_score_total, which the Parcel constructor reads back in the same order.
 */
package com.norvoria.motherandbaby.entity.club;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * description: 评价统计
 */
public class EvaluationSta implements Parcelable{

    private int whole_total;
    private int images_total;
    private int low_score_total;

    /**
     * Reads by position only, so swapping two reads silently swaps the totals; whole 10 and images
     * 3 would come back as images 10 and whole 3.
     */
    protected EvaluationSta(Parcel in) {
        whole_total = in.readInt();
        images_total = in.readInt();
        low_score_total = in.readInt();
    }

    public int getImages_total() {
        return images_total;
    }

    public int getLow_score_total() {
        return low_score_total;
    }

    public int getWhole_total() {
        return whole_total;
    }

    public void setImages_total(int images_total) {
        this.images_total = images_total;
    }

    public void setLow_score_total(int low_score_total) {
        this.low_score_total = low_score_total;
    }

    public void setWhole_total(int whole_total) {
        this.whole_total = whole_total;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order must stay whole_total, images_total, low_score_total to match the
     * constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(whole_total);
        dest.writeInt(images_total);
        dest.writeInt(low_score_total);
    }

    public static final Creator<EvaluationSta> CREATOR = new Creator<EvaluationSta>() {
        @Override
        public EvaluationSta createFromParcel(Parcel in) {
            return new EvaluationSta(in);
        }

        @Override
        public EvaluationSta[] newArray(int size) {
            return new EvaluationSta[size];
        }
    };
}
