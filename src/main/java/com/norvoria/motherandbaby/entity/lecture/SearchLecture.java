/*
 * Represents one search result that joins course data, such as title, audio source, duration and
 * counters, with its teacher's profile and subscription data, plus a list of tags. It moves
 * between Android components as a Parcelable. Its only constructor reads a Parcel, so code outside
 * this package and its subclasses creates instances through CREATOR and then adjusts them with
 * setters. The Parcel constructor and writeToParcel must stay in lockstep: both handle the same
 * twenty-one fields in the same order, with the tag list in the middle, and any mismatch misreads
 * every field that follows.
 */
package com.norvoria.motherandbaby.entity.lecture;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class SearchLecture implements Parcelable {
    private int type;
    private long category_id;
    private long course_id;
    private String images_src;
    private String title;
    private String audios_src;
    private String course_description;
    private long duration;
    private int view_count;
    private int comment_count;
    private int praise_count;
    private long created_time;
    /**
     * Starts as an empty list, but the Parcel constructor and setTag both replace it, so after
     * either it can be null. A null list written by writeTypedList comes back as null from
     * createTypedArrayList.
     */
    private List<Tag> tag = new ArrayList<>();
    private long teacher_id;
    private String teacher_description;
    private String name;
    private String img_photo;
    private long subscription_count;
    private int subscription_flag;
    private int share_count;
    private int reward_count;


    /**
     * The tag list sits between created_time and teacher_id, so a change to how it is encoded
     * shifts all eight fields read after it.
     */
    protected SearchLecture(Parcel in) {
        type = in.readInt();
        category_id = in.readLong();
        course_id = in.readLong();
        images_src = in.readString();
        title = in.readString();
        audios_src = in.readString();
        course_description = in.readString();
        duration = in.readLong();
        view_count = in.readInt();
        comment_count = in.readInt();
        praise_count = in.readInt();
        created_time = in.readLong();
        // Reads the element count written by writeTypedList, then builds each element through
        // Tag.CREATOR. A count of -1 yields null instead of a list.
        tag = in.createTypedArrayList(Tag.CREATOR);
        teacher_id = in.readLong();
        teacher_description = in.readString();
        name = in.readString();
        img_photo = in.readString();
        subscription_count = in.readLong();
        subscription_flag = in.readInt();
        share_count = in.readInt();
        reward_count = in.readInt();
    }

    /**
     * Android finds this field by the name CREATOR. createFromParcel hands the whole Parcel to the
     * protected constructor, and newArray returns an all-null array.
     */
    public static final Creator<SearchLecture> CREATOR = new Creator<SearchLecture>() {
        @Override
        public SearchLecture createFromParcel(Parcel in) {
            return new SearchLecture(in);
        }

        @Override
        public SearchLecture[] newArray(int size) {
            return new SearchLecture[size];
        }
    };

    public String getAudios_src() {
        return audios_src;
    }

    public long getCategory_id() {
        return category_id;
    }

    public int getComment_count() {
        return comment_count;
    }

    public String getCourse_description() {
        return course_description;
    }

    public long getCourse_id() {
        return course_id;
    }

    public long getCreated_time() {
        return created_time;
    }

    public long getDuration() {
        return duration;
    }

    public String getImages_src() {
        return images_src;
    }

    public String getImg_photo() {
        return img_photo;
    }

    public String getName() {
        return name;
    }

    public int getPraise_count() {
        return praise_count;
    }

    public int getReward_count() {
        return reward_count;
    }

    public int getShare_count() {
        return share_count;
    }

    public long getSubscription_count() {
        return subscription_count;
    }

    public int getSubscription_flag() {
        return subscription_flag;
    }

    /**
     * Returns the field itself, not a copy, so a caller adding or removing tags changes this
     * object and what it will parcel.
     */
    public List<Tag> getTag() {
        return tag;
    }

    public String getTeacher_description() {
        return teacher_description;
    }

    public long getTeacher_id() {
        return teacher_id;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public int getView_count() {
        return view_count;
    }

    public void setAudios_src(String audios_src) {
        this.audios_src = audios_src;
    }

    public void setCategory_id(long category_id) {
        this.category_id = category_id;
    }

    public void setComment_count(int comment_count) {
        this.comment_count = comment_count;
    }

    public void setCourse_description(String course_description) {
        this.course_description = course_description;
    }

    public void setCourse_id(long course_id) {
        this.course_id = course_id;
    }

    public void setCreated_time(long created_time) {
        this.created_time = created_time;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setImages_src(String images_src) {
        this.images_src = images_src;
    }

    public void setImg_photo(String img_photo) {
        this.img_photo = img_photo;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPraise_count(int praise_count) {
        this.praise_count = praise_count;
    }

    public void setReward_count(int reward_count) {
        this.reward_count = reward_count;
    }

    public void setShare_count(int share_count) {
        this.share_count = share_count;
    }

    public void setSubscription_count(long subscription_count) {
        this.subscription_count = subscription_count;
    }

    public void setSubscription_flag(int subscription_flag) {
        this.subscription_flag = subscription_flag;
    }

    /**
     * Keeps the caller's list reference as given. Null is accepted and later parcels as a null
     * list.
     */
    public void setTag(List<Tag> tag) {
        this.tag = tag;
    }

    public void setTeacher_description(String teacher_description) {
        this.teacher_description = teacher_description;
    }

    public void setTeacher_id(long teacher_id) {
        this.teacher_id = teacher_id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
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
        // These writes mirror the Parcel constructor call for call: writeInt for ints, writeLong
        // for longs, writeString for Strings. The flags argument is not used.
        dest.writeInt(type);
        dest.writeLong(category_id);
        dest.writeLong(course_id);
        dest.writeString(images_src);
        dest.writeString(title);
        dest.writeString(audios_src);
        dest.writeString(course_description);
        dest.writeLong(duration);
        dest.writeInt(view_count);
        dest.writeInt(comment_count);
        dest.writeInt(praise_count);
        dest.writeLong(created_time);
        // Writes the list size and then each tag through its own writeToParcel, so every Tag must
        // be Parcelable. A null list is written as a size of -1.
        dest.writeTypedList(tag);
        dest.writeLong(teacher_id);
        dest.writeString(teacher_description);
        dest.writeString(name);
        dest.writeString(img_photo);
        dest.writeLong(subscription_count);
        dest.writeInt(subscription_flag);
        dest.writeInt(share_count);
        dest.writeInt(reward_count);
    }
}
