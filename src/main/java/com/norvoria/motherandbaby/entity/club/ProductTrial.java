/*
 * Holds one product trial activity and moves it through an Android Parcel: its ids, text, price
 * string, timestamps, counters, int flags and image list. The parcel order differs from the field
 * declaration order, so writeToParcel and the Parcel constructor are the pair to keep in step when
 * a field is added or moved. Getters and setters pass each field through with no checks or
 * conversion.
 */
package com.norvoria.motherandbaby.entity.club;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * 产品试用
 */
public class ProductTrial implements Parcelable {

    /**
     * 试用活动id
     */
    private long activity_id;
    /**
     * 试用活动标题
     */
    private String activity_name;
    /**
     * 活动详情
     */
    private String detail;
    /**
     * 活动图片
     */
    private List<String> images_list = new ArrayList<>();
    /**
     * 市场定价
     */
    private String market_price;
    /**
     * 报告的id
     */
    private long report_id;
    /**
     * 试用规则
     */
    private String trial_rule;
    /**
     * 结束时间
     */
    private long end_datetime;
    /**
     * 开始时间
     */
    private long start_datetime;
    /**
     * 报告结束时间
     */
    private long report_end_datetime;
    /**
     * 配额
     */
    private int trial_quota;
    /**
     * 抽样方式
     */
    private int lottery_flag;
    /**
     * 提交的试用报告的数量
     */
    private int report_count;
    /**
     * 状态
     */
    private int activity_state;
    /**
     * 试用类型
     */
    private int activity_type;
    /**
     * 是否参与
     */
    private int participation_flag;
    /**
     * 参与人数
     */
    private int participate_count;

    /**
     * Reads every field in the order writeToParcel writes them. Swapping two int reads would
     * silently exchange values such as activity_type and activity_state, and reading a long where
     * an int was written would misread every value after it.
     */
    protected ProductTrial(Parcel in) {
        activity_id = in.readLong();
        activity_name = in.readString();
        activity_type = in.readInt();
        activity_state = in.readInt();
        trial_quota = in.readInt();
        market_price = in.readString();
        trial_rule = in.readString();
        detail = in.readString();
        participation_flag = in.readInt();
        lottery_flag = in.readInt();
        report_id = in.readLong();
        report_end_datetime = in.readLong();
        start_datetime = in.readLong();
        end_datetime = in.readLong();
        report_count = in.readInt();
        // createStringArrayList replaces the empty list from the field initializer, so a list
        // written as null comes back as null rather than empty.
        images_list = in.createStringArrayList();
        participate_count = in.readInt();
    }

    /**
     * Android finds this field by name to unparcel the class; newArray only allocates an array of
     * the given size filled with nulls.
     */
    public static final Creator<ProductTrial> CREATOR = new Creator<ProductTrial>() {
        @Override
        public ProductTrial createFromParcel(Parcel in) {
            return new ProductTrial(in);
        }

        @Override
        public ProductTrial[] newArray(int size) {
            return new ProductTrial[size];
        }
    };

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order: id, name, type, state, quota, three strings, two flags, four longs, report
        // count, image list, participant count. The constructor must mirror this sequence.
        dest.writeLong(activity_id);
        dest.writeString(activity_name);
        dest.writeInt(activity_type);
        dest.writeInt(activity_state);
        dest.writeInt(trial_quota);
        // market_price stays a string here, so no number parsing happens on either side of the
        // parcel.
        dest.writeString(market_price);
        dest.writeString(trial_rule);
        dest.writeString(detail);
        dest.writeInt(participation_flag);
        dest.writeInt(lottery_flag);
        dest.writeLong(report_id);
        dest.writeLong(report_end_datetime);
        dest.writeLong(start_datetime);
        dest.writeLong(end_datetime);
        dest.writeInt(report_count);
        dest.writeStringList(images_list);
        // participate_count is written after the list, so its read must stay after
        // createStringArrayList in the constructor.
        dest.writeInt(participate_count);
    }

    public long getActivity_id() {
        return activity_id;
    }

    public String getActivity_name() {
        return activity_name;
    }

    public int getActivity_state() {
        return activity_state;
    }

    public int getActivity_type() {
        return activity_type;
    }

    public String getDetail() {
        return detail;
    }

    public long getEnd_datetime() {
        return end_datetime;
    }

    /**
     * Returns the field's own list, so changes the caller makes are seen by this object and by a
     * later writeToParcel.
     */
    public List<String> getImages_list() {
        return images_list;
    }

    public int getLottery_flag() {
        return lottery_flag;
    }

    public String getMarket_price() {
        return market_price;
    }

    public int getParticipate_count() {
        return participate_count;
    }

    public int getParticipation_flag() {
        return participation_flag;
    }

    public int getReport_count() {
        return report_count;
    }

    public long getReport_end_datetime() { return report_end_datetime; }

    public long getReport_id() {
        return report_id;
    }

    public long getStart_datetime() {
        return start_datetime;
    }

    public int getTrial_quota() {
        return trial_quota;
    }

    public String getTrial_rule() {
        return trial_rule;
    }

    public void setActivity_id(long activity_id) {
        this.activity_id = activity_id;
    }

    public void setActivity_name(String activity_name) {
        this.activity_name = activity_name;
    }

    public void setActivity_state(int activity_state) {
        this.activity_state = activity_state;
    }

    public void setActivity_type(int activity_type) {
        this.activity_type = activity_type;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setEnd_datetime(long end_datetime) {
        this.end_datetime = end_datetime;
    }

    /**
     * Stores the given reference without copying; passing null replaces the default empty list.
     */
    public void setImages_list(List<String> images_list) {
        this.images_list = images_list;
    }

    public void setLottery_flag(int lottery_flag) {
        this.lottery_flag = lottery_flag;
    }

    public void setMarket_price(String market_price) {
        this.market_price = market_price;
    }

    public void setParticipate_count(int participate_count) {
        this.participate_count = participate_count;
    }

    public void setParticipation_flag(int participation_flag) {
        this.participation_flag = participation_flag;
    }

    public void setReport_count(int report_count) {
        this.report_count = report_count;
    }

    public void setReport_end_datetime(long report_end_datetime) {
        this.report_end_datetime = report_end_datetime;
    }

    public void setReport_id(long report_id) {
        this.report_id = report_id;
    }

    public void setStart_datetime(long start_datetime) {
        this.start_datetime = start_datetime;
    }

    public void setTrial_quota(int trial_quota) {
        this.trial_quota = trial_quota;
    }

    public void setTrial_rule(String trial_rule) {
        this.trial_rule = trial_rule;
    }
}
