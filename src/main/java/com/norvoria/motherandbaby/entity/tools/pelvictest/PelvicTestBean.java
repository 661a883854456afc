/*
 * Holds one pelvic test result and moves it between Android components as a Parcelable. The result
 * is made of a report id, creation time, BMI, score, nickname, avatar address, three counters, a
 * PelvicPlan solution and a list of ReportsBean entries. Its only constructor reads a Parcel, and
 * CREATOR is how the framework rebuilds an instance. writeToParcel and that constructor handle the
 * same eleven values in the same sequence, so a field added to one must be added to the other at
 * the same position.
 */
package com.norvoria.motherandbaby.entity.tools.pelvictest;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class PelvicTestBean implements Parcelable {

    /**
     * report_id : 1  --报告id
     * created_datetime: 1522890975--评测生成时间
     * bmi: 23.1
     * nickname: 昵称
     * avatar_src: 头像地址
     * test_total: 11--评测总人次
     * days: 33--评测总天数
     * fraction: 97  评测分数
     * availability_times: 1  -- 剩余测试次数
     * solution : {} --方案
     * reports : [{}]
     */

    protected PelvicTestBean(Parcel in) {
        // Reads in exactly the order writeToParcel writes: a long, two strings, a long, two
        // floats, three ints, then the nested plan and the list. A Parcel carries no field names,
        // so a swapped pair would silently load wrong values instead of failing.
        report_id = in.readLong();
        nickname = in.readString();
        avatar_src = in.readString();
        created_datetime = in.readLong();
        bmi = in.readFloat();
        fraction = in.readFloat();
        test_total = in.readInt();
        availability_times = in.readInt();
        days = in.readInt();
        // Passes the PelvicPlan class loader so the class name stored by writeParcelable can be
        // resolved. A solution written as null comes back as null.
        solution = in.readParcelable(PelvicPlan.class.getClassLoader());
        // Replaces the list from the field initializer with a new ArrayList built by
        // ReportsBean.CREATOR, or with null if a null list was written.
        reports = in.createTypedArrayList(ReportsBean.CREATOR);
    }

    /**
     * Framework entry point for restoring beans; createFromParcel delegates to the Parcel
     * constructor, and newArray sizes arrays for bulk reads.
     */
    public static final Creator<PelvicTestBean> CREATOR = new Creator<PelvicTestBean>() {
        @Override
        public PelvicTestBean createFromParcel(Parcel source) {
            return new PelvicTestBean(source) ;
        }

        @Override
        public PelvicTestBean[] newArray(int size) {
            return new PelvicTestBean[size];
        }
    };

    private long report_id;
    private long created_datetime;
    private float bmi;
    private String nickname;
    private String avatar_src;
    private int test_total;
    private int days;
    private int availability_times;
    private float fraction;
    private PelvicPlan solution;
    /**
     * The initializer runs before the Parcel constructor body, which then overwrites it, so the
     * list seen later is the one read from the parcel.
     */
    private List<ReportsBean> reports = new ArrayList<>();

    public int getAvailability_times() {
        return availability_times;
    }

    public String getAvatar_src() {
        return avatar_src;
    }

    public float getBmi() {
        return bmi;
    }

    public long getCreated_datetime() {
        return created_datetime;
    }

    public int getDays() {
        return days;
    }

    public float getFraction() {
        return fraction;
    }

    public String getNickname() {
        return nickname;
    }

    public long getReport_id() {
        return report_id;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller's changes show up in this bean and
     * in what writeToParcel later writes.
     */
    public List<ReportsBean> getReports() {
        return reports;
    }

    public PelvicPlan getSolution() {
        return solution;
    }

    public int getTest_total() {
        return test_total;
    }

    public void setAvailability_times(int availability_times) {
        this.availability_times = availability_times;
    }

    public void setAvatar_src(String avatar_src) {
        this.avatar_src = avatar_src;
    }

    public void setBmi(float bmi) {
        this.bmi = bmi;
    }

    public void setCreated_datetime(long created_datetime) {
        this.created_datetime = created_datetime;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public void setFraction(float fraction) {
        this.fraction = fraction;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setReport_id(long report_id) {
        this.report_id = report_id;
    }

    public void setReports(List<ReportsBean> reports) {
        this.reports = reports;
    }

    public void setSolution(PelvicPlan solution) {
        this.solution = solution;
    }

    public void setTest_total(int test_total) {
        this.test_total = test_total;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.report_id);
        dest.writeString(this.nickname);
        dest.writeString(this.avatar_src);
        dest.writeLong(this.created_datetime);
        dest.writeFloat(this.bmi);
        dest.writeFloat(this.fraction);
        dest.writeInt(this.test_total);
        dest.writeInt(this.availability_times);
        dest.writeInt(this.days);
        // Forwards the same flags so the nested plan is written under the same conditions as this
        // bean.
        dest.writeParcelable(this.solution,flags);
        // Must stay last and paired with createTypedArrayList. writeTypedList records the element
        // count, or a null marker, and then each element.
        dest.writeTypedList(this.reports);
    }
}
