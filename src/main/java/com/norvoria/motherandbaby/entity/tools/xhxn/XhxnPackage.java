/*
 * Holds a package entry with a long id, an int cycle count, an int status, a float price and an
 * image path. It is Parcelable, and both directions use the order package_id, cycle_number,
 * status, price, present_images_src, which differs from the order the fields are declared in.
 */
package com.norvoria.motherandbaby.entity.tools.xhxn;

import android.os.Parcel;
import android.os.Parcelable;

public class XhxnPackage implements Parcelable {

    /**
     * Stored as a float, so a price such as 19.99 is held as its nearest float. Results of
     * arithmetic on it can show extra digits.
     */
    private float price;
    private int cycle_number;
    private String present_images_src;
    private long package_id;
    private int status;

    /**
     * cycle_number and status are both ints read back to back. Swapping them on one side only
     * would exchange their values, for example a cycle count of 3 and status 1 coming back as 1
     * and 3, with no error.
     */
    protected XhxnPackage(Parcel in) {
        package_id = in.readLong();
        cycle_number = in.readInt();
        status = in.readInt();
        price = in.readFloat();
        present_images_src = in.readString();
    }

    /**
     * Used by Android to rebuild packages from parcels and to size arrays of them.
     */
    public static final Creator<XhxnPackage> CREATOR = new Creator<XhxnPackage>() {
        @Override
        public XhxnPackage createFromParcel(Parcel in) {
            return new XhxnPackage(in);
        }

        @Override
        public XhxnPackage[] newArray(int size) {
            return new XhxnPackage[size];
        }
    };

    public int getCycle_number() {
        return cycle_number;
    }

    public long getPackage_id() {
        return package_id;
    }

    public String getPresent_images_src() {
        return present_images_src;
    }

    public float getPrice() {
        return price;
    }

    public int getStatus() {
        return status;
    }

    public void setCycle_number(int cycle_number) {
        this.cycle_number = cycle_number;
    }

    public void setPackage_id(long package_id) {
        this.package_id = package_id;
    }

    public void setPresent_images_src(String present_images_src) {
        this.present_images_src = present_images_src;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(package_id);
        dest.writeInt(cycle_number);
        dest.writeInt(status);
        // Written as a float in fourth place, so the constructor must use readFloat at the same
        // point.
        dest.writeFloat(price);
        dest.writeString(present_images_src);
    }

}
