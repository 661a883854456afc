/*
 * Models the stock and pricing of one SKU in the points mall: quantity, points cost, price, a SKU
 * code and a currency type. It is Parcelable, and writeToParcel and the Parcel constructor must
 * keep the same order: skuCode, price, point, quantity, currency_type. That order differs from the
 * field declarations, so a new field has to be added at the same position on both sides.
 */
package com.norvoria.motherandbaby.entity.integral;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 积分商城
 */

public class SkuStock implements Parcelable {
    /**
     "sku_stock": [
     {
     "quantity": 99,
     "point": 1,
     "price": 20,
     "skuCode": "16+17+18"
     }
     ]
     */
    private int quantity;
    private long point;
    private float price;
    /**
     * In the sample, skuCode joins the value codes 16, 17 and 18 of the SkuPropertyValueUnit
     * entries with '+', giving "16+17+18".
     */
    private String skuCode;
    /**
     * Absent from the sample JSON; it is parceled last, after quantity.
     */
    private String currency_type;

    protected SkuStock(Parcel in) {
        skuCode = in.readString();
        price = in.readFloat();
        point = in.readLong();
        quantity = in.readInt();
        currency_type = in.readString();
    }

    public String getCurrency_type() {
        return currency_type;
    }

    public long getPoint() {
        return point;
    }

    public float getPrice() {
        return price;
    }

    public int getQuantity() {
        return quantity;
    }

    public String getSkuCode() {
        return skuCode;
    }

    public void setCurrency_type(String currency_type) {
        this.currency_type = currency_type;
    }

    public void setPoint(long point) {
        this.point = point;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setSkuCode(String skuCode) {
        this.skuCode = skuCode;
    }

    public static final Creator<SkuStock> CREATOR = new Creator<SkuStock>() {
        @Override
        public SkuStock createFromParcel(Parcel in) {
            return new SkuStock(in);
        }

        @Override
        public SkuStock[] newArray(int size) {
            return new SkuStock[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(skuCode);
        dest.writeFloat(price);
        dest.writeLong(point);
        dest.writeInt(quantity);
        dest.writeString(currency_type);
    }
}
