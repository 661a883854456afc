/*
 * Read-only prize entry: name and count have getters but no setters or constructor arguments.
 */
package com.norvoria.motherandbaby.entity.tools.lottery;

/**
 * 奖品：名称与数量
 */
public class AwardListBean {
    private String name;
    private int number;

    public String getName() {
        return name;
    }

    public int getNumber() {
        return number;
    }
}
