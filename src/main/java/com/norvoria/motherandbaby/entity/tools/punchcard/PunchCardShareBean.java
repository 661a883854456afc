/*
 * Holds one shared punch-card post: share and member ids, the poster's nickname, image and
 * pregnancy label, praise count and flag, text content, due date, share time, and a list of image
 * sources. It is flattened to a Parcel field by field. The constructor reads in exactly the order
 * writeToParcel writes, with longs, strings and ints interleaved, so any mismatch would shift
 * every later value.
 */
package com.norvoria.motherandbaby.entity.tools.punchcard;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class PunchCardShareBean implements Parcelable {
    private long share_id;
    private long member_id;
    private String nickname;
    private String image_src;
    private String pregnancy_name;
    private int praise_count;
    private int praise_flag;
    private String content;
    private long due_date;
    private long share_datetime;
    /**
     * The empty default is replaced on unparcelling by createStringArrayList, which yields null if
     * a null list was written.
     */
    private List<String> images_src = new ArrayList<>();

    public String getContent() {
        return content;
    }

    public long getDue_date() {
        return due_date;
    }

    public String getImage_src() {
        return image_src;
    }

    public List<String> getImages_src() {
        return images_src;
    }

    public long getMember_id() {
        return member_id;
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

    public String getPregnancy_name() {
        return pregnancy_name;
    }

    public long getShare_datetime() {
        return share_datetime;
    }

    public long getShare_id() {
        return share_id;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDue_date(long due_date) {
        this.due_date = due_date;
    }

    public void setImage_src(String image_src) {
        this.image_src = image_src;
    }

    public void setImages_src(List<String> images_src) {
        this.images_src = images_src;
    }

    public void setMember_id(long member_id) {
        this.member_id = member_id;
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

    public void setPregnancy_name(String pregnancy_name) {
        this.pregnancy_name = pregnancy_name;
    }

    public void setShare_datetime(long share_datetime) {
        this.share_datetime = share_datetime;
    }

    public void setShare_id(long share_id) {
        this.share_id = share_id;
    }

    /**
     * Reads mirror writeToParcel: two longs, three strings, two ints, a string, two longs, then
     * the string list. For example, reading praise_count before pregnancy_name would take the
     * string's leading data as an int and misalign everything after it.
     */
    protected PunchCardShareBean(Parcel in) {
        share_id = in.readLong();
        member_id = in.readLong();
        nickname = in.readString();
        image_src = in.readString();
        pregnancy_name = in.readString();
        praise_count = in.readInt();
        praise_flag = in.readInt();
        content = in.readString();
        due_date = in.readLong();
        share_datetime = in.readLong();
        images_src = in.createStringArrayList();
    }

    public static final Creator<PunchCardShareBean> CREATOR = new Creator<PunchCardShareBean>() {
        @Override
        public PunchCardShareBean createFromParcel(Parcel in) {
            return new PunchCardShareBean(in);
        }

        @Override
        public PunchCardShareBean[] newArray(int size) {
            return new PunchCardShareBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The string list goes last. writeStringList puts its length first so
        // createStringArrayList knows how many entries to read, and a null list is written as a
        // negative length.
        dest.writeLong(share_id);
        dest.writeLong(member_id);
        dest.writeString(nickname);
        dest.writeString(image_src);
        dest.writeString(pregnancy_name);
        dest.writeInt(praise_count);
        dest.writeInt(praise_flag);
        dest.writeString(content);
        dest.writeLong(due_date);
        dest.writeLong(share_datetime);
        dest.writeStringList(images_src);
    }
}
