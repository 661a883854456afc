/*
 * Holds one appointment record and parcels it for passing between components. It keeps the
 * invitation, staff and info ids, a nickname, a photo source, int service and state codes, the
 * invitation date, a mobile number, and a review flag with review text. writeToParcel and the
 * Parcel constructor handle all eleven fields in the same fixed order, so the two methods must be
 * edited together. The int codes are stored as given and are never interpreted here.
 */
package com.norvoria.motherandbaby.entity.club;

import android.os.Parcel;
import android.os.Parcelable;

public class AppointDieBean implements Parcelable {
    private long invitation_id;
    private long staff_id;
    private long info_id;
    private String nick_name;
    private String photo_src;
    private int service;
    private int state;
    private long invitation_date;
    private String mobile;
    private int review_flag;
    private String review_content;

    /**
     * Three longs open the stream. Swapping the reads of invitation_id, staff_id or info_id would
     * raise no error and would only attach the wrong id, so this order must stay identical to
     * writeToParcel.
     */
    protected AppointDieBean(Parcel in) {
        invitation_id = in.readLong();
        staff_id = in.readLong();
        info_id = in.readLong();
        nick_name = in.readString();
        photo_src = in.readString();
        // service and state are adjacent ints, another pair that a reordering would silently swap.
        service = in.readInt();
        state = in.readInt();
        invitation_date = in.readLong();
        mobile = in.readString();
        // review_flag is read before review_content, and the string is restored whether or not the
        // flag is set.
        review_flag = in.readInt();
        review_content = in.readString();
    }

    /**
     * Used by the framework to rebuild instances and arrays; newArray returns an array of nulls.
     */
    public static final Creator<AppointDieBean> CREATOR = new Creator<AppointDieBean>() {
        @Override
        public AppointDieBean createFromParcel(Parcel in) {
            return new AppointDieBean(in);
        }

        @Override
        public AppointDieBean[] newArray(int size) {
            return new AppointDieBean[size];
        }
    };

    public long getInfo_id() {
        return info_id;
    }

    public long getInvitation_date() {
        return invitation_date;
    }

    public long getInvitation_id() {
        return invitation_id;
    }

    public String getMobile() {
        return mobile;
    }

    public String getNick_name() {
        return nick_name;
    }

    public String getPhoto_src() {
        return photo_src;
    }

    public String getReview_content() {
        return review_content;
    }

    public int getReview_flag() {
        return review_flag;
    }

    public int getService() {
        return service;
    }

    public long getStaff_id() {
        return staff_id;
    }

    public int getState() {
        return state;
    }

    public void setInfo_id(long info_id) {
        this.info_id = info_id;
    }

    public void setInvitation_date(long invitation_date) {
        this.invitation_date = invitation_date;
    }

    public void setInvitation_id(long invitation_id) {
        this.invitation_id = invitation_id;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public void setPhoto_src(String photo_src) {
        this.photo_src = photo_src;
    }

    public void setReview_content(String review_content) {
        this.review_content = review_content;
    }

    public void setReview_flag(int review_flag) {
        this.review_flag = review_flag;
    }

    public void setService(int service) {
        this.service = service;
    }

    public void setStaff_id(long staff_id) {
        this.staff_id = staff_id;
    }

    public void setState(int state) {
        this.state = state;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(invitation_id);
        dest.writeLong(staff_id);
        dest.writeLong(info_id);
        dest.writeString(nick_name);
        dest.writeString(photo_src);
        dest.writeInt(service);
        dest.writeInt(state);
        dest.writeLong(invitation_date);
        dest.writeString(mobile);
        // The last two writes mirror the constructor's final readInt and then readString.
        dest.writeInt(review_flag);
        dest.writeString(review_content);
    }
}
