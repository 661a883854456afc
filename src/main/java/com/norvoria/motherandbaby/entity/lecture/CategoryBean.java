/*
 * Bundles a list of CommonCategory items with a list of Label items so both can be passed together
 * as one Parcelable. writeToParcel writes category before label, and the Parcel constructor
 * rebuilds them in that order with each element type's CREATOR.
 */
package com.norvoria.motherandbaby.entity.lecture;

import android.os.Parcel;
import android.os.Parcelable;

import com.norvoria.motherandbaby.entity.tools.naydo.CommonCategory;

import java.util.ArrayList;

public class CategoryBean implements Parcelable {

	private   ArrayList<CommonCategory> category = new ArrayList<>();
	private ArrayList<Label> label = new ArrayList<>();

	/**
	 * Keeps the caller's list objects themselves, so later changes to those lists show through the
	 * getters.
	 */
	public CategoryBean(ArrayList<CommonCategory> category, ArrayList<Label> label) {
		this.category = category;
		this.label = label;
	}

	public ArrayList<CommonCategory> getCategory() {
		return category;
	}

	public ArrayList<Label> getLabel() {
		return label;
	}

	public void setCategory(ArrayList<CommonCategory> category) {
		this.category = category;
	}

	public void setLabel(ArrayList<Label> label) {
		this.label = label;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeTypedList(category);
		dest.writeTypedList(label);
	}

	/**
	 * Leaves both lists as the empty ArrayLists from the field initializers.
	 */
	public CategoryBean() {
	}

	protected CategoryBean(Parcel in) {
		this.category = in.createTypedArrayList(CommonCategory.CREATOR);
		this.label =  in.createTypedArrayList(Label.CREATOR);
	}

	public static final Creator<CategoryBean> CREATOR = new Creator<CategoryBean>() {
		@Override
		public CategoryBean createFromParcel(Parcel source) {
			return new CategoryBean(source);
		}

		@Override
		public CategoryBean[] newArray(int size) {
			return new CategoryBean[size];
		}
	};
}
