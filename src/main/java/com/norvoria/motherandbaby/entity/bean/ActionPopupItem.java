/*
 * Carries an action's name, int image value and int type, and implements Serializable so it can go
 * through Java serialization, unlike the Parcelable ActionMentItem beside it.
 */
package com.norvoria.motherandbaby.entity.bean;

import java.io.Serializable;

public class ActionPopupItem implements Serializable{
  private String actionName;
  private int actionImg;
  private int type;

  public int getActionImg() {
    return actionImg;
  }

  public String getActionName() {
    return actionName;
  }

  public int getType() {
    return type;
  }

  public void setActionImg(int actionImg) {
    this.actionImg = actionImg;
  }

  public void setActionName(String actionName) {
    this.actionName = actionName;
  }

  public void setType(int type) {
    this.type = type;
  }


  /**
   * Leaves type at its default 0.
   */
  public ActionPopupItem(String action_name, int action_img) {
    this.actionName = action_name;
    this.actionImg = action_img;

  }

  public ActionPopupItem(String action_name, int action_img, int type) {
    this.actionName = action_name;
    this.actionImg = action_img;
    this.type = type;
  }
}
