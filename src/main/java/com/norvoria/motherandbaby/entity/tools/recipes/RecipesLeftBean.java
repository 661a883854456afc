/*
 * Carries one recipe category as an Android Parcelable, holding an id, a name, a type string and a
 * selection flag. A Parcel stores no field names, so the protected constructor must read the
 * fields in exactly the order writeToParcel writes them.
 */
package com.norvoria.motherandbaby.entity.tools.recipes;

import android.os.Parcel;
import android.os.Parcelable;

public class RecipesLeftBean implements Parcelable {

	private int category_id;
	private String category_name;
	private String category_type;
	private boolean isSelect;

	/**
	 * This is the only declared constructor. It is protected, so code outside this package and its
	 * subclasses gets instances through CREATOR.
	 */
	protected RecipesLeftBean(Parcel in) {
		category_id = in.readInt();
		category_name = in.readString();
		category_type = in.readString();
		// The flag is sent as one byte: 1 for true and 0 for false. Any nonzero byte reads back as
		// true.
		isSelect = in.readByte() != 0;
	}

	public int getCategory_id() { return category_id;}

	public String getCategory_name() { return category_name;}

	public String getCategory_type() { return category_type;}

	public boolean isSelect() {return isSelect;}

	public void setCategory_id(int category_id) { this.category_id = category_id;}

	public void setCategory_name(String category_name) { this.category_name = category_name;}

	public void setCategory_type(String category_type) { this.category_type = category_type;}

	public void setSelect(boolean select) {isSelect = select;}

	public static final Creator<RecipesLeftBean> CREATOR = new Creator<RecipesLeftBean>() {
		@Override
		public RecipesLeftBean createFromParcel(Parcel in) {
			return new RecipesLeftBean(in);
		}

		@Override
		public RecipesLeftBean[] newArray(int size) {
			return new RecipesLeftBean[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(category_id);
		dest.writeString(category_name);
		dest.writeString(category_type);
		// This write must stay last, because the constructor reads the flag byte after the two
		// strings.
		dest.writeByte((byte) (isSelect ? 1 : 0));
	}


}
