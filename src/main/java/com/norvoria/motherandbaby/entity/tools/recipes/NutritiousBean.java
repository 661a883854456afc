/*
 * Holds one nutrient entry for a food (id, name, amount as a float, unit and description) and is
 * Parcelable so FoodBean can carry a list of them. Its only declared constructor is the Parcel one
 * that CREATOR uses.
 */
package com.norvoria.motherandbaby.entity.tools.recipes;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 营养及功效
 */
public class NutritiousBean implements Parcelable {
    private long nutrition_id;//营养id
    private String nutrition_name;//营养名称
    /**
     * A float keeps roughly seven significant digits, so an amount such as 12.345678 may not come
     * back exactly as typed. The unit is held separately in unit.
     */
    private float content;//营养含量
    private String unit;//营养单位
    private String descriptions;//营养描述

    public float getContent() {
        return content;
    }

    public String getDescriptions() {
        return descriptions;
    }

    public long getNutrition_id() {
        return nutrition_id;
    }

    public String getNutrition_name() {
        return nutrition_name;
    }

    public String getUnit() {
        return unit;
    }

    public void setContent(float content) {
        this.content = content;
    }

    public void setDescriptions(String descriptions) {
        this.descriptions = descriptions;
    }

    public void setNutrition_id(long nutrition_id) {
        this.nutrition_id = nutrition_id;
    }

    public void setNutrition_name(String nutrition_name) {
        this.nutrition_name = nutrition_name;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.nutrition_id);
        dest.writeString(this.nutrition_name);
        // The float sits between two strings here. The Parcel constructor must call readFloat at
        // the same position, since reading it as any other type would shift every later field.
        dest.writeFloat(this.content);
        dest.writeString(this.unit);
        dest.writeString(this.descriptions);
    }

    protected NutritiousBean(Parcel in) {
        this.nutrition_id = in.readLong();
        this.nutrition_name = in.readString();
        this.content = in.readFloat();
        this.unit = in.readString();
        this.descriptions = in.readString();
    }

    public static final Creator<NutritiousBean> CREATOR = new Creator<NutritiousBean>() {
        @Override
        public NutritiousBean createFromParcel(Parcel source) {
            return new NutritiousBean(source);
        }

        @Override
        public NutritiousBean[] newArray(int size) {
            return new NutritiousBean[size];
        }
    };
}
