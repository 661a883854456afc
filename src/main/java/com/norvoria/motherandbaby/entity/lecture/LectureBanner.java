/*
 * Models one lecture banner: its id, title, type string, the id of the item it points to, and an
 * image path. Its only constructor rebuilds it from a Parcel and is reached through CREATOR. Both
 * long ids are parceled first, then title, image path and type; this order differs from the field
 * declarations and must stay identical in writeToParcel and the Parcel constructor.
 */
package com.norvoria.motherandbaby.entity.lecture;

import android.os.Parcel;
import android.os.Parcelable;

public class LectureBanner implements Parcelable {
    /**
     "banner_id":"5",//课堂主键Id

     "title":"这是标题2",

     "type":"COURSE",//COURSE是课程，ALBUM是系列课程(专辑)

     "data_id":"5",//跳到某一の的主键ID

     "banner_images_src":"/SP_1708071643591506458_3216.png"//课堂图片的地直


     }
     */
    private long banner_id;
    private String title;
    private String type;
    /**
     * Kept as a long and parceled directly after banner_id, ahead of the three string fields.
     */
    private long data_id;
    private String banner_images_src;

    /**
     * Reads the two longs and then title, banner_images_src and type; reading type before the
     * image path would swap those two values.
     */
    protected LectureBanner(Parcel in) {
        this.banner_id = in.readLong();
        this.data_id = in.readLong();
        this.title = in.readString();
        this.banner_images_src = in.readString();
        this.type = in.readString();
    }

    public static final Creator<LectureBanner> CREATOR = new Creator<LectureBanner>() {
        @Override
        public LectureBanner createFromParcel(Parcel source) {
            return new LectureBanner(source);
        }

        @Override
        public LectureBanner[] newArray(int size) {
            return new LectureBanner[size];
        }
    };

    public long getBanner_id() {
        return banner_id;
    }

    public String getBanner_images_src() {
        return banner_images_src;
    }

    public long getData_id() {
        return data_id;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public void setBanner_id(long banner_id) {
        this.banner_id = banner_id;
    }

    public void setBanner_images_src(String banner_images_src) {
        this.banner_images_src = banner_images_src;
    }

    public void setData_id(long data_id) {
        this.data_id = data_id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.banner_id);
        dest.writeLong(this.data_id);
        dest.writeString(this.title);
        dest.writeString(this.banner_images_src);
        dest.writeString(this.type);
    }
}
