/*
 * Carries one consultation summary across Android components as a Parcelable: the patient's
 * condition, the expert's opinion, the summary text, the expert photo and two timestamps. The only
 * constructor takes a Parcel, so instances are rebuilt through CREATOR and then adjusted through
 * the setters. The constructor and writeToParcel must keep the same seven-field order: one long,
 * four strings, then two longs.
 */
package com.norvoria.motherandbaby.entity.consulta;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 功能描述：小结列表实体类
 */
public class SummaryBean implements Parcelable {
    private long summary_id;//小结标识ID
    private String illness; //患者病情
    private String opinion;//专家意见，服务单类型=图文，为空
    private String content;//小结内容
    private String expert_photo_src;//专家头像
    /**
     * Kept as a raw long number; this class neither converts it nor checks it.
     */
    private long further_datetime;//复诊时间
    private long created_datetime;//小结时间

    /**
     * Reads the fields in the order writeToParcel writes them, with the two timestamp longs last,
     * after the four strings.
     */
    protected SummaryBean(Parcel in) {
        summary_id = in.readLong();
        illness = in.readString();
        opinion = in.readString();
        content = in.readString();
        expert_photo_src = in.readString();
        further_datetime = in.readLong();
        created_datetime = in.readLong();
    }


    public String getContent() {
        return content;
    }

    public long getCreated_datetime() {
        return created_datetime;
    }

    public String getExpert_photo_src() {
        return expert_photo_src;
    }

    public long getFurther_datetime() {
        return further_datetime;
    }

    public String getIllness() {
        return illness;
    }

    public String getOpinion() {
        return opinion;
    }

    public long getSummary_id() {
        return summary_id;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreated_datetime(long created_datetime) {
        this.created_datetime = created_datetime;
    }

    public void setExpert_photo_src(String expert_photo_src) {
        this.expert_photo_src = expert_photo_src;
    }

    public void setFurther_datetime(long further_datetime) {
        this.further_datetime = further_datetime;
    }

    public void setIllness(String illness) {
        this.illness = illness;
    }

    public void setOpinion(String opinion) {
        this.opinion = opinion;
    }

    public void setSummary_id(long summary_id) {
        this.summary_id = summary_id;
    }

    /**
     * Returns 0 because none of the fields is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(summary_id);
        dest.writeString(illness);
        dest.writeString(opinion);
        dest.writeString(content);
        dest.writeString(expert_photo_src);
        dest.writeLong(further_datetime);
        dest.writeLong(created_datetime);
    }

    /**
     * The Parcelable mechanism uses this static CREATOR field to rebuild single summaries and
     * arrays of them.
     */
    public static final Creator<SummaryBean> CREATOR = new Creator<SummaryBean>() {
        @Override
        public SummaryBean createFromParcel(Parcel in) {
            return new SummaryBean(in);
        }

        @Override
        public SummaryBean[] newArray(int size) {
            return new SummaryBean[size];
        }
    };
}
