/*
 * Mutable point pairing a month age with a value. Both are floats, so a month such as 1.5 can be
 * stored.
 */
package com.norvoria.motherandbaby.entity.inoculation;

/**
 * 生长曲线上的一点：月龄与数值
 */
public class GrowthCurveEntry {
    private float month;
    private float value;

    public float getMonth() {
        return month;
    }

    public float getValue() {
        return value;
    }

    public void setMonth(float month) {
        this.month = month;
    }

    public void setValue(float value) {
        this.value = value;
    }
}
