/*
 * Carries a search result made of a total count, a list of ExpertBean and a list of ProblemBean,
 * and parcels each element through its own class. The only constructor is the Parcel one, so
 * instances come from CREATOR.
 */
package com.norvoria.motherandbaby.entity.consulta;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class ConsultaSearchBean  implements Parcelable {
    private int total;
    /**
     * These empty lists are always replaced by the Parcel constructor, the only constructor. A
     * list written as null comes back as null, so getExpert and getQuestion can return null after
     * a round trip.
     */
    private List<ExpertBean> expert = new ArrayList<>();
    private List<ProblemBean> question = new ArrayList<>();

    protected ConsultaSearchBean(Parcel in) {
        total = in.readInt();
        expert = in.createTypedArrayList(ExpertBean.CREATOR);
        question = in.createTypedArrayList(ProblemBean.CREATOR);
    }

    public static final Creator<ConsultaSearchBean> CREATOR = new Creator<ConsultaSearchBean>() {
        @Override
        public ConsultaSearchBean createFromParcel(Parcel in) {
            return new ConsultaSearchBean(in);
        }

        @Override
        public ConsultaSearchBean[] newArray(int size) {
            return new ConsultaSearchBean[size];
        }
    };

    public List<ExpertBean> getExpert() {
        return expert;
    }

    public List<ProblemBean> getQuestion() {
        return question;
    }

    public int getTotal() {
        return total;
    }

    public void setExpert(List<ExpertBean> expert) {
        this.expert = expert;
    }

    public void setQuestion(List<ProblemBean> question) {
        this.question = question;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order total, experts, questions must mirror the Parcel constructor. writeTypedList
        // writes the size and then each element through its own writeToParcel.
        dest.writeInt(total);
        dest.writeTypedList(this.expert);
        dest.writeTypedList(this.question);
    }
}
