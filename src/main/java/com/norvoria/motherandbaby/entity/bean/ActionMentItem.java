/*
 * Holds a named action with an int image value and an int id, and makes it Parcelable so Android's
 * Parcel can flatten and rebuild it; writeToParcel and the Parcel constructor must handle the
 * three fields in the same order.
 */
package com.norvoria.motherandbaby.entity.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ActionMentItem implements Parcelable {
  private String actionName;
  private int actionImg;
  private int actionId;

  public int getActionId() {
    return actionId;
  }

  public int getActionImg() {
    return actionImg;
  }

  public String getActionName() {
    return actionName;
  }

  public void setActionId(int actionId) {
    this.actionId = actionId;
  }

  public void setActionImg(int actionImg) {
    this.actionImg = actionImg;
  }

  public void setActionName(String actionName) {
    this.actionName = actionName;
  }

  public ActionMentItem(int action_id, String action_name, int action_img) {
    this.actionName = action_name;
    this.actionImg = action_img;
    this.actionId = action_id;
  }

  /**
   * Leaves actionImg at its default 0, and that 0 is what the parcel then carries for it.
   */
  public ActionMentItem(int action_id, String action_name) {
    this.actionName = action_name;
    this.actionId = action_id;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.actionName);
    dest.writeInt(this.actionImg);
    dest.writeInt(this.actionId);
  }

  protected ActionMentItem(Parcel in) {
    this.actionName = in.readString();
    this.actionImg = in.readInt();
    this.actionId = in.readInt();
  }

  /**
   * Android looks up this static CREATOR by name to rebuild instances; createFromParcel hands the
   * parcel to the protected Parcel constructor, and newArray builds typed arrays.
   */
  public static final Parcelable.Creator<ActionMentItem> CREATOR =
      new Parcelable.Creator<ActionMentItem>() {
        @Override
        public ActionMentItem createFromParcel(Parcel source) {
          return new ActionMentItem(source);
        }

        @Override
        public ActionMentItem[] newArray(int size) {
          return new ActionMentItem[size];
        }
      };

}
