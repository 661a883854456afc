/*
 * Carries one product with its ids, name, images, spec, prices in money and points, quantity,
 * stock, sale window and flags. It also holds three lists: SkuStock entries, SkuPropertyUnit
 * entries and ExchangeRegion sale regions. It works both as a plain data holder, filled through a
 * no-argument constructor and setters, and as a Parcelable, including when nested inside a
 * PointProductOrder parcel. The Parcel constructor and writeToParcel must agree value for value,
 * and only the region list among the three is part of the parcel.
 */
package com.norvoria.motherandbaby.entity.integral;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class PointProduct implements Parcelable {
    private long product_id;//产品编号
    private long cart_id;//购物车id
    private long sku_id;//SKU编号
    private long category_id;//产品分类编号
    private String product_name;//产品名称
    private String title_img;//产品图
    private String spec_name;//SKU属性
    private String spec_value;//SKU属性
    private String currency_type;//交易货币类型
    private float price;//价格
    private long point;//积分
    private int quantity;//购买数量
    /**
     * An int rather than a boolean, parcelled with writeInt; nothing here limits it to 0 or 1.
     */
    private int favorite_flag;
    private float review;
    private long stock;
    private long cart_num;
    private String picture_list;
    private String summary;
    private String description;
    private float delivery_fee;
    private String brand_name;
    private int is_reviews;
    /**
     * is_select and is_edit_select are separate flags, each with its own getter and setter, so
     * setting one leaves the other unchanged.
     */
    private boolean is_select;
    private boolean is_edit_select;
    private float money_price;
    private long bonus_price;
    private long start_sale_datetime;
    private long end_sale_datetime;
    /**
     * Starts as an empty list, so getSkuStock returns a non-null list unless setSkuStock(null) is
     * called. Because this list is not written to the parcel, an unparcelled product also holds an
     * empty list here.
     */
    private List<SkuStock> skuStock = new ArrayList<>();//sku matrix

    /**
     * Like skuStock, this list is empty by default and is not part of the parcel.
     */
    private List<SkuPropertyUnit> skuPropertyUnit = new ArrayList<>();//sku_property unit
    /**
     * Unlike the two SKU lists, this one is parcelled. The Parcel constructor replaces the initial
     * empty list with the list it reads, or with null if a null list was written.
     */
    private List<ExchangeRegion> region = new ArrayList<>();//可售区域

    /**
     * Leaves every number at 0, every string null, both flags false and the three lists empty, for
     * code that fills the object through setters.
     */
    public PointProduct() {
    }

    /**
     * Reads values in the exact write order of writeToParcel, which differs from declaration
     * order: region comes right after bonus_price and before the two sale datetimes. Since a
     * Parcel holds no field names, reading start_sale_datetime before region would misread every
     * value from that point on.
     */
    protected PointProduct(Parcel in) {
        product_id = in.readLong();
        cart_id = in.readLong();
        sku_id = in.readLong();
        category_id = in.readLong();
        product_name = in.readString();
        title_img = in.readString();
        spec_name = in.readString();
        spec_value = in.readString();
        currency_type = in.readString();
        price = in.readFloat();
        point = in.readLong();
        quantity = in.readInt();
        favorite_flag = in.readInt();
        review = in.readFloat();
        stock = in.readLong();
        cart_num = in.readLong();
        picture_list = in.readString();
        summary = in.readString();
        description = in.readString();
        delivery_fee = in.readFloat();
        brand_name = in.readString();
        is_reviews = in.readInt();
        // Booleans travel as bytes because they were written with writeByte; any nonzero byte
        // reads as true.
        is_select = in.readByte() != 0;
        is_edit_select = in.readByte() != 0;
        money_price = in.readFloat();
        bonus_price = in.readLong();
        // Rebuilds each ExchangeRegion through its CREATOR, reading the six values that
        // ExchangeRegion.writeToParcel wrote for it.
        region = in.createTypedArrayList(ExchangeRegion.CREATOR);
        start_sale_datetime = in.readLong();
        end_sale_datetime = in.readLong();
    }

    /**
     * Android calls createFromParcel to rebuild a product, including when PointProductOrder reads
     * its product_list. It calls newArray to create arrays of products.
     */
    public static final Creator<PointProduct> CREATOR = new Creator<PointProduct>() {
        @Override
        public PointProduct createFromParcel(Parcel in) {
            return new PointProduct(in);
        }

        @Override
        public PointProduct[] newArray(int size) {
            return new PointProduct[size];
        }
    };

    public long getBonus_price() {
        return bonus_price;
    }

    public String getBrand_name() {
        return brand_name;
    }

    public long getCart_id() {
        return cart_id;
    }

    public long getCart_num() {
        return cart_num;
    }

    public long getCategory_id() {
        return category_id;
    }

    public String getCurrency_type() {
        return currency_type;
    }

    public float getDelivery_fee() {
        return delivery_fee;
    }

    public String getDescription() {
        return description;
    }

    public long getEnd_sale_datetime() {
        return end_sale_datetime;
    }

    public int getFavorite_flag() {
        return favorite_flag;
    }

    public int getIs_reviews() {
        return is_reviews;
    }

    public float getMoney_price() {
        return money_price;
    }

    public String getPicture_list() {
        return picture_list;
    }

    public long getPoint() {
        return point;
    }

    public float getPrice() {
        return price;
    }

    public long getProduct_id() {
        return product_id;
    }

    public String getProduct_name() {
        return product_name;
    }

    public int getQuantity() {
        return quantity;
    }

    /**
     * Returns the held list, not a copy, so adding or removing regions through it changes this
     * product and what writeToParcel will write.
     */
    public List<ExchangeRegion> getRegion() {
        return region;
    }

    public float getReview() {
        return review;
    }

    /**
     * Returns the held list without copying; its contents are lost when the product is parcelled.
     */
    public List<SkuPropertyUnit> getSkuPropertyUnit() {
        return skuPropertyUnit;
    }

    public List<SkuStock> getSkuStock() {
        return skuStock;
    }

    public long getSku_id() {
        return sku_id;
    }

    public String getSpec_name() {
        return spec_name;
    }

    public String getSpec_value() {
        return spec_value;
    }

    public long getStart_sale_datetime() {
        return start_sale_datetime;
    }

    public long getStock() {
        return stock;
    }

    public String getSummary() {
        return summary;
    }

    public String getTitle_img() {
        return title_img;
    }

    public boolean isIs_edit_select() {
        return is_edit_select;
    }

    public boolean isIs_select() {
        return is_select;
    }

    public void setBonus_price(long bonus_price) {
        this.bonus_price = bonus_price;
    }

    public void setBrand_name(String brand_name) {
        this.brand_name = brand_name;
    }

    public void setCart_id(long cart_id) {
        this.cart_id = cart_id;
    }

    public void setCart_num(long cart_num) {
        this.cart_num = cart_num;
    }

    public void setCategory_id(long category_id) {
        this.category_id = category_id;
    }

    public void setCurrency_type(String currency_type) {
        this.currency_type = currency_type;
    }

    public void setDelivery_fee(float delivery_fee) {
        this.delivery_fee = delivery_fee;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEnd_sale_datetime(long end_sale_datetime) {
        this.end_sale_datetime = end_sale_datetime;
    }

    public void setFavorite_flag(int favorite_flag) {
        this.favorite_flag = favorite_flag;
    }

    public void setIs_edit_select(boolean is_edit_select) {
        this.is_edit_select = is_edit_select;
    }

    public void setIs_reviews(int is_reviews) {
        this.is_reviews = is_reviews;
    }

    public void setIs_select(boolean is_select) {
        this.is_select = is_select;
    }

    public void setMoney_price(float money_price) {
        this.money_price = money_price;
    }

    public void setPicture_list(String picture_list) {
        this.picture_list = picture_list;
    }

    public void setPoint(long point) {
        this.point = point;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public void setProduct_id(long product_id) {
        this.product_id = product_id;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    /**
     * Stores the given reference. Passing null makes writeToParcel write a null list, which the
     * Parcel constructor then reads back as null.
     */
    public void setRegion(List<ExchangeRegion> region) {
        this.region = region;
    }

    public void setReview(float review) {
        this.review = review;
    }

    public void setSkuPropertyUnit(List<SkuPropertyUnit> skuPropertyUnit) {
        this.skuPropertyUnit = skuPropertyUnit;
    }

    public void setSkuStock(List<SkuStock> skuStock) {
        this.skuStock = skuStock;
    }

    public void setSku_id(long sku_id) {
        this.sku_id = sku_id;
    }

    public void setSpec_name(String spec_name) {
        this.spec_name = spec_name;
    }

    public void setSpec_value(String spec) {
        this.spec_value = spec;
    }

    public void setStart_sale_datetime(long start_sale_datetime) {
        this.start_sale_datetime = start_sale_datetime;
    }

    public void setStock(long stock) {
        this.stock = stock;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setTitle_img(String title_img) {
        this.title_img = title_img;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes 29 values in a fixed order that the Parcel constructor mirrors; skuStock and
     * skuPropertyUnit are the only fields left out.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(product_id);
        dest.writeLong(cart_id);
        dest.writeLong(sku_id);
        dest.writeLong(category_id);
        dest.writeString(product_name);
        dest.writeString(title_img);
        dest.writeString(spec_name);
        dest.writeString(spec_value);
        dest.writeString(currency_type);
        dest.writeFloat(price);
        dest.writeLong(point);
        dest.writeInt(quantity);
        dest.writeInt(favorite_flag);
        dest.writeFloat(review);
        dest.writeLong(stock);
        dest.writeLong(cart_num);
        dest.writeString(picture_list);
        dest.writeString(summary);
        dest.writeString(description);
        dest.writeFloat(delivery_fee);
        dest.writeString(brand_name);
        dest.writeInt(is_reviews);
        // A true flag is written as byte 1 and false as 0, matching the readByte() != 0 checks in
        // the Parcel constructor.
        dest.writeByte((byte) (is_select ? 1 : 0));
        dest.writeByte((byte) (is_edit_select ? 1 : 0));
        dest.writeFloat(money_price);
        dest.writeLong(bonus_price);
        // Writes the list size and then each region through ExchangeRegion.writeToParcel; a null
        // list is written as a single -1.
        dest.writeTypedList(region);
        dest.writeLong(start_sale_datetime);
        dest.writeLong(end_sale_datetime);
    }
}
