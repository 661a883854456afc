package com.norvoria.motherandbaby.entity.event;

/**
 * 功能描述：亲子课程播放用到
 */
public class ChapterPlayEvent {
}
