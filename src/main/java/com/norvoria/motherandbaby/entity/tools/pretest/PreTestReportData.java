/*
 * Groups a test report as one Parcelable unit: its id, a summary, a remark and the list of
 * PreTestReport answers. The Parcel constructor is its only constructor and reads a long, two
 * strings, then the typed list. That is the same order writeToParcel produces, and the nested
 * reports are rebuilt with PreTestReport.CREATOR.
 */
package com.norvoria.motherandbaby.entity.tools.pretest;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * function:产检报告数据
 */
public class PreTestReportData implements Parcelable {

    /**
     * report_id : 1  --报告id
     * executive_summary: "评测报告简介" --
     * remark:"备注",
     * reports:[{}]  --答案
     */

    private long report_id;
    private String executive_summary;
    private String remark;
    /**
     * The constructor replaces this empty-list initializer, so after restoring the list may be
     * null if a null list was written.
     */
    private List<PreTestReport> reports = new ArrayList<>();

    protected PreTestReportData(Parcel in) {
        report_id = in.readLong();
        executive_summary = in.readString();
        remark = in.readString();
        reports = in.createTypedArrayList(PreTestReport.CREATOR);
    }

    public static final Creator<PreTestReportData> CREATOR = new Creator<PreTestReportData>() {
        @Override
        public PreTestReportData createFromParcel(Parcel in) {
            return new PreTestReportData(in);
        }

        @Override
        public PreTestReportData[] newArray(int size) {
            return new PreTestReportData[size];
        }
    };

    public String getExecutive_summary() {
        return executive_summary;
    }

    public String getRemark() {
        return remark;
    }

    public long getReport_id() {
        return report_id;
    }

    /**
     * Returns the stored list itself; callers that change it change the report.
     */
    public List<PreTestReport> getReports() {
        return reports;
    }

    public void setExecutive_summary(String executive_summary) {
        this.executive_summary = executive_summary;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setReport_id(long report_id) {
        this.report_id = report_id;
    }

    public void setReports(List<PreTestReport> reports) {
        this.reports = reports;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.report_id);
        dest.writeString(this.executive_summary);
        dest.writeString(this.remark);
        // writeTypedList stores the count, or a null marker, then each report, and
        // createTypedArrayList reads them back in the same way.
        dest.writeTypedList(this.reports);
    }
}
