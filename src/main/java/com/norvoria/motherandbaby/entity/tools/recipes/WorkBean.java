/*
 * Holds one work entry linked to a member and a recipe as a Parcelable. It carries ids, the recipe
 * name, a pieces id, an image path, content, a praise flag and count, and the poster's nickname,
 * avatar path and status. Eleven fields cross the Parcel in a fixed order that writeToParcel and
 * the protected constructor share. No public constructor is declared, so instances come from
 * CREATOR or from code that can reach the protected one.
 */
package com.norvoria.motherandbaby.entity.tools.recipes;

import android.os.Parcel;
import android.os.Parcelable;

public class WorkBean implements Parcelable {

	private long member_id;
	private long recipe_id;
	private String recipe_name;
	private long pieces_id;
	private String images_src;
	private String content;
	/**
	 * praise_flag and praise_count are independent ints. Each setter updates only its own field,
	 * so callers that change one must adjust the other themselves.
	 */
	private int praise_flag;
	private int praise_count;
	private String nickname;
	private String avatar_src;
	private String member_status;

	protected WorkBean(Parcel in) {
		member_id = in.readLong();
		recipe_id = in.readLong();
		recipe_name = in.readString();
		pieces_id = in.readLong();
		images_src = in.readString();
		content = in.readString();
		// praise_flag is read before praise_count, matching the write order. Both are ints, so
		// swapping them would not fail and would exchange the two values.
		praise_flag = in.readInt();
		praise_count = in.readInt();
		nickname = in.readString();
		avatar_src = in.readString();
		member_status = in.readString();
	}

	public String getAvatar_src() { return avatar_src;}

	public String getContent() { return content;}

	public String getImages_src() { return images_src;}

	public long getMember_id() { return member_id;}

	public String getMember_status() { return member_status;}

	public String getNickname() { return nickname;}

	public long getPieces_id() { return pieces_id;}

	public int getPraise_count() { return praise_count;}

	public int getPraise_flag() { return praise_flag;}

	public long getRecipe_id() { return recipe_id;}

	public String getRecipe_name() { return recipe_name;}

	public void setAvatar_src(String avatar_src) { this.avatar_src = avatar_src;}

	public void setContent(String content) { this.content = content;}

	public void setImages_src(String images_src) { this.images_src = images_src;}

	public void setMember_id(long member_id) { this.member_id = member_id;}

	public void setMember_status(String member_status) { this.member_status = member_status;}

	public void setNickname(String nickname) { this.nickname = nickname;}

	public void setPieces_id(long pieces_id) { this.pieces_id = pieces_id;}

	public void setPraise_count(int praise_count) { this.praise_count = praise_count;}

	public void setPraise_flag(int praise_flag) { this.praise_flag = praise_flag;}

	public void setRecipe_id(long recipe_id) { this.recipe_id = recipe_id;}

	public void setRecipe_name(String recipe_name) { this.recipe_name = recipe_name;}

	/**
	 * Android uses this CREATOR to rebuild a WorkBean from a Parcel. newArray returns an array of
	 * nulls of the requested size.
	 */
	public static final Creator<WorkBean> CREATOR = new Creator<WorkBean>() {
		@Override
		public WorkBean createFromParcel(Parcel in) {
			return new WorkBean(in);
		}

		@Override
		public WorkBean[] newArray(int size) {
			return new WorkBean[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// member_id, recipe_id and pieces_id are longs separated by a string, so this order must
		// match the constructor's reads exactly.
		dest.writeLong(member_id);
		dest.writeLong(recipe_id);
		dest.writeString(recipe_name);
		dest.writeLong(pieces_id);
		dest.writeString(images_src);
		dest.writeString(content);
		dest.writeInt(praise_flag);
		dest.writeInt(praise_count);
		dest.writeString(nickname);
		dest.writeString(avatar_src);
		dest.writeString(member_status);
	}

}
