/*
 * Holds an id, a title, a selection flag and optionally a maximum price, with two constructors
 * that differ in whether maxPrice is given.
 */
package com.norvoria.motherandbaby.entity.integral;

public class FilterCondition {
    private long id;
    private String title;
    private long maxPrice;
    private boolean isSelect;

    /**
     * Leaves maxPrice at its default of 0, so getMaxPrice returns 0 for a condition built this
     * way.
     */
    public FilterCondition(long id, String title, boolean isSelect) {
        this.id = id;
        this.title = title;
        this.isSelect = isSelect;
    }

    /**
     * Takes maxPrice as the second argument, before title; that argument order is what tells this
     * overload apart from the three-argument one.
     */
    public FilterCondition(long id, long maxPrice, String title, boolean isSelect) {
        this.id = id;
        this.title = title;
        this.maxPrice = maxPrice;
        this.isSelect = isSelect;
    }

    public long getId() {
        return id;
    }

    public long getMaxPrice() {
        return maxPrice;
    }

    public String getTitle() {
        return title;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setMaxPrice(long maxPrice) {
        this.maxPrice = maxPrice;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
