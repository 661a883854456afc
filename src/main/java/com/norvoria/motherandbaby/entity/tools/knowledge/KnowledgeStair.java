/*
 * A top-level knowledge category that owns a list of KnowledgeSecond children, and each child owns
 * KnowledgeUltimate entries. writeToParcel flattens the whole tree, because writeTypedList calls
 * each child's own writeToParcel. The Parcel constructor rebuilds the tree in the same order
 * through the children's CREATOR objects.
 */
package com.norvoria.motherandbaby.entity.tools.knowledge;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class KnowledgeStair implements Parcelable {

    private ArrayList<KnowledgeSecond> children = new ArrayList<>();
    private int category_id;
    private String category_name;
    private String icon_src;

    protected KnowledgeStair(Parcel in) {
        category_id = in.readInt();
        category_name = in.readString();
        icon_src = in.readString();
        // Read last, after the three scalar fields, to match writeToParcel. The read must use
        // KnowledgeSecond.CREATOR, or the children's layout would be misread.
        children = in.createTypedArrayList(KnowledgeSecond.CREATOR);
    }

    public static final Creator<KnowledgeStair> CREATOR = new Creator<KnowledgeStair>() {
        @Override
        public KnowledgeStair createFromParcel(Parcel in) {
            return new KnowledgeStair(in);
        }

        @Override
        public KnowledgeStair[] newArray(int size) {
            return new KnowledgeStair[size];
        }
    };

    public int getCategory_id() {
        return category_id;
    }

    public String getCategory_name() {
        return category_name;
    }

    /**
     * Returns the stored list rather than a copy, so changes made through it change this category.
     */
    public ArrayList<KnowledgeSecond> getChildren() {
        return children;
    }

    public String getIcon_src() {
        return icon_src;
    }

    public void setCategory_id(int category_id) {
        this.category_id = category_id;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public void setChildren(ArrayList<KnowledgeSecond> children) {
        this.children = children;
    }

    public void setIcon_src(String icon_src) {
        this.icon_src = icon_src;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(category_id);
        dest.writeString(category_name);
        dest.writeString(icon_src);
        dest.writeTypedList(children);
    }
}
