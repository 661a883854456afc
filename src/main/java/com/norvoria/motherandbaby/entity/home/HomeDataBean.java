/*
 * Gathers the home screen's data into one Parcelable: a sign-in flag, baby info, the first pending
 * checkup, the featured video, journal entries and pelvic floor training plans. Nested objects
 * travel through writeParcelable and readParcelable. The two lists travel through writeTypedList
 * and their element types' CREATOR. The parcel order is baby, schedule, video, journal, sign_flag,
 * pelvic_floor_muscle, which differs from the order the fields are declared in.
 */
package com.norvoria.motherandbaby.entity.home;

import android.os.Parcel;
import android.os.Parcelable;

import com.norvoria.motherandbaby.entity.main.HomeVideo;
import com.norvoria.motherandbaby.entity.personal.BabyInfo;
import com.norvoria.motherandbaby.entity.tools.pelvictest.PelvicPlan;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述：首页数据
 */
public class HomeDataBean implements Parcelable {
    /**
     * Declared first, but written and read fifth, between journal and pelvic_floor_muscle. Moving
     * it in only one of the two methods would shift every value after it.
     */
    private int sign_flag;//签到标识(0未添加 1已添加)
    private BabyInfo baby;//宝宝信息
    private HomeSchedule schedule;//首条待办
    private HomeVideo nurture_health_video;//首页视频
    private List<HomeJournal> journal = new ArrayList<HomeJournal>();//随手记录首页列表
    private List<PelvicPlan> pelvic_floor_muscle = new ArrayList<PelvicPlan>();//盆底肌训练计划

    protected HomeDataBean(Parcel in) {
        // readParcelable needs each type's class loader to find that type's CREATOR, and it
        // returns null when null was written.
        baby = in.readParcelable(BabyInfo.class.getClassLoader());
        schedule = in.readParcelable(HomeSchedule.class.getClassLoader());
        nurture_health_video = in.readParcelable(HomeVideo.class.getClassLoader());
        journal = in.createTypedArrayList(HomeJournal.CREATOR);
        sign_flag = in.readInt();
        pelvic_floor_muscle = in.createTypedArrayList(PelvicPlan.CREATOR);
    }

    /**
     * The Parcelable mechanism uses this static CREATOR to rebuild HomeDataBean objects and arrays
     * of them.
     */
    public static final Creator<HomeDataBean> CREATOR = new Creator<HomeDataBean>() {
        @Override
        public HomeDataBean createFromParcel(Parcel in) {
            return new HomeDataBean(in);
        }

        @Override
        public HomeDataBean[] newArray(int size) {
            return new HomeDataBean[size];
        }
    };

    public BabyInfo getBaby() {
        return baby;
    }

    public List<HomeJournal> getJournal() {
        return journal;
    }

    public HomeVideo getNurture_health_video() {
        return nurture_health_video;
    }

    public List<PelvicPlan> getPelvic_floor_muscle() {
        return pelvic_floor_muscle;
    }

    public HomeSchedule getSchedule() {
        return schedule;
    }

    public int getSign_flag() {
        return sign_flag;
    }

    public void setBaby(BabyInfo baby) {
        this.baby = baby;
    }

    public void setJournal(List<HomeJournal> journal) {
        this.journal = journal;
    }

    public void setNurture_health_video(HomeVideo nurture_health_video) {
        this.nurture_health_video = nurture_health_video;
    }

    public void setPelvic_floor_muscle(List<PelvicPlan> pelvic_floor_muscle) {
        this.pelvic_floor_muscle = pelvic_floor_muscle;
    }

    public void setSchedule(HomeSchedule schedule) {
        this.schedule = schedule;
    }

    public void setSign_flag(int sign_flag) {
        this.sign_flag = sign_flag;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records the class name before the contents, so a null object or a
        // subclass comes back as it went in. The flags are passed on unchanged.
        dest.writeParcelable(baby, flags);
        dest.writeParcelable(schedule, flags);
        dest.writeParcelable(nurture_health_video, flags);
        dest.writeTypedList(journal);
        dest.writeInt(sign_flag);
        dest.writeTypedList(pelvic_floor_muscle);
    }
}
