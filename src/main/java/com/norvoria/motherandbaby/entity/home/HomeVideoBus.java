/*
 * Event with one int fixed at construction; receivers branch on getType().
 */
package com.norvoria.motherandbaby.entity.home;

/**
 * 功能描述：首页视频收藏/点赞变化 传递
 */
public class HomeVideoBus {
    private int type;//1 收藏变化 0 点赞变化

    public HomeVideoBus(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
