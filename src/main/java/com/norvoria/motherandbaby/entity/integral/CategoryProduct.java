/*
 * Holds a category id, an order number, a name and a selection flag, all set by the one
 * constructor and each changeable by its setter.
 */
package com.norvoria.motherandbaby.entity.integral;

public class CategoryProduct {
    private long id;//分类编号
    private int order;
    private String cate_name;//分类名称
    /**
     * Changeable through setSelect, so the same object can be switched between selected and
     * unselected in place.
     */
    private boolean isSelect;

    public CategoryProduct(long id, int order, String cate_name, boolean isSelect) {
        this.id = id;
        this.order = order;
        this.cate_name = cate_name;
        this.isSelect = isSelect;
    }

    public String getCate_name() {
        return cate_name;
    }

    public long getId() {
        return id;
    }

    public int getOrder() {
        return order;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setCate_name(String cate_name) {
        this.cate_name = cate_name;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
