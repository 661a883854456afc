/*
 * Describes a file entry with its path, thumbnail, title, size, duration, file type, creation
 * time, a time string and a check flag, and makes it Parcelable. The no-argument constructor
 * leaves every field at its default except isCheck, which starts false; the three-argument one
 * sets type, createTime and FilePath only. writeToParcel and the Parcel constructor must keep the
 * same ten-field order.
 */
package com.norvoria.motherandbaby.entity.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ImageItem implements Parcelable {

  private int type;
  private long createTime;

  /**
   * A boxed Boolean, so it can be null; the parcel code below keeps null distinct from false.
   */
  private Boolean isCheck = false;
  private String title;
  private String FilePath;//文件路径
  private String thumbnail;//播放封面
  private long duration;
  private int fileType;
  private long fileSize;//文件大小
  private String time;

  public ImageItem() {
  }

  /**
   * Returns the boxed flag, which may be null after setCheck(null) or after reading a parcel that
   * stored null; unboxing it into a boolean would then throw a NullPointerException.
   */
  public Boolean getCheck() {
    return isCheck;
  }

  public long getCreateTime() {
    return createTime;
  }

  public long getDuration() {
    return duration;
  }

  public String getFilePath() {
    return FilePath;
  }

  public long getFileSize() {
    return fileSize;
  }

  public int getFileType() {
    return fileType;
  }

  public String getThumbnail() {
    return thumbnail;
  }

  public String getTime() {
    return time;
  }

  public String getTitle() {
    return title;
  }

  public int getType() {
    return type;
  }


  public void setCheck(Boolean check) {
    isCheck = check;
  }

  public void setCreateTime(long createTime) {
    this.createTime = createTime;
  }

  public void setDuration(long duration) {
    this.duration = duration;
  }

  public void setFilePath(String filePath) {
    FilePath = filePath;
  }

  public void setFileSize(long fileSize) {
    this.fileSize = fileSize;
  }

  public void setFileType(int fileType) {
    this.fileType = fileType;
  }

  public void setThumbnail(String thumbnail) {
    this.thumbnail = thumbnail;
  }

  public void setTime(String time) {
    this.time = time;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public void setType(int type) {
    this.type = type;
  }


  public ImageItem(int type, long createTime, String path) {
    this.type = type;
    this.createTime = createTime;
    FilePath = path;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(this.type);
    dest.writeLong(this.createTime);
    // Packs the three states of isCheck into one byte, because writeByte has no null form: null
    // becomes 0, true becomes 1 and false becomes 2.
    dest.writeByte(this.isCheck == null ? (byte) 0 : this.isCheck ? (byte) 1 : (byte) 2);
    dest.writeString(this.title);
    dest.writeString(this.FilePath);
    dest.writeString(this.thumbnail);
    dest.writeLong(this.duration);
    dest.writeInt(this.fileType);
    dest.writeLong(this.fileSize);
    dest.writeString(this.time);
  }

  protected ImageItem(Parcel in) {
    this.type = in.readInt();
    this.createTime = in.readLong();
    byte tmpIsCheck = in.readByte();
    // Reverses that byte code: 0 gives null, 1 gives true, and any other value, such as 2, gives
    // false.
    this.isCheck = tmpIsCheck == 0 ? null : tmpIsCheck == 1;
    this.title = in.readString();
    this.FilePath = in.readString();
    this.thumbnail = in.readString();
    this.duration = in.readLong();
    this.fileType = in.readInt();
    this.fileSize = in.readLong();
    this.time = in.readString();
  }

  public static final Parcelable.Creator<ImageItem> CREATOR = new Parcelable.Creator<ImageItem>() {
    @Override
    public ImageItem createFromParcel(Parcel source) {
      return new ImageItem(source);
    }

    @Override
    public ImageItem[] newArray(int size) {
      return new ImageItem[size];
    }
  };
}
