/*
 * Top of the dictionary page data: a layout name, a type code, an image source and a list of
 * LayoutColumn modules. Parceling it flattens the whole tree: each LayoutColumn writes its
 * ModuleColumn list, and each of those writes its ColumnArticle list. Reading rebuilds the tree in
 * the same order.
 */
package com.norvoria.motherandbaby.entity.tools.milkdictionary;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class MilkDictionaryMain implements Parcelable {

    private String layout_name;
    private int layout_type;
    private String images_src;
    /**
     * Empty by default, so a newly built object has a list to iterate.
     */
    private List<LayoutColumn> layout_column = new ArrayList<>();

    public String getLayout_name() {
        return layout_name;
    }

    public void setLayout_name(String layout_name) {
        this.layout_name = layout_name;
    }

    public int getLayout_type() {
        return layout_type;
    }

    public void setLayout_type(int layout_type) {
        this.layout_type = layout_type;
    }

    public String getImages_src() {
        return images_src;
    }

    public void setImages_src(String images_src) {
        this.images_src = images_src;
    }

    public List<LayoutColumn> getLayout_column() {
        return layout_column;
    }

    public void setLayout_column(List<LayoutColumn> layout_column) {
        this.layout_column = layout_column;
    }
    protected MilkDictionaryMain(Parcel in) {
        layout_name = in.readString();
        layout_type = in.readInt();
        images_src = in.readString();
        // Comes last in both directions. The typed list is rebuilt through LayoutColumn.CREATOR
        // and is null if a null list was written.
        layout_column = in.createTypedArrayList(LayoutColumn.CREATOR);
    }

    public static final Creator<MilkDictionaryMain> CREATOR = new Creator<MilkDictionaryMain>() {
        @Override
        public MilkDictionaryMain createFromParcel(Parcel in) {
            return new MilkDictionaryMain(in);
        }

        @Override
        public MilkDictionaryMain[] newArray(int size) {
            return new MilkDictionaryMain[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(layout_name);
        dest.writeInt(layout_type);
        dest.writeString(images_src);
        dest.writeTypedList(layout_column);
    }
}
