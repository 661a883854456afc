/*
 * Holds a member's punch-card status (completion count, flag, id, reward image and popup flag),
 * flattened to a Parcel as four ints and one string. The task bean and the combined
 * task-and-member bean nest it, so their parcels embed this layout. The constructor's read order
 * must equal the write order in writeToParcel.
 */
package com.norvoria.motherandbaby.entity.tools.punchcard;

import android.os.Parcel;
import android.os.Parcelable;

public class PunchCardMemberBean implements Parcelable {
    /**
     * 打卡完成次数
     */
    private int journey_count;
    /**
     * 打卡标志
     */
    private int journey_flag;
    /**
     * 打卡id
     */
    private int journey_id;
    /**
     * 打卡奖励图片
     */
    private String image_src;
    /**
     * 弹窗标志
     */
    private int poup_flag;

    public String getImage_src() {
        return image_src;
    }

    public int getJourney_count() {
        return journey_count;
    }

    public int getJourney_flag() {
        return journey_flag;
    }

    public int getJourney_id() {
        return journey_id;
    }

    public int getPoup_flag() {
        return poup_flag;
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

    public void setJourney_id(int journey_id) {
        this.journey_id = journey_id;
    }

    public void setPoup_flag(int poup_flag) {
        this.poup_flag = poup_flag;
    }

    protected PunchCardMemberBean(Parcel in) {
        journey_count = in.readInt();
        journey_flag = in.readInt();
        journey_id = in.readInt();
        // image_src is the only string and sits between journey_id and poup_flag. readString
        // returns null when null was written, so a missing image survives the round trip as null.
        image_src = in.readString();
        poup_flag = in.readInt();
    }

    public static final Creator<PunchCardMemberBean> CREATOR = new Creator<PunchCardMemberBean>() {
        @Override
        public PunchCardMemberBean createFromParcel(Parcel in) {
            return new PunchCardMemberBean(in);
        }

        @Override
        public PunchCardMemberBean[] newArray(int size) {
            return new PunchCardMemberBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Values are written in declaration order. Adding a field means inserting it at the same
        // position here and in the Parcel constructor.
        dest.writeInt(journey_count);
        dest.writeInt(journey_flag);
        dest.writeInt(journey_id);
        dest.writeString(image_src);
        dest.writeInt(poup_flag);
    }
}
