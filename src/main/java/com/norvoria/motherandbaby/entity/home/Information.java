/*
 * Carries one information article: two ids, a title, text bodies, media paths, counters, a publish
 * time and the viewer's praise and favorite markers. It can cross Android component boundaries as
 * a Parcelable or be stored through Java serialization, and toString prints every field for
 * logging. The Parcel format depends on position: writeToParcel writes eighteen values and the
 * protected constructor reads them back in the same order. A field added to one side must be added
 * at the same slot on the other.
 */
package com.norvoria.motherandbaby.entity.home;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * 资讯内容
 */
public class Information implements Parcelable, Serializable {
    /**
     * Two separate ids are kept; each has its own getter, setter and Parcel slot, and neither is
     * derived from the other.
     */
    private long id;
    private long information_id;
    private String title;
    private long category_id;
    private String description;
    private String title_img;
    private String content;
    private String category_name;
    private String video;
    private String audio;
    /**
     * The counters are longs written with writeLong, so values beyond the int range survive
     * parceling.
     */
    private long view_count;
    private long praise_count;
    private long favorite_count;
    private long comment_count;
    private long published_date;
    /**
     * Stored as ints rather than booleans; the class attaches no meaning to the values and passes
     * them through unchanged.
     */
    private int is_praise;
    private int is_favorite;
    private String author;

    public String getAudio() {
        return audio;
    }

    public String getAuthor() {
        return author;
    }

    public long getCategory_id() {
        return category_id;
    }

    public String getCategory_name() {
        return category_name;
    }

    public long getComment_count() {
        return comment_count;
    }

    public String getContent() {
        return content;
    }

    public String getDescription() {
        return description;
    }

    public long getFavorite_count() {
        return favorite_count;
    }

    public long getId() {
        return id;
    }

    public long getInformation_id() {
        return information_id;
    }

    public int getIs_favorite() {
        return is_favorite;
    }

    public int getIs_praise() {
        return is_praise;
    }

    public long getPraise_count() {
        return praise_count;
    }

    public long getPublished_date() {
        return published_date;
    }

    public String getTitle() {
        return title;
    }

    public String getTitle_img() {
        return title_img;
    }

    public String getVideo() {
        return video;
    }

    public long getView_count() {
        return view_count;
    }

    public void setAudio(String audio) {
        this.audio = audio;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setCategory_id(long category_id) {
        this.category_id = category_id;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public void setComment_count(long comment_count) {
        this.comment_count = comment_count;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFavorite_count(long favorite_count) {
        this.favorite_count = favorite_count;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setInformation_id(long information_id) {
        this.information_id = information_id;
    }

    public void setIs_favorite(int is_favorite) {
        this.is_favorite = is_favorite;
    }

    public void setIs_praise(int is_praise) {
        this.is_praise = is_praise;
    }

    public void setPraise_count(long praise_count) {
        this.praise_count = praise_count;
    }

    public void setPublished_date(long published_date) {
        this.published_date = published_date;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitle_img(String title_img) {
        this.title_img = title_img;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public void setView_count(long view_count) {
        this.view_count = view_count;
    }

    /**
     * String fields are wrapped in single quotes, and a null field prints as the word null, so a
     * null title gives title='null'. The content field appears in full, so the output can be long.
     */
    @Override
    public String toString() {
        return "Information{" +
                "id=" + id +
                ", information_id=" + information_id +
                ", title='" + title + '\'' +
                ", category_id=" + category_id +
                ", description='" + description + '\'' +
                ", title_img='" + title_img + '\'' +
                ", content='" + content + '\'' +
                ", category_name='" + category_name + '\'' +
                ", video='" + video + '\'' +
                ", audio='" + audio + '\'' +
                ", view_count=" + view_count +
                ", praise_count=" + praise_count +
                ", favorite_count=" + favorite_count +
                ", comment_count=" + comment_count +
                ", published_date=" + published_date +
                ", is_praise=" + is_praise +
                ", is_favorite=" + is_favorite +
                ", author='" + author + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags is not used, because every field is a primitive or a String.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeLong(this.information_id);
        dest.writeString(this.title);
        dest.writeLong(this.category_id);
        dest.writeString(this.description);
        dest.writeString(this.title_img);
        dest.writeString(this.content);
        dest.writeString(this.category_name);
        dest.writeString(this.video);
        dest.writeString(this.audio);
        dest.writeLong(this.view_count);
        dest.writeLong(this.praise_count);
        dest.writeLong(this.favorite_count);
        dest.writeLong(this.comment_count);
        dest.writeLong(this.published_date);
        dest.writeInt(this.is_praise);
        dest.writeInt(this.is_favorite);
        dest.writeString(this.author);
    }

    /**
     * Reads the same eighteen values back in write order; any mismatch in type or order moves
     * every later field onto the wrong value.
     */
    protected Information(Parcel in) {
        this.id = in.readLong();
        this.information_id = in.readLong();
        this.title = in.readString();
        this.category_id = in.readLong();
        this.description = in.readString();
        this.title_img = in.readString();
        this.content = in.readString();
        this.category_name = in.readString();
        this.video = in.readString();
        this.audio = in.readString();
        this.view_count = in.readLong();
        this.praise_count = in.readLong();
        this.favorite_count = in.readLong();
        this.comment_count = in.readLong();
        this.published_date = in.readLong();
        this.is_praise = in.readInt();
        this.is_favorite = in.readInt();
        this.author = in.readString();
    }

    /**
     * Android looks up this static field by the name CREATOR to rebuild instances from a Parcel
     * and to allocate arrays, so its name must not change.
     */
    public static final Creator<Information> CREATOR = new Creator<Information>() {
        @Override
        public Information createFromParcel(Parcel source) {
            return new Information(source);
        }

        @Override
        public Information[] newArray(int size) {
            return new Information[size];
        }
    };
}
