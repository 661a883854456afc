/*
 * Models one product specification of the points mall: a spec name plus the list of values a
 * shopper can choose for it. It travels between Android components as a Parcelable, writing the
 * name first and then the value list, and the Parcel constructor reads them back in that same
 * order. Each value in the list is flattened by SkuPropertyValueUnit's own writeToParcel and
 * rebuilt through its CREATOR.
 */
package com.norvoria.motherandbaby.entity.integral;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * 积分商城
 */

public class SkuPropertyUnit implements Parcelable {
    /**
     "sku_property_unit": [
     {
     "spec_name": "集合适妈妈多种季节穿着",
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
     }
     ],
     */
    private String spec_name;
    /**
     * Starts as an empty list, but the Parcel constructor and the setter replace it, so it can be
     * null after either one.
     */
    private List<SkuPropertyValueUnit> skuPropertyValueUnit = new ArrayList<>();

    protected SkuPropertyUnit(Parcel in) {
        spec_name = in.readString();
        skuPropertyValueUnit = in.createTypedArrayList(SkuPropertyValueUnit.CREATOR);
    }

    public List<SkuPropertyValueUnit> getSkuPropertyValueUnit() {
        return skuPropertyValueUnit;
    }

    public String getSpec_name() {
        return spec_name;
    }

    public void setSkuPropertyValueUnit(List<SkuPropertyValueUnit> skuPropertyValueUnit) {
        this.skuPropertyValueUnit = skuPropertyValueUnit;
    }

    public void setSpec_name(String spec_name) {
        this.spec_name = spec_name;
    }

    public static final Creator<SkuPropertyUnit> CREATOR = new Creator<SkuPropertyUnit>() {
        @Override
        public SkuPropertyUnit createFromParcel(Parcel in) {
            return new SkuPropertyUnit(in);
        }

        @Override
        public SkuPropertyUnit[] newArray(int size) {
            return new SkuPropertyUnit[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(spec_name);
        dest.writeTypedList(skuPropertyValueUnit);
    }
}
