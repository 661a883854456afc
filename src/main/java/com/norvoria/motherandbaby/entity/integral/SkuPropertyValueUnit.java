/*
 * Models one selectable value of a points-mall specification: its display text and a numeric code.
 * It is Parcelable, writing spec_value before code, and the Parcel constructor reads in that same
 * order; if either side swapped the order, the fields would be misread.
 */
package com.norvoria.motherandbaby.entity.integral;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 积分商城
 */

public class SkuPropertyValueUnit implements Parcelable {
    /**
     "sku_property_value_unit": [
     {
     "spec_value": "集合适妈妈多种季节穿着",
     "code": 16
     },
     {
     "spec_value": "五件套",
     "code": 17
     },
     {
     "spec_value": "搭建孕妇衣柜",
     "code": 18
     }
     ]
     */
    private long code;
    private String spec_value;

    /**
     * Reads spec_value and then code, mirroring writeToParcel rather than the order the fields are
     * declared in.
     */
    protected SkuPropertyValueUnit(Parcel in) {
        spec_value = in.readString();
        code = in.readLong();
    }

    public long getCode() {
        return code;
    }

    public String getSpec_value() {
        return spec_value;
    }

    public void setCode(long code) {
        this.code = code;
    }

    public void setSpec_value(String spec_value) {
        this.spec_value = spec_value;
    }

    public static final Creator<SkuPropertyValueUnit> CREATOR = new Creator<SkuPropertyValueUnit>() {
        @Override
        public SkuPropertyValueUnit createFromParcel(Parcel in) {
            return new SkuPropertyValueUnit(in);
        }

        @Override
        public SkuPropertyValueUnit[] newArray(int size) {
            return new SkuPropertyValueUnit[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(spec_value);
        parcel.writeLong(code);
    }
}
