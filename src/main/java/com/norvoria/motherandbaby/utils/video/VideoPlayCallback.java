/*
 * A video player uses this event sink to report play state, buffer and play progress, time labels,
 * chapter end and trial expiry to its screen. Every method has an empty default, so an implementer
 * overrides only the events it needs.
 */
package com.norvoria.motherandbaby.utils.video;

import com.norvoria.motherandbaby.entity.tools.lessons.LessonChapter;

/**
 * 视频播放器（JCVideoPlayer）向所在页面回报的事件；页面只需实现关心的那几个
 */
public interface VideoPlayCallback {

    /**
     * 播放状态：1 正在播放，0 未在播放（准备、暂停、停止、完成、出错）
     */
    default void onPlayStateChanged(int playState) {
    }

    /**
     * 缓冲进度，百分比
     */
    default void setBufferProgress(int bufferProgress) {
    }

    /**
     * 播放进度，百分比
     */
    default void setSeekProgress(int currentPos) {
    }

    default void setCurrentTimeText(String currentTime) {
    }

    default void setTotalTimeText(String totalTime) {
    }

    /**
     * 本节（本视频）播放完毕
     */
    default void onChapterFinished() {
    }

    /**
     * 未购买的章节试看结束，需要购买
     */
    default void onBuyClick(LessonChapter chapter) {
    }
}
