/*
 * Event carrying one progress value in seconds, set at construction.
 */
package com.norvoria.motherandbaby.entity.tools.fetalmove;

/**
 * 功能描述：胎动计时进度 传递（秒，0 为计时结束）
 */
public class FetalBus {
    private int progress;

    public FetalBus(int progress) {
        this.progress = progress;
    }

    public int getProgress() {
        return progress;
    }
}
