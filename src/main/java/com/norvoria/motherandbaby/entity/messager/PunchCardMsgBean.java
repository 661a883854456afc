/*
 * Holds one check-in message: avatar and nickname, the referenced share, its images, the related
 * journey task, and praise and deletion state. It travels as a Parcelable whose stream has
 * eighteen values, made up of longs, strings, one string list and ints in a fixed sequence. The
 * Parcel constructor must read them in exactly the order writeToParcel writes them, or later
 * values end up in the wrong fields.
 */
package com.norvoria.motherandbaby.entity.messager;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * 打卡消息实体类
 */
public class PunchCardMsgBean implements Parcelable {

    /**
     * message_id : 12345
     * avatar_src : avatar_src
     * pregnancy_name : 二胎二孕期
     * images_src : ["xx","xxx","xxx"]
     * share_id : 234567
     * content : xxx
     * created_datetime : 1534995859
     * share_datetime : 1534995458
     * due_date : 1534545855
     * journey_task_id : 12345
     * task_name : 打卡
     * journey_flag : 0
     * praise_count : 3
     * praise_flag : 0
     * icon_src : xx
     * type : 2
     * deleted_flag : 0
     */

    private long message_id;
    private String avatar_src;
    /**
     * nickname is written third, right after avatar_src, so the stream position of every later
     * field depends on it being there.
     */
    private String nickname;
    private String pregnancy_name;
    /**
     * Starts as an empty list, but setImages_src or a read from a Parcel can replace it with null,
     * so code that uses it cannot assume it is non-null.
     */
    private List<String> images_src = new ArrayList<>();
    private long share_id;
    private String content;
    private long created_datetime;
    private long share_datetime;
    private long due_date;
    private long journey_task_id;
    private String task_name;
    private int journey_flag;
    private int praise_count;
    private int praise_flag;
    private String icon_src;
    private int type;
    private int deleted_flag;

    public long getMessage_id() {
        return message_id;
    }

    public void setMessage_id(long message_id) {
        this.message_id = message_id;
    }

    public String getAvatar_src() {
        return avatar_src;
    }

    public void setAvatar_src(String avatar_src) {
        this.avatar_src = avatar_src;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPregnancy_name() {
        return pregnancy_name;
    }

    public void setPregnancy_name(String pregnancy_name) {
        this.pregnancy_name = pregnancy_name;
    }

    /**
     * Returns the stored list itself, so edits made through it change this object.
     */
    public List<String> getImages_src() {
        return images_src;
    }

    public void setImages_src(List<String> images_src) {
        this.images_src = images_src;
    }

    public long getShare_id() {
        return share_id;
    }

    public void setShare_id(long share_id) {
        this.share_id = share_id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getCreated_datetime() {
        return created_datetime;
    }

    public void setCreated_datetime(long created_datetime) {
        this.created_datetime = created_datetime;
    }

    public long getShare_datetime() {
        return share_datetime;
    }

    public void setShare_datetime(long share_datetime) {
        this.share_datetime = share_datetime;
    }

    public long getDue_date() {
        return due_date;
    }

    public void setDue_date(long due_date) {
        this.due_date = due_date;
    }

    public long getJourney_task_id() {
        return journey_task_id;
    }

    public void setJourney_task_id(long journey_task_id) {
        this.journey_task_id = journey_task_id;
    }

    public String getTask_name() {
        return task_name;
    }

    public void setTask_name(String task_name) {
        this.task_name = task_name;
    }

    public int getJourney_flag() {
        return journey_flag;
    }

    public void setJourney_flag(int journey_flag) {
        this.journey_flag = journey_flag;
    }

    public int getPraise_count() {
        return praise_count;
    }

    public void setPraise_count(int praise_count) {
        this.praise_count = praise_count;
    }

    public int getPraise_flag() {
        return praise_flag;
    }

    public void setPraise_flag(int praise_flag) {
        this.praise_flag = praise_flag;
    }

    public String getIcon_src() {
        return icon_src;
    }

    public void setIcon_src(String icon_src) {
        this.icon_src = icon_src;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getDeleted_flag() {
        return deleted_flag;
    }

    public void setDeleted_flag(int deleted_flag) {
        this.deleted_flag = deleted_flag;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.message_id);
        dest.writeString(this.avatar_src);
        dest.writeString(this.nickname);
        dest.writeString(this.pregnancy_name);
        // Written as a string list: the length followed by each entry, or a null marker when the
        // list is null. createStringArrayList in the constructor reverses this.
        dest.writeStringList(this.images_src);
        dest.writeLong(this.share_id);
        dest.writeString(this.content);
        // Four longs in a row (created_datetime, share_datetime, due_date and journey_task_id)
        // share the same type, so reordering them in only one method would not fail but would
        // silently swap their values.
        dest.writeLong(this.created_datetime);
        dest.writeLong(this.share_datetime);
        dest.writeLong(this.due_date);
        dest.writeLong(this.journey_task_id);
        dest.writeString(this.task_name);
        // From here the stream is three ints, one string and two more ints. For example, a
        // praise_count of 3 and a praise_flag of 0 are written as 3 then 0, and the constructor
        // must read journey_flag before either of them.
        dest.writeInt(this.journey_flag);
        dest.writeInt(this.praise_count);
        dest.writeInt(this.praise_flag);
        dest.writeString(this.icon_src);
        dest.writeInt(this.type);
        dest.writeInt(this.deleted_flag);
    }

    /**
     * Reads the eighteen values in write order; adding a field means inserting matching write and
     * read calls at the same position in both methods.
     */
    protected PunchCardMsgBean(Parcel in) {
        this.message_id = in.readLong();
        this.avatar_src = in.readString();
        this.nickname = in.readString();
        this.pregnancy_name = in.readString();
        // createStringArrayList builds a new ArrayList from the stream, replacing the empty list
        // made by the field initializer.
        this.images_src = in.createStringArrayList();
        this.share_id = in.readLong();
        this.content = in.readString();
        this.created_datetime = in.readLong();
        this.share_datetime = in.readLong();
        this.due_date = in.readLong();
        this.journey_task_id = in.readLong();
        this.task_name = in.readString();
        this.journey_flag = in.readInt();
        this.praise_count = in.readInt();
        this.praise_flag = in.readInt();
        this.icon_src = in.readString();
        this.type = in.readInt();
        this.deleted_flag = in.readInt();
    }

    /**
     * Parcel calls createFromParcel to rebuild one message, and newArray to allocate arrays when
     * messages are read as typed arrays.
     */
    public static final Creator<PunchCardMsgBean> CREATOR = new Creator<PunchCardMsgBean>() {
        @Override
        public PunchCardMsgBean createFromParcel(Parcel source) {
            return new PunchCardMsgBean(source);
        }

        @Override
        public PunchCardMsgBean[] newArray(int size) {
            return new PunchCardMsgBean[size];
        }
    };

}
