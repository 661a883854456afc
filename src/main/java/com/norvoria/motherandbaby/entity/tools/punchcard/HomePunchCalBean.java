/*
 * Holds one calendar entry for the punch-card home view: a timestamp, a solution id and name, and
 * an attendance flag, with equality decided by the timestamp alone.
 */
package com.norvoria.motherandbaby.entity.tools.punchcard;

import androidx.annotation.Nullable;

public class HomePunchCalBean {
    private long datetime;
    private long solution_id;
    private int attendance_flag;
    private String solution_name;

    // 按日期判断是否相等
    @Override
    public boolean equals(@Nullable Object obj) {
        // Only datetime is compared, so two entries at the same moment with different solutions
        // count as equal. For example, datetime 100 with solution_id 1 matches datetime 100 with
        // solution_id 2, and List.contains or indexOf will treat them as the same entry. A null or
        // non-bean argument falls through to false.
        if (obj instanceof HomePunchCalBean) {
            HomePunchCalBean testBean = (HomePunchCalBean) obj;
            return this.datetime == testBean.getDatetime();
        }
        return false;
    }

    public int getAttendance_flag() {
        return attendance_flag;
    }

    public long getDatetime() {
        return datetime;
    }

    public long getSolution_id() {
        return solution_id;
    }

    public String getSolution_name() {
        return solution_name;
    }

    public void setAttendance_flag(int attendance_flag) {
        this.attendance_flag = attendance_flag;
    }

    public void setDatetime(long datetime) {
        this.datetime = datetime;
    }

    public void setSolution_id(long solution_id) {
        this.solution_id = solution_id;
    }

    public void setSolution_name(String solution_name) {
        this.solution_name = solution_name;
    }
}
