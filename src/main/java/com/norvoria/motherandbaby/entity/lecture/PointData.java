/*
 * Models one selectable point amount with its display label and a selected flag, and supplies the
 * default list of choices.
 */
package com.norvoria.motherandbaby.entity.lecture;

import java.util.ArrayList;
import java.util.List;

public class PointData {
    private int point;
    private String showPoint;
    private boolean isSelect;

    public PointData(int point, String showPoint, boolean isSelect) {
        this.point = point;
        this.showPoint = showPoint;
        this.isSelect = isSelect;
    }

    /**
     * Builds a new list on every call, so selecting an entry in one returned list never changes
     * another. The list holds six ascending amounts, 5, 10, 20, 30, 50 and 100, with only the
     * first marked selected.
     */
    public static List<PointData> getPointsData(){
        List<PointData> pointDataList = new ArrayList<>();
        pointDataList.add(new PointData(5,"5积分",true));
        pointDataList.add(new PointData(10,"10积分",false));
        pointDataList.add(new PointData(20,"20积分",false));
        pointDataList.add(new PointData(30,"30积分",false));
        pointDataList.add(new PointData(50,"50积分",false));
        pointDataList.add(new PointData(100,"100积分",false));
        return pointDataList;
    }

    public int getPoint() {
        return point;
    }

    public void setPoint(int point) {
        this.point = point;
    }

    public String getShowPoint() {
        return showPoint;
    }

    public void setShowPoint(String showPoint) {
        this.showPoint = showPoint;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
