/*
 * Describes one lecture label with an id, a name and an icon path, parceled in the order id, name,
 * icon in both writeToParcel and the Parcel constructor.
 */
package com.norvoria.motherandbaby.entity.lecture;

import android.os.Parcel;
import android.os.Parcelable;

public class Label implements Parcelable {
	private long label_id;
	private String label_name;
	private String icon_src;

	/**
	 * Takes an int id, which is widened to the long field; icon_src stays null until setIcon_src
	 * is called.
	 */
	public Label(int label_id, String label_name) {
		this.label_id = label_id;
		this.label_name = label_name;
	}

	public String getIcon_src() {
		return icon_src;
	}

	public long getLabel_id() {
		return label_id;
	}

	public String getLabel_name() {
		return label_name;
	}

	public void setIcon_src(String icon_src) {
		this.icon_src = icon_src;
	}

	public void setLabel_id(long label_id) {
		this.label_id = label_id;
	}

	public void setLabel_name(String label_name) {
		this.label_name = label_name;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The id is written as a long, so an id beyond the int range survives only when it was set
		// through setLabel_id.
		dest.writeLong(this.label_id);
		dest.writeString(this.label_name);
		dest.writeString(this.icon_src);
	}

	protected Label(Parcel in) {
		this.label_id = in.readLong();
		this.label_name = in.readString();
		this.icon_src = in.readString();
	}

	public static final Parcelable.Creator<Label> CREATOR = new Parcelable.Creator<Label>() {
		@Override
		public Label createFromParcel(Parcel source) {
			return new Label(source);
		}

		@Override
		public Label[] newArray(int size) {
			return new Label[size];
		}
	};
}
