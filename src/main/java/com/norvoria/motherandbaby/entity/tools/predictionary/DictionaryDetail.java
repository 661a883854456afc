/*
 * Holds one dictionary entry and makes it Parcelable: its id, title, image address, body text,
 * view count and a list of related KnowledgeBean items. Instances are made only from a Parcel
 * through CREATOR. writeToParcel and the constructor share the order long, three strings, int,
 * typed list.
 */
package com.norvoria.motherandbaby.entity.tools.predictionary;

import android.os.Parcel;
import android.os.Parcelable;

import com.norvoria.motherandbaby.entity.tools.knowledge.KnowledgeBean;

import java.util.ArrayList;
import java.util.List;

public class DictionaryDetail implements Parcelable {

    /**
     *
     * dictionary_id : --词条id
     * title":"词条名称",
     * images_src":"词条头像"
     * content:--词条介绍
     * view_count:"浏览量",
     * relevant  : [{.....}],  --相关文章
     */


    private long dictionary_id;
    private String title;
    private String images_src;
    private String content;
    private int view_count;
    /**
     * The Parcel constructor overwrites this initializer, so after restoring, the list is whatever
     * createTypedArrayList returned, which is null when a null list was written.
     */
    private List<KnowledgeBean> relevant = new ArrayList<>();

    protected DictionaryDetail(Parcel in) {
        dictionary_id = in.readLong();
        title = in.readString();
        images_src = in.readString();
        content = in.readString();
        view_count = in.readInt();
        // KnowledgeBean.CREATOR must match what writeTypedList stored, because the list holds no
        // class names for its elements.
        relevant = in.createTypedArrayList(KnowledgeBean.CREATOR);
    }

    public static final Creator<DictionaryDetail> CREATOR = new Creator<DictionaryDetail>() {
        @Override
        public DictionaryDetail createFromParcel(Parcel in) {
            return new DictionaryDetail(in);
        }

        @Override
        public DictionaryDetail[] newArray(int size) {
            return new DictionaryDetail[size];
        }
    };

    public String getContent() {
        return content;
    }

    public long getDictionary_id() {
        return dictionary_id;
    }

    public String getImages_src() {
        return images_src;
    }

    /**
     * Hands back the stored list itself, not a copy, so edits by a caller change this entry.
     */
    public List<KnowledgeBean> getRelevant() {
        return relevant;
    }

    public String getTitle() {
        return title;
    }

    public int getView_count() {
        return view_count;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDictionary_id(long dictionary_id) {
        this.dictionary_id = dictionary_id;
    }

    public void setImages_src(String images_src) {
        this.images_src = images_src;
    }

    public void setRelevant(List<KnowledgeBean> relevant) {
        this.relevant = relevant;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setView_count(int view_count) {
        this.view_count = view_count;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.dictionary_id);
        dest.writeString(this.title);
        dest.writeString(this.images_src);
        dest.writeString(this.content);
        dest.writeInt(this.view_count);
        // Kept last to match the constructor, which reads relevant right after view_count.
        dest.writeTypedList(this.relevant);
    }
}
