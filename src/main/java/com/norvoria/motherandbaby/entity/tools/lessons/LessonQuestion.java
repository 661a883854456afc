/*
 * Holds one question, its ids, title, answer id and list of QuestionOption entries, and carries
 * them across a Parcel. The writer and the Parcel constructor use the same order, chapter_id,
 * question_id, title, answer_id, then the option list, which is rebuilt through
 * QuestionOption.CREATOR.
 */
package com.norvoria.motherandbaby.entity.tools.lessons;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * 题详情
 */

public class LessonQuestion implements Parcelable {

    private long chapter_id;
    private long question_id;
    private String title;
    private long answer_id;
    /**
     * Empty by default, but the Parcel constructor overwrites it, and it becomes null if a null
     * list was written.
     */
    private List<QuestionOption> question_option = new ArrayList<>();

    /**
     * The only declared constructor, so no no-argument constructor exists; outside this package
     * and subclasses, instances come from CREATOR, as LessonQuestionService does through
     * readParcelable.
     */
    protected LessonQuestion(Parcel in) {
        this.chapter_id = in.readLong();
        this.question_id = in.readLong();
        this.title = in.readString();
        this.answer_id = in.readLong();
        this.question_option = in.createTypedArrayList(QuestionOption.CREATOR);
    }

    public long getAnswer_id() {
        return answer_id;
    }

    public long getChapter_id() {
        return chapter_id;
    }

    public long getQuestion_id() {
        return question_id;
    }

    public List<QuestionOption> getQuestion_option() {
        return question_option;
    }

    public String getTitle() {
        return title;
    }

    public void setAnswer_id(long answer_id) {
        this.answer_id = answer_id;
    }

    public void setChapter_id(long chapter_id) {
        this.chapter_id = chapter_id;
    }

    public void setQuestion_id(long question_id) {
        this.question_id = question_id;
    }

    public void setQuestion_option(List<QuestionOption> question_option) {
        this.question_option = question_option;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.chapter_id);
        dest.writeLong(this.question_id);
        dest.writeString(this.title);
        // answer_id is a long, so it is written with writeLong to match readLong; changing its
        // type means changing both sides.
        dest.writeLong(this.answer_id);
        dest.writeTypedList(this.question_option);
    }


    public static final Parcelable.Creator<LessonQuestion> CREATOR = new Parcelable.Creator<LessonQuestion>() {
        @Override
        public LessonQuestion createFromParcel(Parcel source) {
            return new LessonQuestion(source);
        }

        @Override
        public LessonQuestion[] newArray(int size) {
            return new LessonQuestion[size];
        }
    };
}
