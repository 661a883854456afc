/*
 * Describes one product line in an order (its name, quantity and gift flag) and carries it through
 * a Parcel.
 */
package com.norvoria.motherandbaby.entity.tools.xhxn;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 订单商品
 */
public class OrderProduct implements Parcelable {
    /**商品名称*/
    private String name;
    /**商品数量*/
    private int number;
    /**是否赠送:0代表不是 1代表是*/
    private int present_flag;

    /**
     * Reads name, then number, then present_flag, matching writeToParcel. Both ints are read by
     * position, so swapping them would turn a quantity into a flag value.
     */
    protected OrderProduct(Parcel in) {
        name = in.readString();
        number = in.readInt();
        present_flag = in.readInt();
    }

    public static final Creator<OrderProduct> CREATOR = new Creator<OrderProduct>() {
        @Override
        public OrderProduct createFromParcel(Parcel in) {
            return new OrderProduct(in);
        }

        @Override
        public OrderProduct[] newArray(int size) {
            return new OrderProduct[size];
        }
    };

    public String getName() {
        return name;
    }

    public int getNumber() {
        return number;
    }

    public int getPresent_flag() {
        return present_flag;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    /**
     * Stores the gift flag as given; values other than 0 and 1 are not rejected.
     */
    public void setPresent_flag(int present_flag) {
        this.present_flag = present_flag;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeInt(number);
        dest.writeInt(present_flag);
    }
}
