/*
 * Models one recipe plan as a Parcelable. It holds comment, recipe and praise counts, text fields,
 * an image path, a praise flag and a nested list of FoodBean items. writeToParcel writes ten
 * scalar and string fields and then the typed list, and the protected constructor reads them back
 * in that order. FoodBean must provide a working CREATOR, because the nested list is rebuilt
 * through it.
 */
package com.norvoria.motherandbaby.entity.tools.recipes;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * 食谱方案
 */
public class RecipesPlan implements Parcelable {

	private long plan_id;
	private int comment_count;
	private int recipe_num;
	private String unit;
	private String descriptions;
	private int praise_count;
	private String category_type;
	private String title;
	private String images_src;
	private int praise_flag;
	/**
	 * The list starts empty, but the Parcel constructor replaces it with whatever
	 * createTypedArrayList returns, and setFoods can store any list, null included.
	 */
	private List<FoodBean> foods = new ArrayList<>();

	protected RecipesPlan(Parcel in) {
		plan_id = in.readLong();
		comment_count = in.readInt();
		recipe_num = in.readInt();
		unit = in.readString();
		descriptions = in.readString();
		praise_count = in.readInt();
		category_type = in.readString();
		title = in.readString();
		images_src = in.readString();
		praise_flag = in.readInt();
		// createTypedArrayList reads the count that writeTypedList wrote and then builds each
		// element through FoodBean.CREATOR. A list written as null comes back as null, not as an
		// empty list.
		foods = in.createTypedArrayList(FoodBean.CREATOR);
	}

	public String getCategory_type() { return category_type;}

	public int getComment_count() { return comment_count;}

	public String getDescriptions() { return descriptions;}

	/**
	 * Returns the stored list itself, so callers who change it change this plan's foods.
	 */
	public List<FoodBean> getFoods() { return foods;}

	public String getImages_src() { return images_src;}

	public long getPlan_id() { return plan_id;}

	public int getPraise_count() { return praise_count;}

	public int getPraise_flag() { return praise_flag;}

	public int getRecipe_num() { return recipe_num;}

	public String getTitle() { return title;}

	public String getUnit() { return unit;}

	public void setCategory_type(String category_type) { this.category_type = category_type;}

	public void setComment_count(int comment_count) { this.comment_count = comment_count;}

	public void setDescriptions(String descriptions) { this.descriptions = descriptions;}

	public void setFoods(List<FoodBean> foods) { this.foods = foods;}

	public void setImages_src(String images_src) { this.images_src = images_src;}

	public void setPlan_id(long plan_id) { this.plan_id = plan_id;}

	public void setPraise_count(int praise_count) { this.praise_count = praise_count;}

	public void setPraise_flag(int praise_flag) { this.praise_flag = praise_flag;}

	public void setRecipe_num(int recipe_num) { this.recipe_num = recipe_num;}

	public void setTitle(String title) { this.title = title;}

	public void setUnit(String unit) { this.unit = unit;}

	public static final Creator<RecipesPlan> CREATOR = new Creator<RecipesPlan>() {
		@Override
		public RecipesPlan createFromParcel(Parcel in) {
			return new RecipesPlan(in);
		}

		@Override
		public RecipesPlan[] newArray(int size) {
			return new RecipesPlan[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeLong(plan_id);
		dest.writeInt(comment_count);
		dest.writeInt(recipe_num);
		dest.writeString(unit);
		dest.writeString(descriptions);
		dest.writeInt(praise_count);
		dest.writeString(category_type);
		dest.writeString(title);
		dest.writeString(images_src);
		dest.writeInt(praise_flag);
		// The list must stay the last item written, because the constructor reads foods only after
		// praise_flag.
		dest.writeTypedList(foods);
	}

}
