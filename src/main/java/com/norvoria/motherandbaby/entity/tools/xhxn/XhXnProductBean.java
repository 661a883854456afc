/*
 * Models a product period entry. One group of fields describes the item: prices, text, images,
 * media, period and package labels, a SKU list and a selection flag. A second group holds delivery
 * data: a delivery flag, a progress id, a delivery time, a logistics name, a bill number and
 * ordered products. Equality and hashing depend only on period_id. Every field, including the five
 * typed lists and the boolean, crosses a Parcel in a fixed order shared by the constructor and
 * writeToParcel.
 */
package com.norvoria.motherandbaby.entity.tools.xhxn;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class XhXnProductBean implements Parcelable {
    private long period_id;
    private long category_id;
    private int period;
    private String title;
    private String describe;
    private String content;
    private float min_price; //最低价格
    private float max_price;
    private String images_src; //图片链接

    private String details; //详情
    /**
     * Each list field starts empty. Its setter, or unparceling a list that was null when written,
     * can replace it, even with null.
     */
    private List<XhxnMedia> media = new ArrayList<>();
    //  选中商品 属性
    private boolean isSelect; //是否选中商品
    private String icons_src; //封面

    private List<XhxnPeriod> period_label = new ArrayList<>();
    private List<XhxnPackage> package_label = new ArrayList<>();
    private List<XhxnSku> skuarr = new ArrayList<>(); //商品列表

    // 物流信息 属性
    private int delivery_flag;
    private int progress_id;
    private long delivery_datetime;
    private String logistics_name;
    private String bill_no;
    private List<OrderProduct> product = new ArrayList<>();

    /**
     * Reads all twenty-two fields in writeToParcel's order. Any change in type or position in one
     * method must be mirrored in the other.
     */
    protected XhXnProductBean(Parcel in) {
        period_id = in.readLong();
        category_id = in.readLong();
        period = in.readInt();
        title = in.readString();
        describe = in.readString();
        content = in.readString();
        min_price = in.readFloat();
        max_price = in.readFloat();
        images_src = in.readString();
        details = in.readString();
        // Each typed list is rebuilt after its count, using its element class's CREATOR. A count
        // of -1 gives null.
        media = in.createTypedArrayList(XhxnMedia.CREATOR);
        // The boolean travels as a byte, and any nonzero byte reads as true, matching the 1 or 0
        // written in writeToParcel.
        isSelect = in.readByte() != 0;
        icons_src = in.readString();
        period_label = in.createTypedArrayList(XhxnPeriod.CREATOR);
        package_label = in.createTypedArrayList(XhxnPackage.CREATOR);
        skuarr = in.createTypedArrayList(XhxnSku.CREATOR);
        delivery_flag = in.readInt();
        progress_id = in.readInt();
        delivery_datetime = in.readLong();
        logistics_name = in.readString();
        bill_no = in.readString();
        product = in.createTypedArrayList(OrderProduct.CREATOR);
    }

    public static final Creator<XhXnProductBean> CREATOR = new Creator<XhXnProductBean>() {
        @Override
        public XhXnProductBean createFromParcel(Parcel in) {
            return new XhXnProductBean(in);
        }

        @Override
        public XhXnProductBean[] newArray(int size) {
            return new XhXnProductBean[size];
        }
    };

    /**
     * Compares only period_id, so two beans with the same period_id but different titles, prices
     * or selection state are equal. null or any other type gives false.
     */
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof  XhXnProductBean)) return false;
        XhXnProductBean xhXnProductBean = (XhXnProductBean) obj;
        return period_id == xhXnProductBean.period_id;
    }

    /**
     * Adds period_id to itself and narrows the sum to int, so period_id 12 gives 24. Equal
     * period_ids always hash the same, which matches equals.
     */
    @Override
    public int hashCode() {
        return (int) (period_id + period_id);
    }

    public String getBill_no() {
        return bill_no;
    }

    public long getCategory_id() {
        return category_id;
    }

    public String getContent() {
        return content;
    }

    public long getDelivery_datetime() {
        return delivery_datetime;
    }

    public int getDelivery_flag() {
        return delivery_flag;
    }

    public String getDescribe() {
        return describe;
    }

    public String getDetails() {
        return details;
    }

    public String getIcons_src() {
        return icons_src;
    }

    public String getImages_src() {
        return images_src;
    }

    public String getLogistics_name() {
        return logistics_name;
    }

    public float getMax_price() {
        return max_price;
    }

    /**
     * List getters return the stored list, not a copy, so a caller's edits change this bean.
     */
    public List<XhxnMedia> getMedia() {
        return media;
    }

    public float getMin_price() {
        return min_price;
    }

    public List<XhxnPackage> getPackage_label() {
        return package_label;
    }

    public int getPeriod() {
        return period;
    }

    public long getPeriod_id() {
        return period_id;
    }

    public List<XhxnPeriod> getPeriod_label() {
        return period_label;
    }

    public List<OrderProduct> getProduct() {
        return product;
    }

    public int getProgress_id() {
        return progress_id;
    }

    public List<XhxnSku> getSkuarr() {
        return skuarr;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Reports the selection flag, which is parceled but ignored by equals and hashCode.
     */
    public boolean isSelect() {
        return isSelect;
    }

    public void setBill_no(String bill_no) {
        this.bill_no = bill_no;
    }

    public void setCategory_id(long category_id) {
        this.category_id = category_id;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDelivery_datetime(long delivery_datetime) {
        this.delivery_datetime = delivery_datetime;
    }

    public void setDelivery_flag(int delivery_flag) {
        this.delivery_flag = delivery_flag;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public void setIcons_src(String icons_src) {
        this.icons_src = icons_src;
    }

    public void setImages_src(String images_src) {
        this.images_src = images_src;
    }

    public void setLogistics_name(String logistics_name) {
        this.logistics_name = logistics_name;
    }

    public void setMax_price(float max_price) {
        this.max_price = max_price;
    }

    public void setMedia(List<XhxnMedia> media) {
        this.media = media;
    }

    public void setMin_price(float min_price) {
        this.min_price = min_price;
    }

    public void setPackage_label(List<XhxnPackage> package_label) {
        this.package_label = package_label;
    }

    public void setPeriod(int period) {
        this.period = period;
    }

    /**
     * Changes the value that equals and hashCode use, so a bean already held in a hash-based
     * collection gets a different hash afterwards.
     */
    public void setPeriod_id(long period_id) {
        this.period_id = period_id;
    }

    public void setPeriod_label(List<XhxnPeriod> period_label) {
        this.period_label = period_label;
    }

    public void setProduct(List<OrderProduct> product) {
        this.product = product;
    }

    public void setProgress_id(int progress_id) {
        this.progress_id = progress_id;
    }

    /**
     * Sets isSelect. Equality ignores this flag, so toggling selection does not change how the
     * bean is matched in collections.
     */
    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setSkuarr(List<XhxnSku> skuarr) {
        this.skuarr = skuarr;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags is ignored. The writes below define the layout the constructor reads, starting with
     * period_id.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(period_id);
        dest.writeLong(category_id);
        dest.writeInt(period);
        dest.writeString(title);
        dest.writeString(describe);
        dest.writeString(content);
        dest.writeFloat(min_price);
        dest.writeFloat(max_price);
        dest.writeString(images_src);
        dest.writeString(details);
        dest.writeTypedList(media);
        // Stores isSelect as byte 1 or 0, and the constructor reads it back with a nonzero test.
        dest.writeByte((byte) (isSelect ? 1 : 0));
        dest.writeString(icons_src);
        dest.writeTypedList(period_label);
        dest.writeTypedList(package_label);
        dest.writeTypedList(skuarr);
        dest.writeInt(delivery_flag);
        dest.writeInt(progress_id);
        dest.writeLong(delivery_datetime);
        dest.writeString(logistics_name);
        dest.writeString(bill_no);
        // product goes last: the size first, then each OrderProduct through its own writeToParcel.
        // -1 stands for a null list.
        dest.writeTypedList(product);
    }
}
