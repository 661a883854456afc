/*
 * Wraps a sku string and an int sku_id, and is Parcelable with sku_id written before sku. equals
 * and hashCode look only at sku. Two instances with the same sku and different sku_id therefore
 * count as equal, so a HashSet keeps just one of them.
 */
package com.norvoria.motherandbaby.entity.tools.xhxn;

import android.os.Parcel;
import android.os.Parcelable;

public class XhxnSku implements Parcelable {

    private int sku_id;
    private String sku;

    /**
     * sku_id stays 0 here until setSku_id is called.
     */
    public XhxnSku(String sku) {
        this.sku = sku;
    }


    @Override
    public boolean equals(Object obj) {
        // instanceof is false for null and for other types, so equals returns false for both.
        if (!(obj instanceof XhxnSku)) return false;
        XhxnSku mXhxnSku = (XhxnSku) obj;

        return this.sku.equals(mXhxnSku.sku);
    }

    public String getSku() {
        return sku;
    }

    public int getSku_id() {
        return sku_id;
    }


    @Override
    public int hashCode() {
        // Matches equals by hashing sku alone; a null sku hashes to 0.
        return sku == null ? 0 : sku.hashCode();
    }

    /**
     * Changing sku after the object is in a hash-based collection changes its hash code, so that
     * collection may no longer find it.
     */
    public void setSku(String sku) {
        this.sku = sku;
    }

    public void setSku_id(int sku_id) {
        this.sku_id = sku_id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.sku_id);
        dest.writeString(this.sku);
    }

    /**
     * Reads sku_id then sku, in writeToParcel's order.
     */
    protected XhxnSku(Parcel in) {
        this.sku_id = in.readInt();
        this.sku = in.readString();
    }

    public static final Creator<XhxnSku> CREATOR = new Creator<XhxnSku>() {
        @Override
        public XhxnSku createFromParcel(Parcel source) {
            return new XhxnSku(source);
        }

        @Override
        public XhxnSku[] newArray(int size) {
            return new XhxnSku[size];
        }
    };
}
