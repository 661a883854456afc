package com.norvoria.motherandbaby.entity.event;

/**
 * 功能描述：播放音乐动态旋转
 */
public class StartRotateEvent {
}
