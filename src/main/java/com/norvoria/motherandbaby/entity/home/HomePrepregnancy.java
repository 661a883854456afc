/*
 * Holds the home page's pre-pregnancy panel and passes it between components as a Parcelable. Its
 * fields are a membership status code, content, a display flag, a title, a today flag and a
 * reminder time. The Parcel constructor and writeToParcel share one field order, ending with
 * reminder_date. The fields are set only through the Parcel constructor and the setters.
 */
package com.norvoria.motherandbaby.entity.home;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 功能描述：首页备孕信息
 */
public class HomePrepregnancy implements Parcelable {
    /**
     * The status is a string code, so compare it as a string and not as a number: "01" parsed to
     * an int would lose its leading zero.
     */
    private String member_status; //会员状态(01:非会员  02:备孕推广 07: 待生育  03:孕期 04:产后 05:母婴 06:补充积分)
    private String content;//备孕内容 例如：叶酸
    private int flag;//显示内容类型(1：基本资料 2:备孕首页推送消息提醒开关)
    private String title;//标题
    private int today_flag;//今日提示

    protected HomePrepregnancy(Parcel in) {
        member_status = in.readString();
        content = in.readString();
        flag = in.readInt();
        title = in.readString();
        today_flag = in.readInt();
        // reminder_date is declared further down, after the setters, yet it is the sixth and last
        // value both read here and written in writeToParcel.
        reminder_date = in.readLong();
    }

    /**
     * Static CREATOR used to rebuild instances, and arrays of them, from a parcel.
     */
    public static final Creator<HomePrepregnancy> CREATOR = new Creator<HomePrepregnancy>() {
        @Override
        public HomePrepregnancy createFromParcel(Parcel in) {
            return new HomePrepregnancy(in);
        }

        @Override
        public HomePrepregnancy[] newArray(int size) {
            return new HomePrepregnancy[size];
        }
    };

    public String getContent() {
        return content;
    }

    public int getFlag() {
        return flag;
    }

    public String getMember_status() {
        return member_status;
    }

    public long getReminder_date() {
        return reminder_date;
    }

    public String getTitle() {
        return title;
    }

    public int getToday_flag() {
        return today_flag;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public void setMember_status(String member_status) {
        this.member_status = member_status;
    }

    public void setReminder_date(long reminder_date) {
        this.reminder_date = reminder_date;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setToday_flag(int today_flag) {
        this.today_flag = today_flag;
    }

    /**
     * Sits after the setters in the source. Where it sits in the class has no effect on the parcel
     * order, which puts it last.
     */
    private long reminder_date;//推送时间

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(member_status);
        dest.writeString(content);
        dest.writeInt(flag);
        dest.writeString(title);
        dest.writeInt(today_flag);
        dest.writeLong(reminder_date);
    }
}
