/*
 * Holds one top-level region's id and name, plus its sub-regions as a City list; getName returns
 * the same value as getArea_name.
 */
package com.calvatra.framlib.commonwidget.finder.entity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 地区：编码与名称，及下一级地区
 */
public class Province implements Serializable {
    private String area_id;
    private String area_name;
    /**
     * Starts as an empty list rather than null, so callers can iterate it even when no cities were
     * filled in.
     */
    private ArrayList<City> cities = new ArrayList<>();

    public String getArea_id() {
        return area_id;
    }

    public String getArea_name() {
        return area_name;
    }

    public String getName() {
        return area_name;
    }

    public ArrayList<City> getCities() {
        return cities;
    }
}
