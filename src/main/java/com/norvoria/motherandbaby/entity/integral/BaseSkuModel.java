/*
 * Groups a price, a point amount, a stock count and a currency type, all passed to the single
 * constructor and each replaceable by a setter. Only price is a float, so it alone can hold
 * fractions, while point and stock are whole longs.
 */
package com.norvoria.motherandbaby.entity.integral;

public class BaseSkuModel {
    private float price;//金额
    private long point;//积分
    private long stock;//库存
    private String currency_type;//货币类型
    public BaseSkuModel(float price, long point, long stock, String currency_type) {
        this.price = price;
        this.point = point;
        this.stock = stock;
        this.currency_type = currency_type;
    }

    public String getCurrency_type() {
        return currency_type;
    }

    public long getPoint() {
        return point;
    }

    public float getPrice() {
        return price;
    }

    public long getStock() {
        return stock;
    }

    public void setCurrency_type(String currency_type) {
        this.currency_type = currency_type;
    }

    public void setPoint(long point) {
        this.point = point;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public void setStock(long stock) {
        this.stock = stock;
    }
}
