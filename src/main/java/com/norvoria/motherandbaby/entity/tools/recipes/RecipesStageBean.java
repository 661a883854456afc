/*
 * Describes one recipe stage as a Parcelable, with a long id, a category type, an icon path and a
 * stage name. The protected constructor reads the long and then the three strings, in the same
 * order writeToParcel writes them.
 */
package com.norvoria.motherandbaby.entity.tools.recipes;

import android.os.Parcel;
import android.os.Parcelable;

public class RecipesStageBean implements Parcelable {

	private long stage_id;
	private String category_type;
	private String icon_src;
	private String stage_name;

	/**
	 * This is the only declared constructor. It is protected, so outside callers obtain instances
	 * through CREATOR.
	 */
	protected RecipesStageBean(Parcel in) {
		stage_id = in.readLong();
		category_type = in.readString();
		icon_src = in.readString();
		stage_name = in.readString();
	}

	public String getCategory_type() { return category_type;}

	public String getIcon_src() { return icon_src;}

	public long getStage_id() { return stage_id;}

	public String getStage_name() { return stage_name;}

	public void setCategory_type(String category_type) { this.category_type = category_type;}

	public void setIcon_src(String icon_src) { this.icon_src = icon_src;}

	public void setStage_id(long stage_id) { this.stage_id = stage_id;}

	public void setStage_name(String stage_name) { this.stage_name = stage_name;}

	public static final Creator<RecipesStageBean> CREATOR = new Creator<RecipesStageBean>() {
		@Override
		public RecipesStageBean createFromParcel(Parcel in) {
			return new RecipesStageBean(in);
		}

		@Override
		public RecipesStageBean[] newArray(int size) {
			return new RecipesStageBean[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// This order must mirror the constructor. The three strings have the same type, so
		// swapping two writes would not fail and would silently exchange their values on read.
		dest.writeLong(stage_id);
		dest.writeString(category_type);
		dest.writeString(icon_src);
		dest.writeString(stage_name);
	}

}
