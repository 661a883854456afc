/*
 * Holds a leaf region's id and name as a Serializable value, with getName returning the same value
 * as getArea_name.
 */
package com.calvatra.framlib.commonwidget.finder.entity;

import java.io.Serializable;

/**
 * 地区：编码与名称
 */
public class County implements Serializable {
    private String area_id;
    private String area_name;

    public String getArea_id() {
        return area_id;
    }

    public String getArea_name() {
        return area_name;
    }

    public String getName() {
        return area_name;
    }
}
