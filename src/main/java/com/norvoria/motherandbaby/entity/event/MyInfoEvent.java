/*
 * Serializable event that carries one int action code; the no-argument constructor leaves the code
 * at 0.
 */
package com.norvoria.motherandbaby.entity.event;

import java.io.Serializable;

/**
 * 功能描述：我的二维码界面刷新
 */
public class MyInfoEvent implements Serializable {
  public int type;//1 地址下载 2 生成二维码 3 时刻被点赞
  public MyInfoEvent() { }

  public MyInfoEvent(int type) {
    this.type = type;
  }
}
