/*
 * Wraps a single keyword string as a Parcelable; the keyword is the only value written to and read
 * from the parcel.
 */
package com.norvoria.motherandbaby.entity.bean;

import android.os.Parcel;
import android.os.Parcelable;

/** 搜索记录 */
public class HotSearchBean implements Parcelable {

  private String keyword;

  /**
   * The only constructor, so new instances come from CREATOR or from code allowed to call a
   * protected constructor; a null keyword survives the round trip as null.
   */
  protected HotSearchBean(Parcel in) {
    keyword = in.readString();
  }

  public String getKeyword() {
    return keyword;
  }

  public void setKeyword(String keyword) {
    this.keyword = keyword;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.keyword);
  }

  public static final Creator<HotSearchBean> CREATOR =
      new Creator<HotSearchBean>() {
        @Override
        public HotSearchBean createFromParcel(Parcel source) {
          return new HotSearchBean(source);
        }

        @Override
        public HotSearchBean[] newArray(int size) {
          return new HotSearchBean[size];
        }
      };
}
