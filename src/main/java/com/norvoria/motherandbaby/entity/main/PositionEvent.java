package com.norvoria.motherandbaby.entity.main;

/**
 * 主页跳转事件
 */
public class PositionEvent {
}
