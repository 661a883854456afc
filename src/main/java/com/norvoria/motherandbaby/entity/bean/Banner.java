/*
 * Describes one banner with user and banner ids, a title, content and description, an image source
 * string, begin and end dates stored as longs, a type and a view count, and makes it Parcelable.
 * The only constructor reads from a Parcel, so instances come from CREATOR or from code allowed to
 * call a protected constructor, with setters filling fields afterwards. writeToParcel and the
 * Parcel constructor move all ten fields in one fixed order: user_id, banner_id, title,
 * images_src, content, begin_date, end_date, view_count, banner_type, description.
 */
package com.norvoria.motherandbaby.entity.bean;

import android.os.Parcel;
import android.os.Parcelable;

/** 轮播图 */
public class Banner implements Parcelable {

  private String content;
  private long banner_id;
  private int banner_type;
  private long begin_date;
  private String description;
  private long end_date;
  private String images_src;
  private String title;
  private long user_id;
  private long view_count;

  /**
   * Reads fields in exactly the order writeToParcel writes them; reading a long where a string was
   * written would shift and misread every later field.
   */
  protected Banner(Parcel in) {
    user_id = in.readLong();
    banner_id = in.readLong();
    title = in.readString();
    images_src = in.readString();
    content = in.readString();
    begin_date = in.readLong();
    end_date = in.readLong();
    view_count = in.readLong();
    banner_type = in.readInt();
    description = in.readString();
  }

  public String getContent() {
    return content;
  }

  public long getBanner_id() {
    return banner_id;
  }

  public int getBanner_type() {
    return banner_type;
  }

  public long getBegin_date() {
    return begin_date;
  }

  public String getDescription() {
    return description;
  }

  public long getEnd_date() {
    return end_date;
  }

  public String getImages_src() {
    return images_src;
  }

  public String getTitle() {
    return title;
  }

  public long getUser_id() {
    return user_id;
  }

  public long getView_count() {
    return view_count;
  }

  public void setBanner_id(long banner_id) {
    this.banner_id = banner_id;
  }

  public void setBanner_type(int banner_type) {
    this.banner_type = banner_type;
  }

  public void setBegin_date(long begin_date) {
    this.begin_date = begin_date;
  }

  public void setContent(String content) {
    this.content = content;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  public void setEnd_date(long end_date) {
    this.end_date = end_date;
  }

  public void setImages_src(String images_src) {
    this.images_src = images_src;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public void setUser_id(long user_id) {
    this.user_id = user_id;
  }

  public void setView_count(long view_count) {
    this.view_count = view_count;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeLong(this.user_id);
    dest.writeLong(this.banner_id);
    dest.writeString(this.title);
    dest.writeString(this.images_src);
    dest.writeString(this.content);
    dest.writeLong(this.begin_date);
    dest.writeLong(this.end_date);
    dest.writeLong(this.view_count);
    dest.writeInt(this.banner_type);
    dest.writeString(this.description);
  }

  /**
   * Android reads this CREATOR by name to rebuild a Banner from a parcel and to make typed Banner
   * arrays.
   */
  public static final Creator<Banner> CREATOR =
      new Creator<Banner>() {
        @Override
        public Banner createFromParcel(Parcel source) {
          return new Banner(source);
        }

        @Override
        public Banner[] newArray(int size) {
          return new Banner[size];
        }
      };
}
