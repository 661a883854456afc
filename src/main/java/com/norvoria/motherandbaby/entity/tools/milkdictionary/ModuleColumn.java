/*
 * Describes one column inside a layout module: id, name, image source and a list of ColumnArticle
 * items. It is the middle step of the parcel tree. LayoutColumn writes a typed list of these, and
 * each one writes its articles through ColumnArticle's own parcel code.
 */
package com.norvoria.motherandbaby.entity.tools.milkdictionary;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class ModuleColumn implements Parcelable {

    private long column_id;
    private String column_name;
    private String images_src;
    private List<ColumnArticle> column_article = new ArrayList<>();

    public long getColumn_id() {
        return column_id;
    }

    public void setColumn_id(long column_id) {
        this.column_id = column_id;
    }

    public String getColumn_name() {
        return column_name;
    }

    public void setColumn_name(String column_name) {
        this.column_name = column_name;
    }

    public String getImages_src() {
        return images_src;
    }

    public void setImages_src(String images_src) {
        this.images_src = images_src;
    }

    public List<ColumnArticle> getColumn_article() {
        return column_article;
    }

    public void setColumn_article(List<ColumnArticle> column_article) {
        this.column_article = column_article;
    }

    protected ModuleColumn(Parcel in) {
        column_id = in.readLong();
        column_name = in.readString();
        images_src = in.readString();
        // Rebuilds the articles through ColumnArticle.CREATOR after the three scalar fields,
        // matching writeToParcel. A written null list reads back as null and replaces the empty
        // default.
        column_article = in.createTypedArrayList(ColumnArticle.CREATOR);
    }

    /**
     * LayoutColumn's createTypedArrayList uses this to rebuild each entry.
     */
    public static final Creator<ModuleColumn> CREATOR = new Creator<ModuleColumn>() {
        @Override
        public ModuleColumn createFromParcel(Parcel in) {
            return new ModuleColumn(in);
        }

        @Override
        public ModuleColumn[] newArray(int size) {
            return new ModuleColumn[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(column_id);
        dest.writeString(column_name);
        dest.writeString(images_src);
        dest.writeTypedList(column_article);
    }
}
