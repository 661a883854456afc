/*
 * Carries one record with order, expert and member ids, content and reply text, audio length, int
 * state, style, reply, review and read flags, and several long datetime fields. It is a
 * Parcelable, and unlike the other Parcelable beans here it also has a public no-arg constructor,
 * so code can build one field by field through its setters. The Parcel constructor and
 * writeToParcel walk the same 23 fields in the same order.
 */
package com.norvoria.motherandbaby.entity.consulta;

import android.os.Parcel;
import android.os.Parcelable;

public class ProblemBean implements Parcelable{

    /**
     * Declaration order has no effect on parceling; the Parcel layout comes only from the
     * constructor and writeToParcel.
     */
    private int audios_duration;
    private long begin_datetime;
    private int consulation_total;
    private String content;
    private long created_datetime;
    private String department_name;
    private long end_datetime;
    private long expert_id;
    private String expert_photo_src;
    private long member_id;
    /**
     * member_status and type are Strings, while style, state and the flags are ints, so confusing
     * them in the Parcel order breaks reading rather than silently swapping values.
     */
    private String member_status;
    private String order_id;
    private String real_name;
    private int reply_flag;
    private String reply_content;
    private long reply_begin_datetime;
    private long reply_end_datetime;
    private int review_flag;
    private int state;
    private int style;
    private String title_name;
    private String type;
    private int read_flag;

    /**
     * Leaves every field at its Java default (0 for numbers, null for Strings), so getters on a
     * fresh instance return those values until the setters run.
     */
    public ProblemBean() {
    }

    /**
     * Reads the 23 fields in writeToParcel's order. Strings and longs alternate near the start, so
     * a misplaced read breaks alignment early: reading member_status before member_id would treat
     * the id's bytes as a string length prefix.
     */
    protected ProblemBean(Parcel in) {
        order_id = in.readString();
        expert_id = in.readLong();
        member_id = in.readLong();
        member_status = in.readString();
        style = in.readInt();
        content = in.readString();
        real_name = in.readString();
        expert_photo_src = in.readString();
        // type is read as a String here, while style just above is an int.
        type = in.readString();
        reply_content = in.readString();
        // audios_duration sits between reply_content and title_name in the Parcel, not next to the
        // other ints.
        audios_duration = in.readInt();
        title_name = in.readString();
        department_name = in.readString();
        created_datetime = in.readLong();
        // From consulation_total onward, the block reads only ints and longs, matching the tail of
        // writeToParcel value for value.
        consulation_total = in.readInt();
        state = in.readInt();
        begin_datetime = in.readLong();
        end_datetime = in.readLong();
        reply_flag = in.readInt();
        reply_begin_datetime = in.readLong();
        reply_end_datetime = in.readLong();
        review_flag = in.readInt();
        // read_flag is the final value; a field added later has to go after it in both this
        // constructor and writeToParcel.
        read_flag = in.readInt();
    }

    /**
     * CREATOR lets Android rebuild a ProblemBean from a Parcel and allocate arrays; newArray
     * leaves every slot null.
     */
    public static final Creator<ProblemBean> CREATOR = new Creator<ProblemBean>() {
        @Override
        public ProblemBean createFromParcel(Parcel in) {
            return new ProblemBean(in);
        }

        @Override
        public ProblemBean[] newArray(int size) {
            return new ProblemBean[size];
        }
    };

    /**
     * The accessors below read and assign fields directly, with no checks or conversions.
     */
    public int getAudios_duration() {
        return audios_duration;
    }

    public long getBegin_datetime() {
        return begin_datetime;
    }

    public int getConsulation_total() {
        return consulation_total;
    }

    public String getContent() {
        return content;
    }

    public long getCreated_datetime() {
        return created_datetime;
    }

    public String getDepartment_name() {
        return department_name;
    }

    public long getEnd_datetime() {
        return end_datetime;
    }

    public long getExpert_id() {
        return expert_id;
    }

    public String getExpert_photo_src() {
        return expert_photo_src;
    }

    public long getMember_id() {
        return member_id;
    }

    public String getMember_status() {
        return member_status;
    }

    public String getOrder_id() {
        return order_id;
    }

    public int getRead_flag() {
        return read_flag;
    }

    public String getReal_name() {
        return real_name;
    }

    public long getReply_begin_datetime() {
        return reply_begin_datetime;
    }

    public String getReply_content() {
        return reply_content;
    }

    public long getReply_end_datetime() {
        return reply_end_datetime;
    }

    public int getReply_flag() {
        return reply_flag;
    }

    public int getReview_flag() {
        return review_flag;
    }

    public int getState() {
        return state;
    }

    public int getStyle() {
        return style;
    }

    public String getTitle_name() {
        return title_name;
    }

    public String getType() {
        return type;
    }

    public void setAudios_duration(int audios_duration) {
        this.audios_duration = audios_duration;
    }

    public void setBegin_datetime(long begin_datetime) {
        this.begin_datetime = begin_datetime;
    }

    public void setConsulation_total(int consulation_total) {
        this.consulation_total = consulation_total;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreated_datetime(long created_datetime) {
        this.created_datetime = created_datetime;
    }

    public void setDepartment_name(String department_name) {
        this.department_name = department_name;
    }

    public void setEnd_datetime(long end_datetime) {
        this.end_datetime = end_datetime;
    }

    public void setExpert_id(long expert_id) {
        this.expert_id = expert_id;
    }

    public void setExpert_photo_src(String expert_photo_src) {
        this.expert_photo_src = expert_photo_src;
    }

    public void setMember_id(long member_id) {
        this.member_id = member_id;
    }

    public void setMember_status(String member_status) {
        this.member_status = member_status;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setRead_flag(int read_flag) {
        this.read_flag = read_flag;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public void setReply_begin_datetime(long reply_begin_datetime) {
        this.reply_begin_datetime = reply_begin_datetime;
    }

    public void setReply_content(String reply_content) {
        this.reply_content = reply_content;
    }

    public void setReply_end_datetime(long reply_end_datetime) {
        this.reply_end_datetime = reply_end_datetime;
    }

    public void setReply_flag(int reply_flag) {
        this.reply_flag = reply_flag;
    }

    public void setReview_flag(int review_flag) {
        this.review_flag = review_flag;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public void setTitle_name(String title_name) {
        this.title_name = title_name;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Returns 0 because no field is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes in the constructor's read order; flags goes unused since nothing nested is
     * Parcelable.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(order_id);
        dest.writeLong(expert_id);
        dest.writeLong(member_id);
        dest.writeString(member_status);
        dest.writeInt(style);
        dest.writeString(content);
        dest.writeString(real_name);
        dest.writeString(expert_photo_src);
        dest.writeString(type);
        dest.writeString(reply_content);
        dest.writeInt(audios_duration);
        dest.writeString(title_name);
        dest.writeString(department_name);
        dest.writeLong(created_datetime);
        dest.writeInt(consulation_total);
        dest.writeInt(state);
        dest.writeLong(begin_datetime);
        dest.writeLong(end_datetime);
        dest.writeInt(reply_flag);
        dest.writeLong(reply_begin_datetime);
        dest.writeLong(reply_end_datetime);
        dest.writeInt(review_flag);
        // This must stay the last write, to match the read of read_flag at the end of the Parcel
        // constructor.
        dest.writeInt(read_flag);
    }
}
