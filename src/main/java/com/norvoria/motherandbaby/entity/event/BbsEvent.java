/*
 * Carries no data; its type alone serves as the signal.
 */
package com.norvoria.motherandbaby.entity.event;

/**
 * 功能描述：帖子刷新
 */
public class BbsEvent {

    public BbsEvent() {
    }
}
