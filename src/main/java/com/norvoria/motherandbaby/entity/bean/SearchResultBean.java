/*
 * Carries a search response made of knowledge hits and education hits, each with its own count,
 * and parcels it for passing between components. The counts are stored separately from the lists,
 * so nothing here keeps knowledge_count equal to knowledge.size(). writeToParcel writes the two
 * ints and then the two typed lists. The constructor reads them in that order, rebuilding each
 * list with its element type's CREATOR.
 */
package com.norvoria.motherandbaby.entity.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.norvoria.motherandbaby.entity.lecture.LectureBean;
import com.norvoria.motherandbaby.entity.tools.knowledge.KnowledgeBean;

import java.util.ArrayList;
import java.util.List;

public class SearchResultBean implements Parcelable {
    private int knowledge_count;
    private int education_count;
    /**
     * The Parcel constructor overwrites these empty lists. createTypedArrayList returns null when
     * a null list was written, so after unparceling either list may be null.
     */
    private List<KnowledgeBean> knowledge = new ArrayList<>();
    private List<LectureBean> education = new ArrayList<>();

    protected SearchResultBean(Parcel in) {
        knowledge_count = in.readInt();
        education_count = in.readInt();
        knowledge = in.createTypedArrayList(KnowledgeBean.CREATOR);
        education = in.createTypedArrayList(LectureBean.CREATOR);
    }

    public static final Creator<SearchResultBean> CREATOR = new Creator<SearchResultBean>() {
        @Override
        public SearchResultBean createFromParcel(Parcel in) {
            return new SearchResultBean(in);
        }

        @Override
        public SearchResultBean[] newArray(int size) {
            return new SearchResultBean[size];
        }
    };

    public List<LectureBean> getEducation() {
        return education;
    }

    public int getEducation_count() {
        return education_count;
    }

    public List<KnowledgeBean> getKnowledge() {
        return knowledge;
    }

    public int getKnowledge_count() {
        return knowledge_count;
    }

    public void setEducation(List<LectureBean> education) {
        this.education = education;
    }

    public void setEducation_count(int education_count) {
        this.education_count = education_count;
    }

    public void setKnowledge(List<KnowledgeBean> knowledge) {
        this.knowledge = knowledge;
    }

    public void setKnowledge_count(int knowledge_count) {
        this.knowledge_count = knowledge_count;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(knowledge_count);
        dest.writeInt(education_count);
        // writeTypedList writes only each element's own fields, not its class name. That is why
        // the constructor must name KnowledgeBean.CREATOR and LectureBean.CREATOR explicitly, and
        // in the same order as these two writes.
        dest.writeTypedList(knowledge);
        dest.writeTypedList(education);
    }
}
