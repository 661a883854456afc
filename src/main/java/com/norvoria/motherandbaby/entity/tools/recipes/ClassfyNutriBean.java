/*
 * Holds one nutrient category entry (id, category label, icon path and nutrient name) that can be
 * flattened into a Parcel and rebuilt from it through CREATOR. A Parcel keeps no field names, so
 * writeToParcel and the Parcel constructor rely on the same field order: nutrition_id,
 * category_type, icon_src, nutrition_name.
 */
package com.norvoria.motherandbaby.entity.tools.recipes;

import android.os.Parcel;
import android.os.Parcelable;

public class ClassfyNutriBean implements Parcelable {
    private long nutrition_id;//营养id
    private String category_type;
    private String icon_src;
    private String nutrition_name;

    public String getCategory_type() {
        return category_type;
    }

    public String getIcon_src() {
        return icon_src;
    }


    public long getNutrition_id() {
        return nutrition_id;
    }

    public String getNutrition_name() {
        return nutrition_name;
    }

    public void setCategory_type(String category_type) {
        this.category_type = category_type;
    }

    public void setIcon_src(String icon_src) {
        this.icon_src = icon_src;
    }

    public void setNutrition_id(long nutrition_id) {
        this.nutrition_id = nutrition_id;
    }

    public void setNutrition_name(String nutrition_name) {
        this.nutrition_name = nutrition_name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Any field added to the class must be written here and read at the matching position in
        // the Parcel constructor. Otherwise every later read picks up the wrong value.
        dest.writeLong(this.nutrition_id);
        dest.writeString(this.category_type);
        dest.writeString(this.icon_src);
        dest.writeString(this.nutrition_name);
    }

    /**
     * Reads one long, then three strings. A string written as null comes back as null.
     */
    protected ClassfyNutriBean(Parcel in) {
        this.nutrition_id = in.readLong();
        this.category_type = in.readString();
        this.icon_src = in.readString();
        this.nutrition_name = in.readString();
    }

    public static final Parcelable.Creator<ClassfyNutriBean> CREATOR = new Parcelable.Creator<ClassfyNutriBean>() {
        @Override
        public ClassfyNutriBean createFromParcel(Parcel source) {
            return new ClassfyNutriBean(source);
        }

        @Override
        public ClassfyNutriBean[] newArray(int size) {
            return new ClassfyNutriBean[size];
        }
    };
}
