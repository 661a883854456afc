/*
 * Represents a tag with a numeric domain id, an int type and a name; equality and hashing depend
 * on the domain id alone. Two tags with the same domain_tag_id but different names or types are
 * equal, so sets and list lookups treat them as one. It parcels in the order id, type, name, and
 * the Parcel constructor reads them back in that order.
 */
package com.norvoria.motherandbaby.entity.club;

import android.os.Parcel;
import android.os.Parcelable;

public class CardTag implements Parcelable {
    private int domain_tag_id;
    private int type;
    private String tag_name;


    public CardTag() {
    }

    /**
     * Returns false for any object that is not a CardTag, including null, because instanceof is
     * false for null.
     */
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof CardTag)) {
            return false;
        }
        CardTag other = (CardTag) obj;
        if (this.domain_tag_id == other.domain_tag_id) {
            return true;
        }
        return false;
    }

    public int getDomain_tag_id() {
        return domain_tag_id;
    }

    public String getTag_name() {
        return tag_name;
    }

    public int getType() {
        return type;
    }

    /**
     * Returns the id itself, which stays consistent with equals: equal ids give equal hashes, so
     * for example id 7 hashes to 7.
     */
    @Override
    public int hashCode() {
        return this.domain_tag_id;
    }

    public void setDomain_tag_id(int domain_tag_id) {
        this.domain_tag_id = domain_tag_id;
    }

    public void setTag_name(String tag_name) {
        this.tag_name = tag_name;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.domain_tag_id);
        dest.writeInt(this.type);
        dest.writeString(this.tag_name);
    }

    protected CardTag(Parcel in) {
        this.domain_tag_id = in.readInt();
        this.type = in.readInt();
        this.tag_name = in.readString();
    }

    public static final Creator<CardTag> CREATOR = new Creator<CardTag>() {
        @Override
        public CardTag createFromParcel(Parcel source) {
            return new CardTag(source);
        }

        @Override
        public CardTag[] newArray(int size) {
            return new CardTag[size];
        }
    };
}
