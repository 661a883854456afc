/*
 * Groups the article text about a mother's changes with its list of question-and-answer entries,
 * and parcels both. The list is written with writeList and read back into the field's existing
 * ArrayList. Each element goes through Parcel's generic value encoding and is rebuilt with
 * MomQuestionAnswer's class loader.
 */
package com.norvoria.motherandbaby.entity.home;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class MomChange implements Parcelable {
    private String mother_variation;//妈妈变化的文章内容
    /**
     * Starts empty rather than null, so getQuestion_answer returns a list before any setter runs
     * and the Parcel constructor has a list to fill; setQuestion_answer can still replace it, even
     * with null.
     */
    private List<MomQuestionAnswer> question_answer = new ArrayList<>();//问题&答案列表

    public String getMother_variation() {
        return mother_variation;
    }

    public List<MomQuestionAnswer> getQuestion_answer() {
        return question_answer;
    }

    public void setMother_variation(String mother_variation) {
        this.mother_variation = mother_variation;
    }

    public void setQuestion_answer(List<MomQuestionAnswer> question_answer) {
        this.question_answer = question_answer;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mother_variation);
        dest.writeList(this.question_answer);
    }

    protected MomChange(Parcel in) {
        this.mother_variation = in.readString();
        // readList appends into the list it is given instead of returning a new one, which is why
        // the field initializer creates the ArrayList first.
        in.readList(this.question_answer, MomQuestionAnswer.class.getClassLoader());
    }

    public static final Parcelable.Creator<MomChange> CREATOR = new Parcelable.Creator<MomChange>() {
        @Override
        public MomChange createFromParcel(Parcel source) {
            return new MomChange(source);
        }

        @Override
        public MomChange[] newArray(int size) {
            return new MomChange[size];
        }
    };
}
