/*
 * Carries one complaint record and passes it through a Parcel. The record holds an id, a type
 * string, an order number and period, an int status, feedback and content text, a phone number, a
 * job number, an image link, a creation time and a list of XhXnFeedbackProcessBean steps. The
 * constructor and writeToParcel handle all twelve fields in one order. The step list is parceled
 * by delegating to XhXnFeedbackProcessBean, so changing that class's field order also changes this
 * class's Parcel layout.
 */
package com.norvoria.motherandbaby.entity.tools.xhxn;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class XhXnProblemFeedbackBean implements Parcelable {
    private long complaint_id;
    private String type;
    private String order_no;
    private int period;
    private int status;
    private String feedback;
    private String content;
    private String telephone;
    private String job_number;
    private String images_src;
    private long created_datetime;
    /**
     * Defaults to an empty list. It becomes null after setProcess(null) or after unparceling a
     * list that was null when written.
     */
    private List<XhXnFeedbackProcessBean> process = new ArrayList<>();

    /**
     * Each read must match the type and position of the matching write in writeToParcel, or every
     * later field is misread.
     */
    protected XhXnProblemFeedbackBean(Parcel in) {
        complaint_id = in.readLong();
        type = in.readString();
        order_no = in.readString();
        period = in.readInt();
        status = in.readInt();
        feedback = in.readString();
        content = in.readString();
        telephone = in.readString();
        job_number = in.readString();
        images_src = in.readString();
        created_datetime = in.readLong();
        // Reads the element count, then builds each step through XhXnFeedbackProcessBean.CREATOR.
        // A count of -1 gives null.
        process = in.createTypedArrayList(XhXnFeedbackProcessBean.CREATOR);
    }

    public static final Creator<XhXnProblemFeedbackBean> CREATOR = new Creator<XhXnProblemFeedbackBean>() {
        @Override
        public XhXnProblemFeedbackBean createFromParcel(Parcel in) {
            return new XhXnProblemFeedbackBean(in);
        }

        @Override
        public XhXnProblemFeedbackBean[] newArray(int size) {
            return new XhXnProblemFeedbackBean[size];
        }
    };

    public long getComplaint_id() {
        return complaint_id;
    }

    public String getContent() {
        return content;
    }

    public long getCreated_datetime() {
        return created_datetime;
    }

    public String getFeedback() {
        return feedback;
    }

    public String getImages_src() {
        return images_src;
    }

    public String getJob_number() {
        return job_number;
    }

    public String getOrder_no() {
        return order_no;
    }

    public int getPeriod() {
        return period;
    }

    /**
     * Returns the stored list itself, so a caller that adds or removes steps changes this bean.
     */
    public List<XhXnFeedbackProcessBean> getProcess() {
        return process;
    }

    public int getStatus() {
        return status;
    }

    public String getTelephone() {
        return telephone;
    }

    public String getType() {
        return type;
    }

    public void setComplaint_id(long complaint_id) {
        this.complaint_id = complaint_id;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreated_datetime(long created_datetime) {
        this.created_datetime = created_datetime;
    }

    public void setFeedback(String feedback) {
        this.feedback = feedback;
    }

    public void setImages_src(String images_src) {
        this.images_src = images_src;
    }

    public void setJob_number(String job_number) {
        this.job_number = job_number;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public void setPeriod(int period) {
        this.period = period;
    }

    public void setProcess(List<XhXnFeedbackProcessBean> process) {
        this.process = process;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // flags is not used, and the sequence below is the layout the constructor expects.
        dest.writeLong(complaint_id);
        dest.writeString(type);
        dest.writeString(order_no);
        dest.writeInt(period);
        dest.writeInt(status);
        dest.writeString(feedback);
        dest.writeString(content);
        dest.writeString(telephone);
        dest.writeString(job_number);
        dest.writeString(images_src);
        dest.writeLong(created_datetime);
        // Written last, so the constructor reads it last. The size comes first, or -1 for a null
        // list.
        dest.writeTypedList(process);
    }
}
