/*
 * Describes one ingredient line of a recipe (an id, a name and a unit string) and makes it
 * Parcelable so lists of it can travel inside RecipesBean. The public no-argument constructor
 * leaves the id at 0 and both strings null until the setters are called.
 */
package com.norvoria.motherandbaby.entity.tools.recipes;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * describe :用料
 */
public class Material implements Parcelable {
    private long  material_id;//食材id
    private String name;//用料名称
    private String unit;//用料单位

    public long getMaterial_id() {
        return material_id;
    }

    public void setMaterial_id(long material_id) {
        this.material_id = material_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public Material() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is long, name, unit, and the Parcel constructor reads in exactly this order.
        // Reordering only one side would put the unit into name and the name into unit.
        dest.writeLong(this.material_id);
        dest.writeString(this.name);
        dest.writeString(this.unit);
    }

    protected Material(Parcel in) {
        this.material_id = in.readLong();
        this.name = in.readString();
        this.unit = in.readString();
    }

    public static final Parcelable.Creator<Material> CREATOR = new Parcelable.Creator<Material>() {
        @Override
        public Material createFromParcel(Parcel source) {
            return new Material(source);
        }

        @Override
        public Material[] newArray(int size) {
            return new Material[size];
        }
    };
}
