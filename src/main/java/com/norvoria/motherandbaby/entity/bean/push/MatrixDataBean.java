/*
 * Holds the message, expert and member ids of a push payload as three longs and parcels them for
 * nesting inside MatrixBean. writeToParcel writes message_id, expert_id and member_id in that
 * order, and the constructor reads them in the same order. Because all three are longs, a
 * mismatched order would raise no error but would silently swap ids.
 */
package com.norvoria.motherandbaby.entity.bean.push;

import android.os.Parcel;
import android.os.Parcelable;

public class MatrixDataBean implements Parcelable {
    private long message_id;
    private long expert_id;
    private long member_id;

    public long getExpert_id() {
        return expert_id;
    }

    public long getMember_id() {
        return member_id;
    }

    public long getMessage_id() {
        return message_id;
    }

    public void setExpert_id(long expert_id) {
        this.expert_id = expert_id;
    }

    public void setMember_id(long member_id) {
        this.member_id = member_id;
    }

    public void setMessage_id(long message_id) {
        this.message_id = message_id;
    }

    protected MatrixDataBean(Parcel in) {
        message_id = in.readLong();
        expert_id = in.readLong();
        member_id = in.readLong();
    }

    /**
     * MatrixBean reaches this CREATOR through readParcelable once the class name has been
     * resolved; newArray returns an array of nulls.
     */
    public static final Creator<MatrixDataBean> CREATOR = new Creator<MatrixDataBean>() {
        @Override
        public MatrixDataBean createFromParcel(Parcel in) {
            return new MatrixDataBean(in);
        }

        @Override
        public MatrixDataBean[] newArray(int size) {
            return new MatrixDataBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(message_id);
        dest.writeLong(expert_id);
        dest.writeLong(member_id);
    }
}
