/*
 * Represents one article in a dictionary column: id, title, type code, link, image and video
 * sources, an int duration, body content, and a relation flag and name. It is Parcelable so it can
 * travel inside ModuleColumn's typed list. writeToParcel writes the ten fields in declared order,
 * and the protected constructor reads them back in the same order. Parcel data carries no field
 * names, so that shared sequence is the whole contract.
 */
package com.norvoria.motherandbaby.entity.tools.milkdictionary;

import android.os.Parcel;
import android.os.Parcelable;

public class ColumnArticle implements Parcelable {

    private long article_id;
    private String title;
    private int article_type;
    private String link;
    private String images_src;
    private String video_src;
    private int duration;
    private String content;
    private int relation_flag;
    private String relation_name;

    public long getArticle_id() {
        return article_id;
    }

    public void setArticle_id(long article_id) {
        this.article_id = article_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getArticle_type() {
        return article_type;
    }

    public void setArticle_type(int article_type) {
        this.article_type = article_type;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getImages_src() {
        return images_src;
    }

    public void setImages_src(String images_src) {
        this.images_src = images_src;
    }

    public String getVideo_src() {
        return video_src;
    }

    public void setVideo_src(String video_src) {
        this.video_src = video_src;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getRelation_flag() {
        return relation_flag;
    }

    public void setRelation_flag(int relation_flag) {
        this.relation_flag = relation_flag;
    }

    public String getRelation_name() {
        return relation_name;
    }

    public void setRelation_name(String relation_name) {
        this.relation_name = relation_name;
    }
    /**
     * Each read mirrors one write in writeToParcel. If two reads were swapped, for example
     * article_type and title, every later field would be misaligned. Strings written as null come
     * back null.
     */
    protected ColumnArticle(Parcel in) {
        article_id = in.readLong();
        title = in.readString();
        article_type = in.readInt();
        link = in.readString();
        images_src = in.readString();
        video_src = in.readString();
        duration = in.readInt();
        content = in.readString();
        relation_flag = in.readInt();
        relation_name = in.readString();
    }

    /**
     * The static hook that Parcel, and ModuleColumn's createTypedArrayList, call to rebuild each
     * instance.
     */
    public static final Creator<ColumnArticle> CREATOR = new Creator<ColumnArticle>() {
        @Override
        public ColumnArticle createFromParcel(Parcel in) {
            return new ColumnArticle(in);
        }

        @Override
        public ColumnArticle[] newArray(int size) {
            return new ColumnArticle[size];
        }
    };

    /**
     * Returns 0 because no file descriptors are included in the flattened data.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes only ints, longs and strings. Nothing here depends on flags, so every flag value
     * produces the same data.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(article_id);
        dest.writeString(title);
        dest.writeInt(article_type);
        dest.writeString(link);
        dest.writeString(images_src);
        dest.writeString(video_src);
        dest.writeInt(duration);
        dest.writeString(content);
        dest.writeInt(relation_flag);
        dest.writeString(relation_name);
    }
}
