/*
 * Holds two strings, fname and key, with plain getters and setters and no checks on either.
 */
package com.norvoria.motherandbaby.entity.bean;

public class FileCallBack {

  private String fname;
  private String key;

  public String getFname() {
    return fname;
  }

  public String getKey() {
    return key;
  }

  public void setFname(String fname) {
    this.fname = fname;
  }

  public void setKey(String key) {
    this.key = key;
  }
}
