/*
 * Holds one evaluation of a service item and parcels it. It keeps the activity id, the reviewer's
 * avatar source and nickname, an int score, the creation time, the text content and a list of
 * image strings. writeToParcel ends with writeStringList and the constructor ends with
 * createStringArrayList, so the image list is the last part of the parcel. The score is stored as
 * given, with no range enforced.
 */
package com.norvoria.motherandbaby.entity.club;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * @description: 服务项目评价
 */
public class ActionProEvaluate implements Parcelable {
    /**
     * The Parcel constructor replaces this empty list. createStringArrayList returns null if a
     * null list was written, so an unparceled instance may return null here.
     */
    private List<String> images_list = new ArrayList<>();
    private long activity_id;
    private String avatar_src;
    private String nickname;
    private int score;
    private long created_datetime;
    private String content;

    protected ActionProEvaluate(Parcel in) {
        activity_id = in.readLong();
        avatar_src = in.readString();
        nickname = in.readString();
        score = in.readInt();
        created_datetime = in.readLong();
        content = in.readString();
        // The list is read last to mirror writeToParcel, where it is written after content. Moving
        // it in only one of the two methods would misread the strings around it.
        images_list = in.createStringArrayList();
    }

    public static final Creator<ActionProEvaluate> CREATOR = new Creator<ActionProEvaluate>() {
        @Override
        public ActionProEvaluate createFromParcel(Parcel in) {
            return new ActionProEvaluate(in);
        }

        @Override
        public ActionProEvaluate[] newArray(int size) {
            return new ActionProEvaluate[size];
        }
    };

    public long getActivity_id() {
        return activity_id;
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

    public List<String> getImages_list() {
        return images_list;
    }

    public String getNickname() {
        return nickname;
    }

    public int getScore() {
        return score;
    }

    public void setActivity_id(long activity_id) {
        this.activity_id = activity_id;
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

    /**
     * Stores the caller's list reference itself, so later changes the caller makes to that list
     * show through getImages_list.
     */
    public void setImages_list(List<String> images_list) {
        this.images_list = images_list;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setScore(int score) {
        this.score = score;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(activity_id);
        dest.writeString(avatar_src);
        dest.writeString(nickname);
        dest.writeInt(score);
        dest.writeLong(created_datetime);
        dest.writeString(content);
        dest.writeStringList(images_list);
    }
}
