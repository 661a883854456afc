/*
 * Holds one recipe comment: who wrote it, which recipe it belongs to, its text and creation time,
 * reply and praise counts, flags for praise, advertising and status, and the list of
 * RecipesReplies under it. It is Parcelable: writeToParcel and the Parcel constructor move the
 * fourteen fields in the same order, ending with the reply list rebuilt through
 * RecipesReplies.CREATOR. The only declared constructor reads from a Parcel.
 */
package com.norvoria.motherandbaby.entity.tools.recipes;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * describe :评论
 */
public class RecipesComment implements Parcelable {
    private long comment_id;//评论id
    private long member_id;//用户id
    private long recipe_id;//食谱id
    private String nickname;//用户昵称
    private String avatar_src;//头像src
    private String member_status;//会员状态
    private String content;//评论详情
    /**
     * Stored and parcelled as a raw long; this class never converts or formats it.
     */
    private long created_datetime;//创建时间
    /**
     * Set independently of the reply list, so nothing here keeps reply_count equal to
     * reply.size().
     */
    private int reply_count;//回复量
    private int praise_count;//赞数量
    private int praise_flag;//是否点赞：0/1 否/是
    private int level;//广告标识: 1 广告
    private int status;//评论状态：0/1 删除/正常
    /**
     * Starts empty and is replaced by setReply or by the Parcel constructor. The constructor can
     * leave it null if null was written.
     */
    private List<RecipesReplies> reply = new ArrayList<>();//回复集合

    public String getAvatar_src() {
        return avatar_src;
    }

    public long getComment_id() {
        return comment_id;
    }

    public String getContent() {
        return content;
    }

    public long getCreated_datetime() {
        return created_datetime;
    }

    public int getLevel() {
        return level;
    }

    public long getMember_id() {
        return member_id;
    }

    public String getMember_status() {
        return member_status;
    }

    public String getNickname() {
        return nickname;
    }

    public int getPraise_count() {
        return praise_count;
    }

    public int getPraise_flag() {
        return praise_flag;
    }

    public long getRecipe_id() {
        return recipe_id;
    }

    public List<RecipesReplies> getReply() {
        return reply;
    }

    public int getReply_count() {
        return reply_count;
    }

    public int getStatus() {
        return status;
    }

    public void setAvatar_src(String avatar_src) {
        this.avatar_src = avatar_src;
    }

    public void setComment_id(long comment_id) {
        this.comment_id = comment_id;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreated_datetime(long created_datetime) {
        this.created_datetime = created_datetime;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setMember_id(long member_id) {
        this.member_id = member_id;
    }

    public void setMember_status(String member_status) {
        this.member_status = member_status;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPraise_count(int praise_count) {
        this.praise_count = praise_count;
    }

    public void setPraise_flag(int praise_flag) {
        this.praise_flag = praise_flag;
    }

    public void setRecipe_id(long recipe_id) {
        this.recipe_id = recipe_id;
    }

    public void setReply(List<RecipesReplies> reply) {
        this.reply = reply;
    }

    public void setReply_count(int reply_count) {
        this.reply_count = reply_count;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel layout: three longs, four strings, the creation-time long, five ints, then the
        // reply list. created_datetime is a long between the strings and the ints, so moving its
        // write without moving the matching readLong would corrupt every field after it.
        dest.writeLong(this.comment_id);
        dest.writeLong(this.member_id);
        dest.writeLong(this.recipe_id);
        dest.writeString(this.nickname);
        dest.writeString(this.avatar_src);
        dest.writeString(this.member_status);
        dest.writeString(this.content);
        dest.writeLong(this.created_datetime);
        dest.writeInt(this.reply_count);
        dest.writeInt(this.praise_count);
        dest.writeInt(this.praise_flag);
        dest.writeInt(this.level);
        dest.writeInt(this.status);
        // Each RecipesReplies in the list writes its own contents, and a null list is written as a
        // null marker.
        dest.writeTypedList(this.reply);
    }

    /**
     * Reads in the order writeToParcel wrote. For example, the fourth value read is nickname
     * because the fourth value written was nickname, right after the three id longs.
     */
    protected RecipesComment(Parcel in) {
        this.comment_id = in.readLong();
        this.member_id = in.readLong();
        this.recipe_id = in.readLong();
        this.nickname = in.readString();
        this.avatar_src = in.readString();
        this.member_status = in.readString();
        this.content = in.readString();
        this.created_datetime = in.readLong();
        this.reply_count = in.readInt();
        this.praise_count = in.readInt();
        this.praise_flag = in.readInt();
        this.level = in.readInt();
        this.status = in.readInt();
        // RecipesReplies.CREATOR builds each reply. A list written as null comes back as null
        // instead of the empty default.
        this.reply = in.createTypedArrayList(RecipesReplies.CREATOR);
    }

    public static final Parcelable.Creator<RecipesComment> CREATOR = new Parcelable.Creator<RecipesComment>() {
        @Override
        public RecipesComment createFromParcel(Parcel source) {
            return new RecipesComment(source);
        }

        @Override
        public RecipesComment[] newArray(int size) {
            return new RecipesComment[size];
        }
    };
}
