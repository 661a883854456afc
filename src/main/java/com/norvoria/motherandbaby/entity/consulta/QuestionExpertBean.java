/*
 * Holds the expert, pricing, payment and question details gathered for one question to an expert,
 * and passes them between Android components as a Parcelable. A caller builds an instance with the
 * public no-argument constructor and the setters. The framework then flattens it through
 * writeToParcel and rebuilds it through CREATOR, which calls the Parcel constructor. Both sides
 * handle the twelve fields in one fixed order, so the write and read sequences must always change
 * together.
 */
package com.norvoria.motherandbaby.entity.consulta;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 功能描述：提问专家界面转咨询结果界面的数据
 */
public class QuestionExpertBean implements Parcelable {
    private long expert_id;//专家标识ID
    private String expert_name;//专家姓名
    private int style;//提问类型 1图文提问 2电话提问
    private String pay_platform;//支付平台: (alipay:支付宝 weixin:微信)
    /**
     * Both prices are kept as floats and are copied into the parcel as they are, with no rounding.
     */
    private float pre_price;//原价
    private float price;//现价
    private String coupon_id; //优惠卷ID
    private String content;//提问内容
    private String images_src;//图片列表，多个","隔开
    private String expert_photo_src;//专家头像地址
    private String title_name;//专家职称
    private String department_name;//科别

    /**
     * Leaves every field at its default until the setters fill it: 0 for the id, style and prices,
     * and null for each string.
     */
    public QuestionExpertBean() {
    }

    public String getContent() {
        return content;
    }

    public String getCoupon_id() {
        return coupon_id;
    }

    public String getDepartment_name() {
        return department_name;
    }

    public long getExpert_id() {
        return expert_id;
    }

    public String getExpert_name() {
        return expert_name;
    }

    public String getExpert_photo_src() {
        return expert_photo_src;
    }

    public String getImages_src() {
        return images_src;
    }

    public String getPay_platform() {
        return pay_platform;
    }

    public float getPre_price() {
        return pre_price;
    }

    public float getPrice() {
        return price;
    }

    public int getStyle() {
        return style;
    }

    public String getTitle_name() {
        return title_name;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCoupon_id(String coupon_id) {
        this.coupon_id = coupon_id;
    }

    public void setDepartment_name(String department_name) {
        this.department_name = department_name;
    }

    public void setExpert_id(long expert_id) {
        this.expert_id = expert_id;
    }

    public void setExpert_name(String expert_name) {
        this.expert_name = expert_name;
    }

    public void setExpert_photo_src(String expert_photo_src) {
        this.expert_photo_src = expert_photo_src;
    }

    public void setImages_src(String images_src) {
        this.images_src = images_src;
    }

    public void setPay_platform(String pay_platform) {
        this.pay_platform = pay_platform;
    }

    public void setPre_price(float pre_price) {
        this.pre_price = pre_price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public void setTitle_name(String title_name) {
        this.title_name = title_name;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel data carries no field names, so these twelve writes must stay in exactly the
        // order the Parcel constructor reads them. A null string is written as null and read back
        // as null.
        dest.writeLong(this.expert_id);
        dest.writeString(this.expert_name);
        dest.writeInt(this.style);
        dest.writeString(this.pay_platform);
        dest.writeFloat(this.pre_price);
        dest.writeFloat(this.price);
        dest.writeString(this.coupon_id);
        dest.writeString(this.content);
        dest.writeString(this.images_src);
        dest.writeString(this.expert_photo_src);
        dest.writeString(this.title_name);
        dest.writeString(this.department_name);
    }

    /**
     * Reads each value in the order writeToParcel wrote it. Reading price before pre_price, for
     * example, would swap the two amounts without any error.
     */
    protected QuestionExpertBean(Parcel in) {
        this.expert_id = in.readLong();
        this.expert_name = in.readString();
        this.style = in.readInt();
        this.pay_platform = in.readString();
        this.pre_price = in.readFloat();
        this.price = in.readFloat();
        this.coupon_id = in.readString();
        this.content = in.readString();
        this.images_src = in.readString();
        this.expert_photo_src = in.readString();
        this.title_name = in.readString();
        this.department_name = in.readString();
    }

    /**
     * Android looks up this static field by the name CREATOR to rebuild instances, and arrays of
     * them, from a parcel.
     */
    public static final Creator<QuestionExpertBean> CREATOR = new Creator<QuestionExpertBean>() {
        @Override
        public QuestionExpertBean createFromParcel(Parcel source) {
            return new QuestionExpertBean(source);
        }

        @Override
        public QuestionExpertBean[] newArray(int size) {
            return new QuestionExpertBean[size];
        }
    };
}
