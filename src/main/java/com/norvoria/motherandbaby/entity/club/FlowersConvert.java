/*
 * Plain mutable holder with a number, posint, a flower quantity, a store id and a selected flag,
 * filled by two constructors and by setters; unlike the other entities here, it is not Parcelable.
 */
package com.norvoria.motherandbaby.entity.club;

/**
 * description: 花篮数量
 */
public class FlowersConvert {

    private int number;
    private int posint;
    private int flower_quantity;
    private long store_id;
    private boolean isSelect;

    /**
     * Leaves posint, flower_quantity and store_id at 0 until their setters are called.
     */
    public FlowersConvert(int number, boolean isSelect) {
        this.number = number;
        this.isSelect = isSelect;
    }

    /**
     * Same as the two-argument form but also sets posint; flower_quantity and store_id still start
     * at 0.
     */
    public FlowersConvert(int number, int posint, boolean isSelect) {
        this.number = number;
        this.posint = posint;
        this.isSelect = isSelect;
    }

    public int getFlower_quantity() {
        return flower_quantity;
    }

    public int getNumber() {
        return number;
    }

    public int getPosint() {
        return posint;
    }

    public long getStore_id() {
        return store_id;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setFlower_quantity(int flower_quantity) {
        this.flower_quantity = flower_quantity;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void setPosint(int posint) {
        this.posint = posint;
    }

    /**
     * The boolean field isSelect is read through isSelect() and written through setSelect.
     */
    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setStore_id(long store_id) {
        this.store_id = store_id;
    }
}
