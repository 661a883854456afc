/*
 * Describes a related article: its id, an int source code, a title and an image source. It
 * round-trips through a Parcel by writing long, int, string, string, and the protected constructor
 * reads the same four types in the same order.
 */
package com.norvoria.motherandbaby.entity.tools.milkdictionary;

import android.os.Parcel;
import android.os.Parcelable;

public class ColumnRelation implements Parcelable {

    private long relation_article_id;
    private int article_source;
    private String title;
    private String images_src;

    public long getRelation_article_id() {
        return relation_article_id;
    }

    public void setRelation_article_id(long relation_article_id) {
        this.relation_article_id = relation_article_id;
    }

    public int getArticle_source() {
        return article_source;
    }

    public void setArticle_source(int article_source) {
        this.article_source = article_source;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImages_src() {
        return images_src;
    }

    public void setImages_src(String images_src) {
        this.images_src = images_src;
    }
    /**
     * This is the only constructor. A new field must go at the same position here and in
     * writeToParcel, or every later read shifts.
     */
    protected ColumnRelation(Parcel in) {
        relation_article_id = in.readLong();
        article_source = in.readInt();
        title = in.readString();
        images_src = in.readString();
    }

    public static final Creator<ColumnRelation> CREATOR = new Creator<ColumnRelation>() {
        @Override
        public ColumnRelation createFromParcel(Parcel in) {
            return new ColumnRelation(in);
        }

        @Override
        public ColumnRelation[] newArray(int size) {
            return new ColumnRelation[size];
        }
    };

    /**
     * No file descriptors are written, so this reports 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(relation_article_id);
        dest.writeInt(article_source);
        dest.writeString(title);
        dest.writeString(images_src);
    }
}
