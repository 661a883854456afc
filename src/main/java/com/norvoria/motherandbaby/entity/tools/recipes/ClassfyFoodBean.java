/*
 * Holds one food category entry (an id, a category label, an icon path and a name) and lets
 * Android pass it between components as a Parcel. writeToParcel and the Parcel constructor must
 * handle the four fields in the same order, because a Parcel stores values without their names.
 */
package com.norvoria.motherandbaby.entity.tools.recipes;

import android.os.Parcel;
import android.os.Parcelable;

public class ClassfyFoodBean implements Parcelable {
    private long food_id;//食材分类id
    private String category_type;// 食材分类
    private String icon_src;
    private String food_name;

    public String getCategory_type() {
        return category_type;
    }

    public long getFood_id() {
        return food_id;
    }

    public String getFood_name() {
        return food_name;
    }

    public String getIcon_src() {
        return icon_src;
    }

    public void setCategory_type(String category_type) {
        this.category_type = category_type;
    }

    public void setFood_id(long food_id) {
        this.food_id = food_id;
    }

    public void setFood_name(String food_name) {
        this.food_name = food_name;
    }

    public void setIcon_src(String icon_src) {
        this.icon_src = icon_src;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here is one long, then three strings. Reading them back in any other sequence
        // misplaces values, and swapping two of the strings would pass unnoticed: icon_src and
        // food_name would simply trade contents.
        dest.writeLong(this.food_id);
        dest.writeString(this.category_type);
        dest.writeString(this.icon_src);
        dest.writeString(this.food_name);
    }

    /**
     * This is the only declared constructor. CREATOR uses it to rebuild an instance, reading the
     * fields in exactly the order writeToParcel wrote them.
     */
    protected ClassfyFoodBean(Parcel in) {
        this.food_id = in.readLong();
        this.category_type = in.readString();
        this.icon_src = in.readString();
        this.food_name = in.readString();
    }

    public static final Parcelable.Creator<ClassfyFoodBean> CREATOR = new Parcelable.Creator<ClassfyFoodBean>() {
        @Override
        public ClassfyFoodBean createFromParcel(Parcel source) {
            return new ClassfyFoodBean(source);
        }

        @Override
        public ClassfyFoodBean[] newArray(int size) {
            return new ClassfyFoodBean[size];
        }
    };
}
