/*
 * Carries one negotiation record: avatar and nickname, after-sale reason and explanation, a
 * rejection reason, two int states, a creation time and a list of evidence source strings. It
 * moves between components as a Parcelable. writeToParcel and the protected Parcel constructor
 * share one field order that ends with the string list, and CREATOR joins the two.
 */
package com.norvoria.motherandbaby.entity.club;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * description: 会所订单-约服页面-协商详情
 */
public class ConsultProcess implements Parcelable{

    private String avatar_src;
    private String nickname;
    private String after_sale_reason;
    private String after_sale_explain;
    private String rejection_reason;
    private int after_sale_state;
    private int state;
    private long created_datetime;
    /**
     * Starts as an empty list, but the Parcel constructor replaces it with the result of
     * createStringArrayList, which is null when a null list was written.
     */
    private List<String> evidence_src = new ArrayList<>();

    /**
     * Reads the fields in the same order writeToParcel writes them; the string list must stay at
     * the same position on both sides.
     */
    protected ConsultProcess(Parcel in) {
        avatar_src = in.readString();
        nickname = in.readString();
        after_sale_reason = in.readString();
        after_sale_explain = in.readString();
        rejection_reason = in.readString();
        after_sale_state = in.readInt();
        state = in.readInt();
        created_datetime = in.readLong();
        evidence_src = in.createStringArrayList();
    }

    public String getAfter_sale_explain() {
        return after_sale_explain;
    }

    public String getAfter_sale_reason() {
        return after_sale_reason;
    }

    public int getAfter_sale_state() {
        return after_sale_state;
    }

    public String getAvatar_src() {
        return avatar_src;
    }

    public long getCreated_datetime() {
        return created_datetime;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller that adds or removes items changes
     * this object's list.
     */
    public List<String> getEvidence_src() {
        return evidence_src;
    }

    public String getNickname() {
        return nickname;
    }

    public String getRejection_reason() {
        return rejection_reason;
    }

    public int getState() {
        return state;
    }

    public void setAfter_sale_explain(String after_sale_explain) {
        this.after_sale_explain = after_sale_explain;
    }

    public void setAfter_sale_reason(String after_sale_reason) {
        this.after_sale_reason = after_sale_reason;
    }

    public void setAfter_sale_state(int after_sale_state) {
        this.after_sale_state = after_sale_state;
    }

    public void setAvatar_src(String avatar_src) {
        this.avatar_src = avatar_src;
    }

    public void setCreated_datetime(long created_datetime) {
        this.created_datetime = created_datetime;
    }

    public void setEvidence_src(List<String> evidence_src) {
        this.evidence_src = evidence_src;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setRejection_reason(String rejection_reason) {
        this.rejection_reason = rejection_reason;
    }

    public void setState(int state) {
        this.state = state;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(avatar_src);
        dest.writeString(nickname);
        dest.writeString(after_sale_reason);
        dest.writeString(after_sale_explain);
        dest.writeString(rejection_reason);
        dest.writeInt(after_sale_state);
        dest.writeInt(state);
        dest.writeLong(created_datetime);
        // writeStringList records the size and then each string; createStringArrayList reads these
        // back into a new ArrayList.
        dest.writeStringList(evidence_src);
    }

    public static final Creator<ConsultProcess> CREATOR = new Creator<ConsultProcess>() {
        @Override
        public ConsultProcess createFromParcel(Parcel in) {
            return new ConsultProcess(in);
        }

        @Override
        public ConsultProcess[] newArray(int size) {
            return new ConsultProcess[size];
        }
    };
}
