/*
 * Mutable holder for a single quantity, which stays 0 until set.
 */
package com.norvoria.motherandbaby.entity.integral;

/**
 * 购物车中商品的数量
 */
public class CartNum {
    private int quantity;

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }
}
