/*
 * Pairs a list of leaderboard entries with one further LectureRank held apart in member_ranks.
 * Both are parcelled, list first and then the single entry, and each entry is written by
 * LectureRank's own parcel code.
 */
package com.norvoria.motherandbaby.entity.lecture;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

//排行榜集合
public class LectureRankList implements Parcelable {
    private LectureRank member_ranks;
    /**
     * Starts empty, but the Parcel constructor replaces it and may leave it null if a null list
     * was written.
     */
    private List<LectureRank> list_ranks=new ArrayList<>();

    public List<LectureRank> getList_ranks() {
        return list_ranks;
    }

    public LectureRank getMember_ranks() {
        return member_ranks;
    }

    public void setList_ranks(List<LectureRank> list_ranks) {
        this.list_ranks = list_ranks;
    }

    public void setMember_ranks(LectureRank member_ranks) {
        this.member_ranks = member_ranks;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The list must come before the single entry to match the read sequence in the Parcel
        // constructor.
        dest.writeTypedList(this.list_ranks);
        dest.writeParcelable(this.member_ranks, flags);
    }

    protected LectureRankList(Parcel in) {
        this.list_ranks = in.createTypedArrayList(LectureRank.CREATOR);
        // readParcelable pairs with writeParcelable, so a null member_ranks written out comes back
        // as null.
        this.member_ranks = in.readParcelable(LectureRank.class.getClassLoader());
    }

    public static final Creator<LectureRankList> CREATOR = new Creator<LectureRankList>() {
        @Override
        public LectureRankList createFromParcel(Parcel source) {
            return new LectureRankList(source);
        }

        @Override
        public LectureRankList[] newArray(int size) {
            return new LectureRankList[size];
        }
    };
}
