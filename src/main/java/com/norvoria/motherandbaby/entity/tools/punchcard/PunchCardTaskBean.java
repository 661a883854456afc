/*
 * Holds one punch-card task: ids linking it to a journey and a task, display data (name, icon,
 * cover, video, video cover, duration, expanded text), its punch state and count, an avatar image
 * list and a nested member record. PunchCardTrainingBean carries lists of these through
 * createTypedArrayList with this class's CREATOR. writeToParcel and the Parcel constructor handle
 * all sixteen fields in the same order, ending with the member Parcelable. The public no-argument
 * constructor leaves every field at its default.
 */
package com.norvoria.motherandbaby.entity.tools.punchcard;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class PunchCardTaskBean implements Parcelable {

    /**
     * 打卡任务id
     */
    private long journey_task_id;

    /**
     * 打卡id
     */
    private long journey_id;

    /**
     * 任务id
     */
    private long task_id;

    /**
     * 任务名称
     */
    private String task_name;

    /**
     * 任务打卡状态
     */
    private int journey_flag;

    /**
     * 任务图标
     */
    private String icon_src;

    /**
     * 任务类型
     */
    private int type;

    /**
     * 展开类型
     */
    private int display_type;

    /**
     * 封面
     */
    private String image_src;

    /**
     * 视频地址
     */
    private String video_src;

    /**
     * 视频封面
     */
    private String video_image_src;

    /**
     * 视频时长
     */
    private int duration;

    /**
     * 任务展开文字内容
     */
    private String content;

    /**
     * 头像图片列表
     */
    private List<String> avatars_src = new ArrayList<>();

    /**
     * 任务打卡次数
     */
    private int journey_count;

    /**
     * 成员信息
     */
    private PunchCardMemberBean member;

    public List<String> getAvatars_src() {
        return avatars_src;
    }

    public String getContent() {
        return content;
    }

    public int getDisplay_type() {
        return display_type;
    }

    public int getDuration() {
        return duration;
    }

    public String getIcon_src() {
        return icon_src;
    }

    public String getImage_src() {
        return image_src;
    }

    public int getJourney_count() {
        return journey_count;
    }

    public int getJourney_flag() {
        return journey_flag;
    }

    public long getJourney_id() {
        return journey_id;
    }

    public long getJourney_task_id() {
        return journey_task_id;
    }

    public PunchCardMemberBean getMember() {
        return member;
    }

    public long getTask_id() {
        return task_id;
    }

    public String getTask_name() {
        return task_name;
    }

    public int getType() {
        return type;
    }

    public String getVideo_image_src() {
        return video_image_src;
    }

    public String getVideo_src() {
        return video_src;
    }

    public void setAvatars_src(List<String> avatars_src) {
        this.avatars_src = avatars_src;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDisplay_type(int display_type) {
        this.display_type = display_type;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setIcon_src(String icon_src) {
        this.icon_src = icon_src;
    }

    public void setImage_src(String image_src) {
        this.image_src = image_src;
    }

    public void setJourney_count(int journey_count) {
        this.journey_count = journey_count;
    }

    public void setJourney_flag(int journey_flag) {
        this.journey_flag = journey_flag;
    }

    public void setJourney_id(long journey_id) {
        this.journey_id = journey_id;
    }

    public void setJourney_task_id(long journey_task_id) {
        this.journey_task_id = journey_task_id;
    }

    public void setMember(PunchCardMemberBean member) {
        this.member = member;
    }

    public void setTask_id(long task_id) {
        this.task_id = task_id;
    }

    public void setTask_name(String task_name) {
        this.task_name = task_name;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setVideo_image_src(String video_image_src) {
        this.video_image_src = video_image_src;
    }

    public void setVideo_src(String video_src) {
        this.video_src = video_src;
    }

    /**
     * Fields are written in declaration order, and the constructor reads them in that same order.
     * A field added in the middle of the class must be added at the matching point in both
     * methods. avatars_src is written as a length-prefixed string list and member as a nested
     * Parcelable; either may be null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(journey_task_id);
        dest.writeLong(journey_id);
        dest.writeLong(task_id);
        dest.writeString(task_name);
        dest.writeInt(journey_flag);
        dest.writeString(icon_src);
        dest.writeInt(type);
        dest.writeInt(display_type);
        dest.writeString(image_src);
        dest.writeString(video_src);
        dest.writeString(video_image_src);
        dest.writeInt(duration);
        dest.writeString(content);
        dest.writeStringList(avatars_src);
        dest.writeInt(journey_count);
        // member goes last. writeParcelable records its class and then calls
        // PunchCardMemberBean.writeToParcel with the same flags, so that bean's four ints and one
        // string follow in the stream.
        dest.writeParcelable(member, flags);
    }

    protected PunchCardTaskBean(Parcel in) {
        journey_task_id = in.readLong();
        journey_id = in.readLong();
        task_id = in.readLong();
        task_name = in.readString();
        journey_flag = in.readInt();
        icon_src = in.readString();
        type = in.readInt();
        display_type = in.readInt();
        image_src = in.readString();
        video_src = in.readString();
        video_image_src = in.readString();
        duration = in.readInt();
        content = in.readString();
        // createStringArrayList returns null if null was written, which replaces the empty default
        // list.
        avatars_src = in.createStringArrayList();
        journey_count = in.readInt();
        // The member's class loader is passed so readParcelable can find
        // PunchCardMemberBean.CREATOR.
        member = in.readParcelable(PunchCardMemberBean.class.getClassLoader());
    }

    /**
     * Android looks up this static field by the name CREATOR. newArray only allocates an array of
     * nulls.
     */
    public static final Creator<PunchCardTaskBean> CREATOR = new Creator<PunchCardTaskBean>() {
        @Override
        public PunchCardTaskBean createFromParcel(Parcel in) {
            return new PunchCardTaskBean(in);
        }

        @Override
        public PunchCardTaskBean[] newArray(int size) {
            return new PunchCardTaskBean[size];
        }
    };

    /**
     * This is needed because declaring the Parcel constructor removes Java's implicit default
     * constructor. Objects built here start with an empty avatar list, a null member, null strings
     * and zero numbers.
     */
    public PunchCardTaskBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
