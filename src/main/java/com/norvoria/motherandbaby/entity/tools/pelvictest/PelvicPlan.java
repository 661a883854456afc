/*
 * Describes one training plan: ids, names, media sources, text summaries, level and strength,
 * duration and cycle, points, practice counters, several int flags, an award mode, a datetime and
 * a list of attending users. It moves between Android components as a Parcelable, where
 * writeToParcel writes twenty-five values in a fixed order and the protected constructor reads
 * them back in exactly that order through CREATOR. The attendance_members list is nested with
 * writeTypedList and rebuilt with PelvicUser.CREATOR, so PelvicUser's parcel layout becomes part
 * of this one. Changing the order on one side only shifts every value after the change.
 */
package com.norvoria.motherandbaby.entity.tools.pelvictest;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class PelvicPlan implements Parcelable {

    /**
     * solution_id identifies this plan; recommend_solution_id is a separate id carried beside it
     * and is never compared with it in this class.
     */
    private long solution_id;
    private long recommend_solution_id;
    private String solution_name;
    private String project_name;
    private String images_src;
    private String introduction;
    private String difficulty_summary;
    private String video_src;
    /**
     * No unit is given for duration here; it is a plain int copied through the parcel, unlike
     * cycle, whose unit is documented below.
     */
    private int duration;
    /**
     * 训练总周期,时间单位为天
     **/
    private int cycle;
    private int points;
    /**
     * 锻炼的水平 1-4
     */
    private int level;
    /**
     * 锻炼的力度 1-5
     */
    private int strength;
    private String summary;
    /**
     * The week, today and accumulative practice counters are independent ints; nothing here keeps
     * one at or below another.
     */
    private int week_practice_total;
    private int today_practice_total;
    private int accumulative_total;//累积训练次数
    /**
     * agreement_flag, main_solution_flag and attendance_flag are ints whose values this class
     * never checks.
     */
    private int agreement_flag;
    /**
     * 是否选定此方案 0:否1:是
     * */
    private int selected_flag;
    private int main_solution_flag;
    private int attendance_total;
    private int attendance_flag;
    private int awards_mode;
    /**
     * Stored as a long and sent with writeLong; this class fixes no unit for it.
     */
    private long datetime;
    /**
     * Starts as an empty list so getAttendance_members is non-null on a new plan; unparcelling
     * replaces it with the list rebuilt from the Parcel.
     */
    private List<PelvicUser> attendance_members = new ArrayList<>();

    public int getAccumulative_total() {
        return accumulative_total;
    }

    public int getAgreement_flag() {
        return agreement_flag;
    }

    public int getAttendance_flag() {
        return attendance_flag;
    }

    public List<PelvicUser> getAttendance_members() {
        return attendance_members;
    }

    public int getAttendance_total() {
        return attendance_total;
    }

    public int getAwards_mode() {
        return awards_mode;
    }

    public int getCycle() {
        return cycle;
    }

    public long getDatetime() {
        return datetime;
    }

    public String getDifficulty_summary() {
        return difficulty_summary;
    }

    public int getDuration() {
        return duration;
    }

    public String getImages_src() {
        return images_src;
    }

    public String getIntroduction() {
        return introduction;
    }

    public int getLevel() {
        return level;
    }

    public int getMain_solution_flag() {
        return main_solution_flag;
    }

    public int getPoints() {
        return points;
    }

    public String getProject_name() {
        return project_name;
    }

    public long getRecommend_solution_id() {
        return recommend_solution_id;
    }

    public int getSelected_flag() {
        return selected_flag;
    }

    public long getSolution_id() {
        return solution_id;
    }

    public String getSolution_name() {
        return solution_name;
    }

    public int getStrength() {
        return strength;
    }

    public String getSummary() {
        return summary;
    }

    public int getToday_practice_total() {
        return today_practice_total;
    }

    public String getVideo_src() {
        return video_src;
    }

    public int getWeek_practice_total() {
        return week_practice_total;
    }

    public void setAccumulative_total(int accumulative_total) {
        this.accumulative_total = accumulative_total;
    }

    public void setAgreement_flag(int agreement_flag) {
        this.agreement_flag = agreement_flag;
    }

    public void setAttendance_flag(int attendance_flag) {
        this.attendance_flag = attendance_flag;
    }

    public void setAttendance_members(List<PelvicUser> attendance_members) {
        this.attendance_members = attendance_members;
    }

    public void setAttendance_total(int attendance_total) {
        this.attendance_total = attendance_total;
    }

    public void setAwards_mode(int awards_mode) {
        this.awards_mode = awards_mode;
    }

    public void setCycle(int cycle) {
        this.cycle = cycle;
    }

    public void setDatetime(long datetime) {
        this.datetime = datetime;
    }

    public void setDifficulty_summary(String difficulty_summary) {
        this.difficulty_summary = difficulty_summary;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setImages_src(String images_src) {
        this.images_src = images_src;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setMain_solution_flag(int main_solution_flag) {
        this.main_solution_flag = main_solution_flag;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    public void setProject_name(String project_name) {
        this.project_name = project_name;
    }

    public void setRecommend_solution_id(long recommend_solution_id) {
        this.recommend_solution_id = recommend_solution_id;
    }

    public void setSelected_flag(int selected_flag) {
        this.selected_flag = selected_flag;
    }

    public void setSolution_id(long solution_id) {
        this.solution_id = solution_id;
    }

    public void setSolution_name(String solution_name) {
        this.solution_name = solution_name;
    }

    public void setStrength(int strength) {
        this.strength = strength;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setToday_practice_total(int today_practice_total) {
        this.today_practice_total = today_practice_total;
    }

    public void setVideo_src(String video_src) {
        this.video_src = video_src;
    }

    public void setWeek_practice_total(int week_practice_total) {
        this.week_practice_total = week_practice_total;
    }

    /**
     * Android calls this to rebuild plans from a Parcel and to allocate arrays of them;
     * createFromParcel passes the Parcel to the protected constructor.
     */
    public static final Creator<PelvicPlan> CREATOR = new Creator<PelvicPlan>() {
        @Override
        public PelvicPlan createFromParcel(Parcel source) {
            return new PelvicPlan(source);
        }

        @Override
        public PelvicPlan[] newArray(int size) {
            return new PelvicPlan[size];
        }
    };

    /**
     * Reads in writeToParcel's order, which differs from declaration order: level and strength
     * come right after images_src, and attendance_flag follows the member list.
     */
    protected PelvicPlan(Parcel source) {
        solution_id = source.readLong();
        recommend_solution_id = source.readLong();
        solution_name = source.readString();
        project_name = source.readString();
        images_src = source.readString();
        // level and strength are read without range checks, so any value that was written, even
        // one outside the documented ranges, comes back unchanged.
        level = source.readInt();
        strength = source.readInt();
        summary = source.readString();
        introduction = source.readString();
        difficulty_summary = source.readString();
        video_src = source.readString();
        duration = source.readInt();
        cycle = source.readInt();
        points = source.readInt();
        week_practice_total = source.readInt();
        today_practice_total = source.readInt();
        // The three practice counters are read in the order week, today, accumulative; swapping
        // two would exchange their values without any error.
        accumulative_total = source.readInt();
        agreement_flag = source.readInt();
        selected_flag = source.readInt();
        main_solution_flag = source.readInt();
        attendance_total = source.readInt();
        awards_mode = source.readInt();
        // Reads the member count and then each PelvicUser through its CREATOR; on both sides this
        // sits between awards_mode and attendance_flag.
        attendance_members = source.createTypedArrayList(PelvicUser.CREATOR);
        attendance_flag = source.readInt();
        // datetime is the last value read, after attendance_flag, matching the final writeLong.
        datetime = source.readLong();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes seven strings, fourteen ints, three longs and one typed list; flags is not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(solution_id);
        dest.writeLong(recommend_solution_id);
        dest.writeString(solution_name);
        dest.writeString(project_name);
        dest.writeString(images_src);
        dest.writeInt(level);
        dest.writeInt(strength);
        dest.writeString(summary);
        dest.writeString(introduction);
        dest.writeString(difficulty_summary);
        dest.writeString(video_src);
        dest.writeInt(duration);
        dest.writeInt(cycle);
        dest.writeInt(points);
        dest.writeInt(week_practice_total);
        dest.writeInt(today_practice_total);
        dest.writeInt(accumulative_total);
        dest.writeInt(agreement_flag);
        dest.writeInt(selected_flag);
        dest.writeInt(main_solution_flag);
        dest.writeInt(attendance_total);
        dest.writeInt(awards_mode);
        // Writes the list size followed by each PelvicUser's own writeToParcel output; this must
        // stay at this position to match createTypedArrayList in the constructor.
        dest.writeTypedList(attendance_members);
        dest.writeInt(attendance_flag);
        dest.writeLong(datetime);
    }

}
