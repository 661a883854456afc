/*
 * A middle-level knowledge category that holds its child KnowledgeUltimate entries and a selection
 * flag. It is parcelable, so a whole branch can travel as one Parcel. The Parcel constructor reads
 * fields in the same order writeToParcel writes them, and it unparcels the child list through
 * KnowledgeUltimate.CREATOR.
 */
package com.norvoria.motherandbaby.entity.tools.knowledge;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class KnowledgeSecond implements Parcelable {

    private ArrayList<KnowledgeUltimate> children = new ArrayList<>();
    private int category_id;
    private String category_name;
    private String icon_src;
    private boolean isSelect;//是否选中

    protected KnowledgeSecond(Parcel in) {
        category_id = in.readInt();
        category_name = in.readString();
        icon_src = in.readString();
        // A Parcel has no boolean, so isSelect travels as a byte: 1 for true, 0 for false. Any
        // nonzero byte reads back as true.
        isSelect = in.readByte() != 0;
        // Replaces the initial empty list with the list read back. A list written as null comes
        // back as null.
        children = in.createTypedArrayList(KnowledgeUltimate.CREATOR);
    }

    public static final Creator<KnowledgeSecond> CREATOR = new Creator<KnowledgeSecond>() {
        @Override
        public KnowledgeSecond createFromParcel(Parcel in) {
            return new KnowledgeSecond(in);
        }

        @Override
        public KnowledgeSecond[] newArray(int size) {
            return new KnowledgeSecond[size];
        }
    };

    public int getCategory_id() {
        return category_id;
    }

    public String getCategory_name() {
        return category_name;
    }

    /**
     * Returns the live list, so callers that add or remove children change this object.
     */
    public ArrayList<KnowledgeUltimate> getChildren() {
        return children;
    }

    public String getIcon_src() {
        return icon_src;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setCategory_id(int category_id) {
        this.category_id = category_id;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public void setChildren(ArrayList<KnowledgeUltimate> children) {
        this.children = children;
    }

    public void setIcon_src(String icon_src) {
        this.icon_src = icon_src;
    }

    public void setSelect(boolean select) {
        isSelect = select;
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
        dest.writeByte((byte) (isSelect ? 1 : 0));
        dest.writeTypedList(children);
    }
}
