/*
 * Plain holder, neither Parcelable nor stored, for an item described by three name and int pairs
 * (show, select, unchecked), a string eventSt, an int id and a selection flag. No method here
 * chooses a pair from isSelect; callers read the pair fields directly.
 */
package com.norvoria.motherandbaby.entity.inoculation;

public class BabyEvent {
    private String showName;
    private int showRes;
    private String selectName;
    private int selectRes;
    private String uncheckedName;
    private int uncheckedRes;
    private String eventSt;
    /**
     * Exposed as isSelect() and setSelect(), the JavaBean boolean pattern, so the property name is
     * select; it starts false.
     */
    private boolean isSelect;
    /**
     * Defaults to 0 when no setter runs, as do the three int fields.
     */
    private int id;

    public String getEventSt() {
        return eventSt;
    }

    public int getId() {
        return id;
    }

    public String getSelectName() {
        return selectName;
    }

    public int getSelectRes() {
        return selectRes;
    }

    public String getShowName() {
        return showName;
    }

    public int getShowRes() {
        return showRes;
    }

    public String getUncheckedName() {
        return uncheckedName;
    }

    public int getUncheckedRes() {
        return uncheckedRes;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setEventSt(String eventSt) {
        this.eventSt = eventSt;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setSelectName(String selectName) {
        this.selectName = selectName;
    }

    public void setSelectRes(int selectRes) {
        this.selectRes = selectRes;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public void setShowRes(int showRes) {
        this.showRes = showRes;
    }

    public void setUncheckedName(String uncheckedName) {
        this.uncheckedName = uncheckedName;
    }

    public void setUncheckedRes(int uncheckedRes) {
        this.uncheckedRes = uncheckedRes;
    }
}
