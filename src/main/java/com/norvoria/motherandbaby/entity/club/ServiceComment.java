/*
 * Holds one service review and carries it through an Android Parcel: id, avatar, nickname, int
 * level, image list, text, creation time and reply. The image list is written last even though it
 * is declared before the content. The order in writeToParcel and the Parcel constructor, not the
 * declaration order, therefore defines the parcel layout.
 */
package com.norvoria.motherandbaby.entity.club;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 服务评论数据
 */
public class ServiceComment implements Parcelable {

    /**
     * 评论id
     */
    private long evaluation_id;
    /**
     * 头像
     */
    private String avatar_src;
   /**
    * 昵称
    */
    private String nickname;
    /**
     * 评论等级
     */
    private int level;
    /**
     * 评论图片
     */
    private List<String> images_list;
    /**
     * 评论内容
     */
    private String content;
    /**
     * 评论时间
     */
    private long created_datetime;

    /**
     *     回复内容
     */
    private String reply;


    /**
     * This protected constructor is the only one and reads fields in writeToParcel's order. Code
     * outside the package and its subclasses therefore builds instances through CREATOR.
     */
    protected ServiceComment(Parcel in) {
        evaluation_id = in.readLong();
        avatar_src = in.readString();
        nickname = in.readString();
        level = in.readInt();
        content = in.readString();
        created_datetime = in.readLong();
        reply = in.readString();
        // images_list has no initializer, so it is null until set or read, and a list written as
        // null comes back as null here.
        images_list = in.createStringArrayList();
    }

    public static final Creator<ServiceComment> CREATOR = new Creator<ServiceComment>() {
        @Override
        public ServiceComment createFromParcel(Parcel in) {
            return new ServiceComment(in);
        }

        @Override
        public ServiceComment[] newArray(int size) {
            return new ServiceComment[size];
        }
    };

    /**
     * Returns 0: no field is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Layout: long id, avatar, nickname, int level, content, long time, reply, then the string
        // list. Changing one side alone misreads every value after the change.
        dest.writeLong(evaluation_id);
        dest.writeString(avatar_src);
        dest.writeString(nickname);
        dest.writeInt(level);
        dest.writeString(content);
        dest.writeLong(created_datetime);
        dest.writeString(reply);
        dest.writeStringList(images_list);
    }

    public String getAvatar_src() {
        return avatar_src;
    }

    public String getContent() {
        return content;
    }

    public long getCreated_datetime() {
        return created_datetime;
    }

    public long getEvaluation_id() {
        return evaluation_id;
    }

    /**
     * Returns the stored list itself, or null when none was set or read.
     */
    public List<String> getImages_list() {
        return images_list;
    }

    public int getLevel() {
        return level;
    }

    public String getNickname() {
        return nickname;
    }

    public String getReply() {
        return reply;
    }

    public void setAvatar_src(String avatar_src) {
        this.avatar_src = avatar_src;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreated_datetime(long created_datetime) {
        this.created_datetime = created_datetime;
    }

    public void setEvaluation_id(long evaluation_id) {
        this.evaluation_id = evaluation_id;
    }

    public void setImages_list(List<String> images_list) {
        this.images_list = images_list;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setReply(String reply) {
        this.reply = reply;
    }
}
