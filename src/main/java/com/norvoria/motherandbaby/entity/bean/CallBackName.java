/*
 * Wraps a FileCallBack payload together with a message string and an int rcode; the class only
 * stores and returns these three values and never checks them.
 */
package com.norvoria.motherandbaby.entity.bean;

public class CallBackName {

  private FileCallBack data;
	private String msg;
  private int rcode;

  public FileCallBack getData() {
    return data;
  }

	public String getMsg() {
    return msg;
  }

  public int getRcode() {
    return rcode;
  }

  public void setData(FileCallBack data) {
    this.data = data;
  }

	public void setMsg(String msg) {
    this.msg = msg;
  }

  public void setRcode(int rcode) {
    this.rcode = rcode;
  }
}
