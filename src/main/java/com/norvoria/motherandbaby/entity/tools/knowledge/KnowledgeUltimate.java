/*
 * A leaf knowledge category entry that can also serve as a section heading, marked by isTitle,
 * with the heading text in titleName. It can be built empty, from just a heading name, or from a
 * Parcel. writeToParcel and the Parcel constructor share one field order.
 */
package com.norvoria.motherandbaby.entity.tools.knowledge;

import android.os.Parcel;
import android.os.Parcelable;

public class KnowledgeUltimate implements Parcelable {
    private int category_id;
    private String category_name;
    private String icon_src;
    private String tag;
    private boolean isTitle;//是否是标题
    private String titleName;//标题名称

    /**
     * Leaves every field at its default: 0 for category_id, null for the strings and false for
     * isTitle.
     */
    public KnowledgeUltimate() {
    }

    protected KnowledgeUltimate(Parcel in) {
        category_id = in.readInt();
        category_name = in.readString();
        icon_src = in.readString();
        tag = in.readString();
        // isTitle travels as a byte, 1 or 0, because a Parcel has no boolean type.
        isTitle = in.readByte() != 0;
        titleName = in.readString();
    }

    public static final Creator<KnowledgeUltimate> CREATOR = new Creator<KnowledgeUltimate>() {
        @Override
        public KnowledgeUltimate createFromParcel(Parcel in) {
            return new KnowledgeUltimate(in);
        }

        @Override
        public KnowledgeUltimate[] newArray(int size) {
            return new KnowledgeUltimate[size];
        }
    };

    public int getCategory_id() {
        return category_id;
    }

    public String getCategory_name() {
        return category_name;
    }

    public String getIcon_src() {
        return icon_src;
    }

    public String getTag() {
        return tag;
    }

    public boolean isTitle() {
        return isTitle;
    }

    public String getTitleName() {
        return titleName;
    }

    public void setCategory_id(int category_id) {
        this.category_id = category_id;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public void setIcon_src(String icon_src) {
        this.icon_src = icon_src;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    /**
     * Sets the isTitle flag, not the heading text; setTitleName sets the text.
     */
    public void setTitle(boolean title) {
        isTitle = title;
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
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
        dest.writeString(tag);
        dest.writeByte((byte) (isTitle ? 1 : 0));
        dest.writeString(titleName);
    }

    /**
     * Sets only titleName. isTitle stays false until setTitle(true) is called, and the other
     * fields keep their defaults.
     */
    public KnowledgeUltimate(String titleName) {
        this.titleName = titleName;
    }
}
