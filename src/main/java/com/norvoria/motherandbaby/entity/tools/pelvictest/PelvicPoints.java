/*
 * Holds a single int, points_value, with a plain getter and setter and no Parcelable support.
 */
package com.norvoria.motherandbaby.entity.tools.pelvictest;

/**
 * 播放盆底肌，积分实体类
 */
public class PelvicPoints {

    /**
     * 新增积分
     */

    private int points_value;

    public int getPoints_value() {
        return points_value;
    }

    public void setPoints_value(int points_value) {
        this.points_value = points_value;
    }

}
