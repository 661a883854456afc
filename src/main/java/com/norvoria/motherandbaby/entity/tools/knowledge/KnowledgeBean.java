/*
 * Holds one knowledge article's category, text, image source, counters, per-user flags and tag
 * list, and lets Android pass it between components as a Parcel. The Parcel constructor, reached
 * through CREATOR, reads back exactly what writeToParcel wrote, one field at a time in a fixed
 * order that differs from the declaration order. The getters and setters read and write each field
 * directly with no checks.
 */
package com.norvoria.motherandbaby.entity.tools.knowledge;

import android.os.Parcel;
import android.os.Parcelable;

import com.norvoria.motherandbaby.entity.lecture.Tag;

import java.util.ArrayList;
import java.util.List;

public class KnowledgeBean implements Parcelable {
    private int category_id;
    private String category_name;
    private String content;
    private int created_time;//发布时间
    private int favorite_count;//收藏次数
    private int favorite_flag;//是否已收藏
    private String images_src;
    private int knowledge_id;
    private int praise_count;//点赞次数
    private int praise_flag;//是否已点赞
    private int read_flag;//是否已经阅读
    private int share_count;//分享次数
    private String title;
    private int view_count;//浏览量
    /**
     * The Parcel constructor overwrites this initial empty list with the list read back. If a null
     * list was written, the list read back is null too.
     */
    private List<Tag> tag = new ArrayList<>();

    /**
     * This is the only constructor, so instances come from a Parcel. It must read in the same
     * order writeToParcel writes, because a Parcel carries no field names. If two ints were
     * swapped, say view_count and praise_count, they would silently trade values. A new field has
     * to go at the same position in both methods.
     */
    protected KnowledgeBean(Parcel in) {
        category_id = in.readInt();
        category_name = in.readString();
        knowledge_id = in.readInt();
        images_src = in.readString();
        title = in.readString();
        view_count = in.readInt();
        praise_count = in.readInt();
        created_time = in.readInt();
        praise_flag = in.readInt();
        favorite_flag = in.readInt();
        content = in.readString();
        favorite_count = in.readInt();
        share_count = in.readInt();
        read_flag = in.readInt();
        tag = in.createTypedArrayList(Tag.CREATOR);
    }

    /**
     * Android looks up this public static final CREATOR to rebuild a KnowledgeBean, or an array of
     * them, when unparceling.
     */
    public static final Creator<KnowledgeBean> CREATOR = new Creator<KnowledgeBean>() {
        @Override
        public KnowledgeBean createFromParcel(Parcel in) {
            return new KnowledgeBean(in);
        }

        @Override
        public KnowledgeBean[] newArray(int size) {
            return new KnowledgeBean[size];
        }
    };

    public int getCategory_id() {
        return category_id;
    }

    public String getCategory_name() {
        return category_name;
    }

    public String getContent() {
        return content;
    }

    public int getCreated_time() {
        return created_time;
    }

    public int getFavorite_count() {
        return favorite_count;
    }

    public int getFavorite_flag() {
        return favorite_flag;
    }

    public String getImages_src() {
        return images_src;
    }

    public int getKnowledge_id() {
        return knowledge_id;
    }

    public int getPraise_count() {
        return praise_count;
    }

    public int getPraise_flag() {
        return praise_flag;
    }

    public int getRead_flag() {
        return read_flag;
    }

    public int getShare_count() {
        return share_count;
    }

    /**
     * Returns the stored list itself, so a caller that changes it changes this bean.
     */
    public List<Tag> getTag() {
        return tag;
    }

    public String getTitle() {
        return title;
    }

    public int getView_count() {
        return view_count;
    }

    public void setCategory_id(int category_id) {
        this.category_id = category_id;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreated_time(int created_time) {
        this.created_time = created_time;
    }

    public void setFavorite_count(int favorite_count) {
        this.favorite_count = favorite_count;
    }

    public void setFavorite_flag(int favorite_flag) {
        this.favorite_flag = favorite_flag;
    }

    public void setImages_src(String images_src) {
        this.images_src = images_src;
    }

    public void setKnowledge_id(int knowledge_id) {
        this.knowledge_id = knowledge_id;
    }

    public void setPraise_count(int praise_count) {
        this.praise_count = praise_count;
    }

    public void setPraise_flag(int praise_flag) {
        this.praise_flag = praise_flag;
    }

    public void setRead_flag(int read_flag) {
        this.read_flag = read_flag;
    }

    public void setShare_count(int share_count) {
        this.share_count = share_count;
    }

    public void setTag(List<Tag> tag) {
        this.tag = tag;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setView_count(int view_count) {
        this.view_count = view_count;
    }

    @Override
    public int describeContents() {
        // Returns 0 because none of the fields is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here is the wire layout: category_id, category_name, knowledge_id, images_src
        // and title, then the counters, flags and content as listed, and the tag list last.
        dest.writeInt(category_id);
        dest.writeString(category_name);
        dest.writeInt(knowledge_id);
        dest.writeString(images_src);
        dest.writeString(title);
        dest.writeInt(view_count);
        dest.writeInt(praise_count);
        dest.writeInt(created_time);
        dest.writeInt(praise_flag);
        dest.writeInt(favorite_flag);
        dest.writeString(content);
        dest.writeInt(favorite_count);
        dest.writeInt(share_count);
        dest.writeInt(read_flag);
        // writeTypedList writes the list size and then each Tag through that Tag's own
        // writeToParcel. A null list is written as a marker, so it comes back as null.
        dest.writeTypedList(tag);
    }


}
