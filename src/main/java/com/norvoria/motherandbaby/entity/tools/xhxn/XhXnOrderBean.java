/*
 * Carries one order record between Android components through a Parcel. The record holds ids,
 * title and price, buyer contact and address text, timestamps, image links, a list of OrderModify
 * entries and a list of XhXnProductBean progress entries. Each field has a plain getter and setter
 * with no checks. The Parcel constructor and writeToParcel process all twenty-six fields in one
 * fixed order. The two lists are parceled through their element types' own CREATOR and
 * writeToParcel, so an order round-trips only if those element classes parcel consistently too.
 */
package com.norvoria.motherandbaby.entity.tools.xhxn;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class XhXnOrderBean implements Parcelable {
    private long order_id;
    private String order_no;
    private int period;
    private long period_id;
    private String title;
    /**
     * Stored as a float and moved with writeFloat and readFloat, so the value round-trips bit for
     * bit.
     */
    private float price;
    private int cycle_number;
    private int state;
    private int type;
    private String realname;
    private String mobile;
    private String region;
    private String address;
    private String buyer_msg;
    private long created_datetime;
    private String icons_src;
    private String images_src;
    private String present_images_src;
    /**
     * Starts as an empty list. setModify and the Parcel constructor replace it, and either one can
     * store null.
     */
    private List<OrderModify> modify = new ArrayList<>();
    private int delivery_number;
    private String job_number;
    /**
     * Holds XhXnProductBean items, so parceling an order also parcels each item together with that
     * item's own nested lists.
     */
    private List<XhXnProductBean> progress = new ArrayList<>();
    private long baby_birthday; //宝宝出生时间
    private int parent_mobile_type;
    private String parent_mobile;
    private int baby_relationship;

    /**
     * Rebuilds an order by reading each value in the same sequence writeToParcel writes it. A
     * mismatch in type or position shifts every later read and gives wrong values or a failure.
     */
    protected XhXnOrderBean(Parcel in) {
        order_id = in.readLong();
        order_no = in.readString();
        period = in.readInt();
        period_id = in.readLong();
        title = in.readString();
        price = in.readFloat();
        cycle_number = in.readInt();
        state = in.readInt();
        type = in.readInt();
        realname = in.readString();
        mobile = in.readString();
        region = in.readString();
        address = in.readString();
        buyer_msg = in.readString();
        created_datetime = in.readLong();
        icons_src = in.readString();
        images_src = in.readString();
        present_images_src = in.readString();
        // createTypedArrayList reads the count written by writeTypedList and builds each element
        // with OrderModify.CREATOR. A count of -1, which is written for a null list, gives back
        // null in place of the empty default.
        modify = in.createTypedArrayList(OrderModify.CREATOR);
        delivery_number = in.readInt();
        job_number = in.readString();
        // Same typed-list read, using XhXnProductBean.CREATOR for each element.
        progress = in.createTypedArrayList(XhXnProductBean.CREATOR);
        baby_birthday = in.readLong();
        parent_mobile_type = in.readInt();
        parent_mobile = in.readString();
        baby_relationship = in.readInt();
    }

    /**
     * The Android framework uses this to rebuild orders and arrays of orders from a Parcel.
     * newArray only allocates the array, and every slot is null.
     */
    public static final Creator<XhXnOrderBean> CREATOR = new Creator<XhXnOrderBean>() {
        @Override
        public XhXnOrderBean createFromParcel(Parcel in) {
            return new XhXnOrderBean(in);
        }

        @Override
        public XhXnOrderBean[] newArray(int size) {
            return new XhXnOrderBean[size];
        }
    };

    public String getAddress() {
        return address;
    }

    public long getBaby_birthday() {
        return baby_birthday;
    }

    public int getBaby_relationship() {
        return baby_relationship;
    }

    public String getBuyer_msg() {
        return buyer_msg;
    }

    public long getCreated_datetime() {
        return created_datetime;
    }

    public int getCycle_number() {
        return cycle_number;
    }

    public int getDelivery_number() {
        return delivery_number;
    }

    public String getIcons_src() {
        return icons_src;
    }

    public String getImages_src() {
        return images_src;
    }

    public String getJob_number() {
        return job_number;
    }

    public String getMobile() {
        return mobile;
    }

    /**
     * Returns the live list, not a copy.
     */
    public List<OrderModify> getModify() {
        return modify;
    }

    public long getOrder_id() {
        return order_id;
    }

    public String getOrder_no() {
        return order_no;
    }

    public String getParent_mobile() {
        return parent_mobile;
    }

    public int getParent_mobile_type() {
        return parent_mobile_type;
    }

    public int getPeriod() {
        return period;
    }

    public long getPeriod_id() {
        return period_id;
    }

    public String getPresent_images_src() {
        return present_images_src;
    }

    public float getPrice() {
        return price;
    }

    /**
     * Returns the live list of progress entries. It is null after unparceling a list that was null
     * when written.
     */
    public List<XhXnProductBean> getProgress() {
        return progress;
    }

    public String getRealname() {
        return realname;
    }

    public String getRegion() {
        return region;
    }

    public int getState() {
        return state;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBaby_birthday(long baby_birthday) {
        this.baby_birthday = baby_birthday;
    }

    public void setBaby_relationship(int baby_relationship) {
        this.baby_relationship = baby_relationship;
    }

    public void setBuyer_msg(String buyer_msg) {
        this.buyer_msg = buyer_msg;
    }

    public void setCreated_datetime(long created_datetime) {
        this.created_datetime = created_datetime;
    }

    public void setCycle_number(int cycle_number) {
        this.cycle_number = cycle_number;
    }

    public void setDelivery_number(int delivery_number) {
        this.delivery_number = delivery_number;
    }

    public void setIcons_src(String icons_src) {
        this.icons_src = icons_src;
    }

    public void setImages_src(String images_src) {
        this.images_src = images_src;
    }

    public void setJob_number(String job_number) {
        this.job_number = job_number;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    /**
     * Stores the reference it is given without copying. Later changes to that list appear in the
     * order and are parceled with it.
     */
    public void setModify(List<OrderModify> modify) {
        this.modify = modify;
    }

    public void setOrder_id(long order_id) {
        this.order_id = order_id;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public void setParent_mobile(String parent_mobile) {
        this.parent_mobile = parent_mobile;
    }

    public void setParent_mobile_type(int parent_mobile_type) {
        this.parent_mobile_type = parent_mobile_type;
    }

    public void setPeriod(int period) {
        this.period = period;
    }

    public void setPeriod_id(long period_id) {
        this.period_id = period_id;
    }

    public void setPresent_images_src(String present_images_src) {
        this.present_images_src = present_images_src;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public void setProgress(List<XhXnProductBean> progress) {
        this.progress = progress;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        // 0 marks the flattened contents as holding no special objects such as file descriptors.
        return 0;
    }

    /**
     * Writes the layout that the Parcel constructor reads, and flags is not consulted. A new field
     * must go in at the same position in both methods.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(order_id);
        dest.writeString(order_no);
        dest.writeInt(period);
        dest.writeLong(period_id);
        dest.writeString(title);
        dest.writeFloat(price);
        dest.writeInt(cycle_number);
        dest.writeInt(state);
        dest.writeInt(type);
        dest.writeString(realname);
        dest.writeString(mobile);
        dest.writeString(region);
        dest.writeString(address);
        dest.writeString(buyer_msg);
        dest.writeLong(created_datetime);
        dest.writeString(icons_src);
        dest.writeString(images_src);
        dest.writeString(present_images_src);
        // writeTypedList writes the size and then each element through its own writeToParcel. It
        // writes -1 when the list is null.
        dest.writeTypedList(modify);
        dest.writeInt(delivery_number);
        dest.writeString(job_number);
        dest.writeTypedList(progress);
        dest.writeLong(baby_birthday);
        dest.writeInt(parent_mobile_type);
        dest.writeString(parent_mobile);
        // Last value written, matching the last read in the constructor.
        dest.writeInt(baby_relationship);
    }
}
