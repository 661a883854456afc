/*
 * Holds one category record (id, name, icon source and a generic list of child items) and passes
 * it between Android components through Parcel. writeToParcel and the Parcel constructor must
 * handle the three scalar fields in the same order, id then name then icon, because a Parcel is
 * read back by position.
 */
package com.norvoria.motherandbaby.entity.tools.naydo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class CommonCategory<T> implements Parcelable {

    private String category_name;
    private long category_id;
    /**
     * Starts as an empty list, so getChildren returns non-null unless setChildren is given null;
     * neither parcel method reads or writes this field.
     */
    private List<T> children = new ArrayList<>();
    private String icon_src;

    public long getCategory_id() {
        return category_id;
    }

    public String getCategory_name() {
        return category_name;
    }

    public List<T> getChildren() {
        return children;
    }

    public String getIcon_src() {
        return icon_src;
    }

    public void setCategory_id(long category_id) {
        this.category_id = category_id;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public void setChildren(List<T> children) {
        this.children = children;
    }

    public void setIcon_src(String icon_src) {
        this.icon_src = icon_src;
    }

    /**
     * Rebuilds instances through the protected Parcel constructor; the creator is declared with
     * the raw type, so no element type for children is recorded.
     */
    public static final Creator<CommonCategory> CREATOR = new Creator<CommonCategory>() {
        @Override
        public CommonCategory createFromParcel(Parcel source) {
            return new CommonCategory(source);
        }

        @Override
        public CommonCategory[] newArray(int size) {
            return new CommonCategory[size];
        }
    };

    protected CommonCategory(Parcel source) {
        category_id = source.readLong();
        category_name = source.readString();
        icon_src = source.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(category_id);
        dest.writeString(category_name);
        dest.writeString(icon_src);
    }
}
