/*
 * Holds one CD entry (an id, a title, an image path, an unlock flag, a name and a list of CDAudio
 * items) and passes between Android components as a Parcel. writeToParcel and the Parcel
 * constructor handle the same six values in the same order: cd_id, title, image_src, unlock_flag,
 * name, then the typed CDAudio list. The list is rebuilt through CDAudio.CREATOR, one element at a
 * time.
 */
package com.norvoria.motherandbaby.entity.tools.xhxn;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class XhxnCDBean implements Parcelable {

    private String title;
    private String image_src;
    private int unlock_flag;
    private long cd_id;
    private String name;
    /**
     * Starts as an empty list for objects built outside a Parcel; the Parcel constructor replaces
     * it with whatever list createTypedArrayList builds.
     */
    private List<CDAudio> data = new ArrayList<>();

    protected XhxnCDBean(Parcel in) {
        cd_id = in.readLong();
        title = in.readString();
        image_src = in.readString();
        unlock_flag = in.readInt();
        name = in.readString();
        // Read last because writeToParcel writes the typed list after name; reading it any earlier
        // would shift every read that follows.
        data = in.createTypedArrayList(CDAudio.CREATOR);
    }

    /**
     * The only constructor is protected and takes a Parcel, so outside the package and subclasses,
     * this CREATOR is the shown way to get an instance.
     */
    public static final Creator<XhxnCDBean> CREATOR = new Creator<XhxnCDBean>() {
        @Override
        public XhxnCDBean createFromParcel(Parcel in) {
            return new XhxnCDBean(in);
        }

        @Override
        public XhxnCDBean[] newArray(int size) {
            return new XhxnCDBean[size];
        }
    };

    public long getCd_id() {
        return cd_id;
    }

    public List<CDAudio> getData() {
        return data;
    }

    public String getImage_src() {
        return image_src;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public int getUnlock_flag() {
        return unlock_flag;
    }

    public void setCd_id(long cd_id) {
        this.cd_id = cd_id;
    }

    /**
     * Keeps the caller's list reference as is, so the caller's later changes show through getData
     * and go into the next writeToParcel.
     */
    public void setData(List<CDAudio> data) {
        this.data = data;
    }

    public void setImage_src(String image_src) {
        this.image_src = image_src;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUnlock_flag(int unlock_flag) {
        this.unlock_flag = unlock_flag;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(cd_id);
        dest.writeString(title);
        dest.writeString(image_src);
        dest.writeInt(unlock_flag);
        dest.writeString(name);
        dest.writeTypedList(data);
    }

}
