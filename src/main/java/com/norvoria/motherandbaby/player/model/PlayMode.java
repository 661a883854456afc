/*
 * Maps the three play modes to fixed int codes 0–2. fromValue converts a stored int back, and any
 * unknown value falls back to LOOP.
 */
package com.norvoria.motherandbaby.player.model;

/**
 * 播放模式
 */

public enum PlayMode {
    LOOP(0),    //列表循环
    SHUFFLE(1), //随机播放
    SINGLE(2);  //单曲循环

    private int value;

    PlayMode(int value) {
        this.value = value;
    }

    //按顺序默认设置播放模式
    public static PlayMode fromValue(int value) {
        // For example, 1 yields SHUFFLE, while 7 or -1 reach the default branch and yield LOOP, so
        // stored values never fail to decode.
        switch (value) {
            case 1:
                return SHUFFLE;
            case 2:
                return SINGLE;
            case 0:
            default:
                return LOOP;
        }
    }

    public int getValue() {
        return this.value;
    }
}
