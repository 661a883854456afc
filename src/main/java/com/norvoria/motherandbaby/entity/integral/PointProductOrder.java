/*
 * Represents one order: money and point totals, a state code, timestamps, a name, mobile number,
 * address and zip code, and the PointProduct items in it. It is Parcelable, so a whole order with
 * its products can be passed between Android components. The Parcel constructor and writeToParcel
 * must list the values in the same order, and the product list is written and read through
 * PointProduct's own parcel code.
 */
package com.norvoria.motherandbaby.entity.integral;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class PointProductOrder implements Parcelable {
    private long trade_id;
    private String trade_no;
    private float money_sum;
    private long bonus_sum;
    private int product_num;
    private int actual_pay_bonus;
    private int state;
    private long trade_datetime;
    private String name;
    private String mobile;
    private String address;
    private String zip_code;
    private long bonus;
    private long end_time;
    /**
     * Unlike the other fields, this one is public, so it can be read or assigned directly as well
     * as through getReceipt_time and setReceipt_time.
     */
    public long receipt_time;
    /**
     * The Parcel constructor is the only constructor, and it always replaces this initial empty
     * list with the list read back. That list is null if a null list was written.
     */
    private List<PointProduct> product_list = new ArrayList<>();

    /**
     * Reads values in write order, so product_list comes after bonus and before end_time and
     * receipt_time rather than where it is declared. Each product is rebuilt by
     * PointProduct.CREATOR, so products come back without skuStock or skuPropertyUnit contents,
     * because PointProduct does not write them.
     */
    protected PointProductOrder(Parcel in) {
        trade_id = in.readLong();
        trade_no = in.readString();
        money_sum = in.readFloat();
        bonus_sum = in.readLong();
        product_num = in.readInt();
        actual_pay_bonus = in.readInt();
        state = in.readInt();
        trade_datetime = in.readLong();
        name = in.readString();
        mobile = in.readString();
        address = in.readString();
        zip_code = in.readString();
        bonus = in.readLong();
        product_list = in.createTypedArrayList(PointProduct.CREATOR);
        end_time = in.readLong();
        receipt_time = in.readLong();
    }

    public static final Creator<PointProductOrder> CREATOR = new Creator<PointProductOrder>() {
        @Override
        public PointProductOrder createFromParcel(Parcel in) {
            return new PointProductOrder(in);
        }

        @Override
        public PointProductOrder[] newArray(int size) {
            return new PointProductOrder[size];
        }
    };

    public int getActual_pay_bonus() {
        return actual_pay_bonus;
    }

    public String getAddress() {
        return address;
    }

    public long getBonus() {
        return bonus;
    }

    public long getBonus_sum() {
        return bonus_sum;
    }

    public long getEnd_time() {
        return end_time;
    }

    public String getMobile() {
        return mobile;
    }

    public float getMoney_sum() {
        return money_sum;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the stored list itself, not a copy, so edits through it change this order.
     */
    public List<PointProduct> getProduct_list() {
        return product_list;
    }

    public int getProduct_num() {
        return product_num;
    }

    public long getReceipt_time() {
        return receipt_time;
    }

    public int getState() {
        return state;
    }

    public long getTrade_datetime() {
        return trade_datetime;
    }

    public long getTrade_id() {
        return trade_id;
    }

    public String getTrade_no() {
        return trade_no;
    }

    public String getZip_code() {
        return zip_code;
    }

    public void setActual_pay_bonus(int actual_pay_bonus) {
        this.actual_pay_bonus = actual_pay_bonus;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBonus(long bonus) {
        this.bonus = bonus;
    }

    public void setBonus_sum(long bonus_sum) {
        this.bonus_sum = bonus_sum;
    }

    public void setEnd_time(long end_time) {
        this.end_time = end_time;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setMoney_sum(float money_sum) {
        this.money_sum = money_sum;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProduct_list(List<PointProduct> product_list) {
        this.product_list = product_list;
    }

    public void setProduct_num(int product_num) {
        this.product_num = product_num;
    }

    public void setReceipt_time(long receipt_time) {
        this.receipt_time = receipt_time;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setTrade_datetime(long trade_datetime) {
        this.trade_datetime = trade_datetime;
    }

    public void setTrade_id(long trade_id) {
        this.trade_id = trade_id;
    }

    public void setTrade_no(String trade_no) {
        this.trade_no = trade_no;
    }

    public void setZip_code(String zip_code) {
        this.zip_code = zip_code;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Each value must sit at the position where the Parcel constructor reads it. writeTypedList
     * first writes the list size, or -1 for a null list, and then each product.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(trade_id);
        dest.writeString(trade_no);
        dest.writeFloat(money_sum);
        dest.writeLong(bonus_sum);
        dest.writeInt(product_num);
        dest.writeInt(actual_pay_bonus);
        dest.writeInt(state);
        dest.writeLong(trade_datetime);
        dest.writeString(name);
        dest.writeString(mobile);
        dest.writeString(address);
        dest.writeString(zip_code);
        dest.writeLong(bonus);
        dest.writeTypedList(product_list);
        dest.writeLong(end_time);
        dest.writeLong(receipt_time);
    }
}
