/*
 * Holds one member of the recipe plan section as a Parcelable, with an id, a nickname, a photo
 * path, a status text and a follow flag. The Parcel constructor reads the fields in the same order
 * writeToParcel writes them: a long, three strings, then an int.
 */
package com.norvoria.motherandbaby.entity.tools.recipes;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 食谱方案部分的成员
 */
public class RecipesMember implements Parcelable {

	private long member_id;

	private String nick_name;

	private String photo_src;

	private String member_status;

	/**
	 * The flag is stored as an int, not a boolean, and no shown code checks or limits its value.
	 */
	private int follow_flag;

	/**
	 * This is the only declared constructor and it is protected. Outside the package and
	 * subclasses, instances come from CREATOR.
	 */
	protected RecipesMember(Parcel in) {
		member_id = in.readLong();
		nick_name = in.readString();
		photo_src = in.readString();
		member_status = in.readString();
		follow_flag = in.readInt();
	}

	public int getFollow_flag() { return follow_flag;}

	public long getMember_id() { return member_id;}

	public String getMember_status() { return member_status;}

	public String getNick_name() { return nick_name;}

	public String getPhoto_src() { return photo_src;}

	public void setFollow_flag(int follow_flag) { this.follow_flag = follow_flag;}

	public void setMember_id(long member_id) { this.member_id = member_id;}

	public void setMember_status(String member_status) { this.member_status = member_status;}

	public void setNick_name(String nick_name) { this.nick_name = nick_name;}

	public void setPhoto_src(String photo_src) { this.photo_src = photo_src;}

	/**
	 * Android finds this static CREATOR field to rebuild members from a Parcel. newArray only
	 * allocates an array of the given size, filled with nulls.
	 */
	public static final Creator<RecipesMember> CREATOR = new Creator<RecipesMember>() {
		@Override
		public RecipesMember createFromParcel(Parcel in) {
			return new RecipesMember(in);
		}

		@Override
		public RecipesMember[] newArray(int size) {
			return new RecipesMember[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The three strings must keep this relative order, because a swap would not fail on read
		// and would silently exchange their values.
		dest.writeLong(member_id);
		dest.writeString(nick_name);
		dest.writeString(photo_src);
		dest.writeString(member_status);
		dest.writeInt(follow_flag);
	}

}
