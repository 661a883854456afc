/*
 * Describes a single food item, with its category, image, description, view count and a list of
 * NutritiousBean nutrient entries, and makes it Parcelable. The three-argument constructor fills
 * only id, category and name. The no-argument one leaves every scalar field at its default, and
 * both keep the nutrient list empty until setNutrition is called. writeToParcel writes the scalars
 * first and the nested list last; the Parcel constructor mirrors that order and uses
 * NutritiousBean.CREATOR to rebuild each nested entry.
 */
package com.norvoria.motherandbaby.entity.tools.recipes;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * 食材
 */

public class FoodBean implements Parcelable {

    private long food_id;// 食材id
    private String category_type;// 食材分类
    private String images_src;// 食材图片
    private String name;// 食材名称
    private String descriptions;// 食材描述
    private int view_count;// 食材浏览量

    public String getCategory_type() {
        return category_type;
    }

    public void setCategory_type(String category_type) {
        this.category_type = category_type;
    }

    public String getDescriptions() {
        return descriptions;
    }

    public void setDescriptions(String descriptions) {
        this.descriptions = descriptions;
    }

    public long getFood_id() {
        return food_id;
    }

    public void setFood_id(long food_id) {
        this.food_id = food_id;
    }

    public String getImages_src() {
        return images_src;
    }

    public void setImages_src(String images_src) {
        this.images_src = images_src;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<NutritiousBean> getNutrition() {
        return nutrition;
    }

    public void setNutrition(List<NutritiousBean> nutrition) {
        this.nutrition = nutrition;
    }

    public int getView_count() {
        return view_count;
    }

    public void setView_count(int view_count) {
        this.view_count = view_count;
    }

    /**
     * Declared after the getters, but still initialised before any constructor body runs, so every
     * constructor starts with an empty list.
     */
    private List<NutritiousBean> nutrition = new ArrayList<>();//营养及功效

    /**
     * images_src and descriptions stay null, and view_count stays 0.
     */
    public FoodBean(long food_id, String category_type, String name) {
        this.food_id = food_id;
        this.category_type = category_type;
        this.name = name;
    }

    public FoodBean() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.food_id);
        dest.writeString(this.category_type);
        dest.writeString(this.images_src);
        dest.writeString(this.name);
        dest.writeString(this.descriptions);
        dest.writeInt(this.view_count);
        // The list goes last. Each NutritiousBean writes its own fields through its writeToParcel.
        dest.writeTypedList(this.nutrition);
    }

    protected FoodBean(Parcel in) {
        this.food_id = in.readLong();
        this.category_type = in.readString();
        this.images_src = in.readString();
        this.name = in.readString();
        this.descriptions = in.readString();
        this.view_count = in.readInt();
        // A null list written above reads back as null, replacing the empty default.
        this.nutrition = in.createTypedArrayList(NutritiousBean.CREATOR);
    }

    public static final Parcelable.Creator<FoodBean> CREATOR = new Parcelable.Creator<FoodBean>() {
        @Override
        public FoodBean createFromParcel(Parcel source) {
            return new FoodBean(source);
        }

        @Override
        public FoodBean[] newArray(int size) {
            return new FoodBean[size];
        }
    };
}
