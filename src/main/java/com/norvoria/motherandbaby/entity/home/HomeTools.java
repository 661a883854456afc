/*
 * Describes one tool menu entry: a display name, an integer menu kind, an icon path and a category
 * number. writeToParcel and the Parcel constructor form a matched pair. Their order is category,
 * name, type, icon, which is not the declaration order, so a new field must go into the same slot
 * in both.
 */
package com.norvoria.motherandbaby.entity.home;

import android.os.Parcel;
import android.os.Parcelable;

public class HomeTools implements Parcelable {
    private String menu_name;
    private int menu_type;
    private String icon_src;
    private long category_type;

    /**
     * Only name and type are set here; icon_src starts as null and category_type starts at 0 until
     * their setters run.
     */
    public HomeTools(String menu_name, int menu_type) {
        this.menu_name = menu_name;
        this.menu_type = menu_type;
    }

    public long getCategory_type() {
        return category_type;
    }

    public String getIcon_src() {
        return icon_src;
    }

    public String getMenu_name() {
        return menu_name;
    }

    public int getMenu_type() {
        return menu_type;
    }

    public void setCategory_type(long category_type) {
        this.category_type = category_type;
    }

    public void setIcon_src(String icon_src) {
        this.icon_src = icon_src;
    }

    public void setMenu_name(String menu_name) {
        this.menu_name = menu_name;
    }

    public void setMenu_type(int menu_type) {
        this.menu_type = menu_type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.category_type);
        dest.writeString(this.menu_name);
        dest.writeInt(this.menu_type);
        dest.writeString(this.icon_src);
    }

    protected HomeTools(Parcel in) {
        this.category_type = in.readLong();
        this.menu_name = in.readString();
        this.menu_type = in.readInt();
        this.icon_src = in.readString();
    }

    public static final Parcelable.Creator<HomeTools> CREATOR = new Parcelable.Creator<HomeTools>() {
        @Override
        public HomeTools createFromParcel(Parcel source) {
            return new HomeTools(source);
        }

        @Override
        public HomeTools[] newArray(int size) {
            return new HomeTools[size];
        }
    };
}
