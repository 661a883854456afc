package com.norvoria.motherandbaby.player.model;

/**
 * 播放状态
 */

public enum PlayState {
    /**
     * No stored values, so ordinal() changes if entries are reordered.
     */
    START,  //开始播放
    DOWN,  //播放加载
    PAUSE,  //暂停
    STOP,   //停止播放
    ERROR,   //播放出错
    FINISH   //播放完成
}
