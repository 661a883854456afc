/*
 * Holds the progress record of one order: several long datetime fields, int state, refund, reply
 * and style codes, expert and member ids, and display strings. It is a Parcelable whose protected
 * constructor and writeToParcel must walk the same 21 fields in the same order and with the same
 * types. The accessor pairs only read and assign fields.
 */
package com.norvoria.motherandbaby.entity.consulta;

import android.os.Parcel;
import android.os.Parcelable;

public class OrderProgressBean implements Parcelable {

    /**
     * Fields are listed alphabetically, but that listing has no effect on the Parcel layout, which
     * the constructor and writeToParcel alone define.
     */
    private long begin_datetime;
    private String content;
    private long created_datetime;
    private String department_name;
    private long end_datetime;
    private long expert_id;
    private String expert_photo_src;
    private String images_src;
    private long member_id;
    private String order_id;
    private String platform_refund_no;
    private String real_name;
    private int refund_state;
    private long reply_begin_datetime;
    private long reply_end_datetime;
    private int reply_flag;
    private long solved_datetime;
    private int state;
    private int style;
    private String title_name;

    /**
     * Declared apart from the rest, yet in the Parcel it sits between platform_refund_no and
     * solved_datetime.
     */
    private long closed_datetime;

    /**
     * Each read must match the corresponding write in type as well as position. If state were read
     * with readLong, it would take eight bytes instead of four, swallowing half of begin_datetime,
     * and every later field would then be misaligned.
     */
    protected OrderProgressBean(Parcel in) {
        state = in.readInt();
        begin_datetime = in.readLong();
        end_datetime = in.readLong();
        reply_flag = in.readInt();
        reply_begin_datetime = in.readLong();
        reply_end_datetime = in.readLong();
        refund_state = in.readInt();
        // readString returns null when null was written, so each String field can come back null
        // and callers of its getter need to allow for that.
        platform_refund_no = in.readString();
        closed_datetime = in.readLong();
        solved_datetime = in.readLong();
        content = in.readString();
        images_src = in.readString();
        // order_id is a String, between the two ids that are longs; keeping these three in place
        // matters because their types differ.
        order_id = in.readString();
        expert_id = in.readLong();
        member_id = in.readLong();
        style = in.readInt();
        real_name = in.readString();
        expert_photo_src = in.readString();
        title_name = in.readString();
        department_name = in.readString();
        created_datetime = in.readLong();
    }

    /**
     * The static CREATOR is required by Android to rebuild instances; newArray only allocates,
     * leaving every slot null.
     */
    public static final Creator<OrderProgressBean> CREATOR = new Creator<OrderProgressBean>() {
        @Override
        public OrderProgressBean createFromParcel(Parcel in) {
            return new OrderProgressBean(in);
        }

        @Override
        public OrderProgressBean[] newArray(int size) {
            return new OrderProgressBean[size];
        }
    };

    /**
     * Getters here and the setters further down read and assign fields directly, with no
     * validation or defaults, so any value, including a negative or null one, is stored and
     * returned as given.
     */
    public long getBegin_datetime() {
        return begin_datetime;
    }

    public long getClosed_datetime() {
        return closed_datetime;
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

    public String getImages_src() {
        return images_src;
    }

    public long getMember_id() {
        return member_id;
    }

    public String getOrder_id() {
        return order_id;
    }

    public String getPlatform_refund_no() {
        return platform_refund_no;
    }

    public String getReal_name() {
        return real_name;
    }

    public int getRefund_state() {
        return refund_state;
    }

    public long getReply_begin_datetime() {
        return reply_begin_datetime;
    }

    public long getReply_end_datetime() {
        return reply_end_datetime;
    }

    public int getReply_flag() {
        return reply_flag;
    }

    public long getSolved_datetime() {
        return solved_datetime;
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

    public void setBegin_datetime(long begin_datetime) {
        this.begin_datetime = begin_datetime;
    }

    public void setClosed_datetime(long closed_datetime) {
        this.closed_datetime = closed_datetime;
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

    public void setImages_src(String images_src) {
        this.images_src = images_src;
    }

    public void setMember_id(long member_id) {
        this.member_id = member_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setPlatform_refund_no(String platform_refund_no) {
        this.platform_refund_no = platform_refund_no;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public void setRefund_state(int refund_state) {
        this.refund_state = refund_state;
    }

    public void setReply_begin_datetime(long reply_begin_datetime) {
        this.reply_begin_datetime = reply_begin_datetime;
    }

    public void setReply_end_datetime(long reply_end_datetime) {
        this.reply_end_datetime = reply_end_datetime;
    }

    public void setReply_flag(int reply_flag) {
        this.reply_flag = reply_flag;
    }

    public void setSolved_datetime(long solved_datetime) {
        this.solved_datetime = solved_datetime;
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

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the 21 fields in exactly the order the Parcel constructor reads them. To add a field,
     * put its write and its read at the same position in both methods.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // state goes first here and is read first in the constructor; the longs, ints and Strings
        // that follow stay in lockstep with the reads.
        dest.writeInt(state);
        dest.writeLong(begin_datetime);
        dest.writeLong(end_datetime);
        dest.writeInt(reply_flag);
        dest.writeLong(reply_begin_datetime);
        dest.writeLong(reply_end_datetime);
        dest.writeInt(refund_state);
        // writeString accepts null, so an order without a refund number still parcels and reads
        // back as null.
        dest.writeString(platform_refund_no);
        dest.writeLong(closed_datetime);
        dest.writeLong(solved_datetime);
        dest.writeString(content);
        dest.writeString(images_src);
        dest.writeString(order_id);
        dest.writeLong(expert_id);
        dest.writeLong(member_id);
        dest.writeInt(style);
        dest.writeString(real_name);
        dest.writeString(expert_photo_src);
        dest.writeString(title_name);
        dest.writeString(department_name);
        // created_datetime is the last value written, matching the last read; anything appended to
        // the Parcel by a caller starts immediately after it.
        dest.writeLong(created_datetime);
    }
}
