/*
 * Groups five lists of LessonsBean and carries them across a Parcel. writeToParcel emits the lists
 * in a fixed order and the Parcel constructor reads them back in that order, each element rebuilt
 * through LessonsBean.CREATOR, so a list added here must be written and read at matching
 * positions.
 */
package com.norvoria.motherandbaby.entity.tools.lessons;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class LessonMainBean implements Parcelable {

    /**
     * All five lists start empty under the public constructor, and the getters hand back the live
     * lists, so a caller adding to one changes this bean.
     */
    private ArrayList<LessonsBean> recommendation = new ArrayList<>();//推荐
    private ArrayList<LessonsBean> interesting = new ArrayList<>();//有趣
    private ArrayList<LessonsBean> like = new ArrayList<>();
    private ArrayList<LessonsBean> teacher = new ArrayList<>();//老师精讲
    private ArrayList<LessonsBean> hot = new ArrayList<>();

    public LessonMainBean() {
    }

    public ArrayList<LessonsBean> getHot() {
        return hot;
    }

    public ArrayList<LessonsBean> getInteresting() {
        return interesting;
    }

    public ArrayList<LessonsBean> getLike() {
        return like;
    }

    public ArrayList<LessonsBean> getRecommendation() {
        return recommendation;
    }

    public ArrayList<LessonsBean> getTeacher() {
        return teacher;
    }

    public void setHot(ArrayList<LessonsBean> hot) {
        this.hot = hot;
    }

    public void setInteresting(ArrayList<LessonsBean> interesting) {
        this.interesting = interesting;
    }

    public void setLike(ArrayList<LessonsBean> like) {
        this.like = like;
    }

    public void setRecommendation(ArrayList<LessonsBean> recommendation) {
        this.recommendation = recommendation;
    }

    public void setTeacher(ArrayList<LessonsBean> teacher) {
        this.teacher = teacher;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order is recommendation, interesting, like, teacher, hot; swapping two writes without
        // swapping the reads would silently put beans in the wrong list, since all five share one
        // element type.
        dest.writeTypedList(this.recommendation);
        dest.writeTypedList(this.interesting);
        dest.writeTypedList(this.like);
        dest.writeTypedList(this.teacher);
        dest.writeTypedList(this.hot);
    }

    protected LessonMainBean(Parcel in) {
        // Each call returns a new list, or null where a null list was written, replacing the empty
        // default.
        this.recommendation = in.createTypedArrayList(LessonsBean.CREATOR);
        this.interesting = in.createTypedArrayList(LessonsBean.CREATOR);
        this.like = in.createTypedArrayList(LessonsBean.CREATOR);
        this.teacher = in.createTypedArrayList(LessonsBean.CREATOR);
        this.hot = in.createTypedArrayList(LessonsBean.CREATOR);
    }

    public static final Parcelable.Creator<LessonMainBean> CREATOR = new Parcelable.Creator<LessonMainBean>() {
        @Override
        public LessonMainBean createFromParcel(Parcel source) {
            return new LessonMainBean(source);
        }

        @Override
        public LessonMainBean[] newArray(int size) {
            return new LessonMainBean[size];
        }
    };
}
