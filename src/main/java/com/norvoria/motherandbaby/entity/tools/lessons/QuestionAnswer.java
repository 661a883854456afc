/*
 * Holds an answer flag and a bonus count and moves them across Android Parcels. writeToParcel
 * writes the two ints, and the protected constructor reads them back in the same order. CREATOR is
 * the static hook Parcel calls to rebuild instances.
 */
package com.norvoria.motherandbaby.entity.tools.lessons;

import android.os.Parcel;
import android.os.Parcelable;

public class QuestionAnswer implements Parcelable {

    private int anwer_flag;
    private int bonus;

    public int getAnwer_flag() {
        return anwer_flag;
    }

    public void setAnwer_flag(int anwer_flag) {
        this.anwer_flag = anwer_flag;
    }

    public int getBonus() {
        return bonus;
    }

    public void setBonus(int bonus) {
        this.bonus = bonus;
    }
    /**
     * This is the only constructor, so code outside this package and its subclasses gets instances
     * through CREATOR. The read order must match writeToParcel, or the flag and bonus swap.
     */
    protected QuestionAnswer(Parcel in) {
        anwer_flag = in.readInt();
        bonus = in.readInt();
    }

    public static final Creator<QuestionAnswer> CREATOR = new Creator<QuestionAnswer>() {
        @Override
        public QuestionAnswer createFromParcel(Parcel in) {
            return new QuestionAnswer(in);
        }

        @Override
        public QuestionAnswer[] newArray(int size) {
            return new QuestionAnswer[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(anwer_flag);
        dest.writeInt(bonus);
    }
}
