/*
 * Event carrying one constructor-set int that tells the private-message list how to refresh.
 */
package com.norvoria.motherandbaby.entity.personal;

/**
 * 私信列表刷新事件：type 1 重新加载第一页
 */
public class ChatLetterBus {
    private int type;

    public ChatLetterBus(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
