/*
 * Holds one review of an order, namely a long id, an int rank, text, a member id, a photo string
 * and a long created value, and moves it between Android components as a Parcelable. The protected
 * constructor and writeToParcel must agree on field order.
 */
package com.norvoria.motherandbaby.entity.consulta;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 评价
 */
public class OrderReviewBean implements Parcelable {

    /**
     * Declaration order differs from the Parcel order, which is review_id, rank, content,
     * member_id, photo_src, created_datetime.
     */
    private String content;
    private long created_datetime;
    private long member_id;
    private String photo_src;
    private int rank;
    private long review_id;

    /**
     * Mirrors writeToParcel step by step. rank is the only int, so reading it as a long would pull
     * four bytes of content's encoding into it and garble every field after it.
     */
    protected OrderReviewBean(Parcel in) {
        review_id = in.readLong();
        rank = in.readInt();
        content = in.readString();
        member_id = in.readLong();
        photo_src = in.readString();
        created_datetime = in.readLong();
    }

    /**
     * Lets Android recreate instances from a Parcel; newArray returns an array of nulls.
     */
    public static final Creator<OrderReviewBean> CREATOR = new Creator<OrderReviewBean>() {
        @Override
        public OrderReviewBean createFromParcel(Parcel in) {
            return new OrderReviewBean(in);
        }

        @Override
        public OrderReviewBean[] newArray(int size) {
            return new OrderReviewBean[size];
        }
    };

    public String getContent() {
        return content;
    }

    public long getCreated_datetime() {
        return created_datetime;
    }

    public long getMember_id() {
        return member_id;
    }

    public String getPhoto_src() {
        return photo_src;
    }

    public int getRank() {
        return rank;
    }

    public long getReview_id() {
        return review_id;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreated_datetime(long created_datetime) {
        this.created_datetime = created_datetime;
    }

    public void setMember_id(long member_id) {
        this.member_id = member_id;
    }

    public void setPhoto_src(String photo_src) {
        this.photo_src = photo_src;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setReview_id(long review_id) {
        this.review_id = review_id;
    }

    /**
     * Returns 0 since nothing here is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags goes unused because no field is itself Parcelable.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(review_id);
        dest.writeInt(rank);
        dest.writeString(content);
        dest.writeLong(member_id);
        dest.writeString(photo_src);
        dest.writeLong(created_datetime);
    }
}
