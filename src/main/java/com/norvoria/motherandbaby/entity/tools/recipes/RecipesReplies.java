/*
 * Represents one reply under a recipe comment as a Parcelable. It pairs author fields (id, name,
 * photo, status) with a matching set of reply fields, and adds content, a creation time, a level
 * and a status. Unlike the other Parcelable classes here, it has a public no-argument constructor,
 * so it can be created empty and filled through setters. writeToParcel and the protected Parcel
 * constructor share one fixed order of fourteen fields, so any added or moved field must change in
 * both places together.
 */
package com.norvoria.motherandbaby.entity.tools.recipes;

import android.os.Parcel;
import android.os.Parcelable;

public class RecipesReplies implements Parcelable {

	private long floor_id;
	private long author_id;
	private long comment_id;
	private String author_name;
	private String author_photo_src;
	private String author_staus;
	private long reply_id;
	private String reply_name;
	private String reply_photo_src;
	private String reply_staus;
	private String content;
	private long created_datetime;
	private int level;
	private int status;

	public long getAuthor_id() { return author_id;}

	public String getAuthor_name() { return author_name;}

	public String getAuthor_photo_src() { return author_photo_src;}

	public String getAuthor_staus() { return author_staus;}

	public long getComment_id() { return comment_id;}

	public String getContent() { return content;}

	public long getCreated_datetime() { return created_datetime;}

	public long getFloor_id() { return floor_id;}

	public int getLevel() { return level;}

	public long getReply_id() { return reply_id;}

	public String getReply_name() { return reply_name;}

	public String getReply_photo_src() { return reply_photo_src;}

	public String getReply_staus() { return reply_staus;}

	public int getStatus() { return status;}

	public void setAuthor_id(long author_id) { this.author_id = author_id;}

	public void setAuthor_name(String author_name) { this.author_name = author_name;}

	public void setAuthor_photo_src(String author_photo_src) { this.author_photo_src = author_photo_src;}

	public void setAuthor_staus(String author_staus) { this.author_staus = author_staus;}

	public void setComment_id(long comment_id) { this.comment_id = comment_id;}

	public void setContent(String content) { this.content = content;}

	public void setCreated_datetime(long created_datetime) { this.created_datetime = created_datetime;}

	public void setFloor_id(long floor_id) { this.floor_id = floor_id;}

	public void setLevel(int level) { this.level = level;}

	public void setReply_id(long reply_id) { this.reply_id = reply_id;}

	public void setReply_name(String reply_name) { this.reply_name = reply_name;}

	public void setReply_photo_src(String reply_photo_src) { this.reply_photo_src = reply_photo_src;}

	public void setReply_staus(String reply_staus) { this.reply_staus = reply_staus;}

	public void setStatus(int status) { this.status = status;}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// This write order defines the layout: floor_id, author_id, comment_id, the three author
		// strings, reply_id, the three reply strings, content, created_datetime, level, then
		// status. Longs and strings are interleaved, so the reader must follow the sequence
		// exactly.
		dest.writeLong(this.floor_id);
		dest.writeLong(this.author_id);
		dest.writeLong(this.comment_id);
		dest.writeString(this.author_name);
		dest.writeString(this.author_photo_src);
		dest.writeString(this.author_staus);
		dest.writeLong(this.reply_id);
		dest.writeString(this.reply_name);
		dest.writeString(this.reply_photo_src);
		dest.writeString(this.reply_staus);
		dest.writeString(this.content);
		dest.writeLong(this.created_datetime);
		dest.writeInt(this.level);
		dest.writeInt(this.status);
	}

	/**
	 * Creates an empty reply in which every long and int field is 0 and every string is null until
	 * a setter assigns it.
	 */
	public RecipesReplies() {
	}

	/**
	 * Reads in the same order writeToParcel wrote. A mismatch would shift every later value, for
	 * example taking part of a long where a string was expected.
	 */
	protected RecipesReplies(Parcel in) {
		this.floor_id = in.readLong();
		this.author_id = in.readLong();
		this.comment_id = in.readLong();
		this.author_name = in.readString();
		this.author_photo_src = in.readString();
		this.author_staus = in.readString();
		this.reply_id = in.readLong();
		this.reply_name = in.readString();
		this.reply_photo_src = in.readString();
		this.reply_staus = in.readString();
		this.content = in.readString();
		this.created_datetime = in.readLong();
		this.level = in.readInt();
		this.status = in.readInt();
	}

	/**
	 * Android uses this CREATOR to unmarshal replies, including each element when a list of
	 * replies is read with createTypedArrayList.
	 */
	public static final Creator<RecipesReplies> CREATOR = new Creator<RecipesReplies>() {
		@Override
		public RecipesReplies createFromParcel(Parcel source) {
			return new RecipesReplies(source);
		}

		@Override
		public RecipesReplies[] newArray(int size) {
			return new RecipesReplies[size];
		}
	};
}
