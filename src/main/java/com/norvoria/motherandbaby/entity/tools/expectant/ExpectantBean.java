/*
 * Holds a page record: page ID, page name, description text, unit, and three int flags for adding,
 * required and selection. As a Parcelable it can be passed between Android components;
 * writeToParcel and the protected Parcel constructor must use the same field sequence, and CREATOR
 * rebuilds instances from a Parcel.
 */
package com.norvoria.motherandbaby.entity.tools.expectant;

import android.os.Parcel;
import android.os.Parcelable;

public class ExpectantBean implements Parcelable {
    /**
     * 记录标识
     */
    private long page_id;
    /**
     * 分页名称
     */
    private String page_name;
    /**
     * 说明
     */
    private String parturition_description;
    /**
     * 添加标识
     */
    private int add_flag;
    /**
     * 必填标识
     */
    private int need_flag;
    /**
     * 单位
     */
    private String unit;
    /**
     * 选择标识
     */
    private int select_flag;


    public long getPage_id() {
        return page_id;
    }

    public String getPage_name() {
        return page_name;
    }

    public String getParturition_description() {
        return parturition_description;
    }

    /**
     * The three flags are plain ints; nothing here limits them to 0 or 1.
     */
    public int getAdd_flag() {
        return add_flag;
    }

    public int getNeed_flag() {
        return need_flag;
    }

    public String getUnit() {
        return unit;
    }

    public int getSelect_flag() {
        return select_flag;
    }

    public void setPage_id(long page_id) {
        this.page_id = page_id;
    }

    public void setPage_name(String page_name) {
        this.page_name = page_name;
    }

    public void setParturition_description(String parturition_description) {
        this.parturition_description = parturition_description;
    }

    public void setAdd_flag(int add_flag) {
        this.add_flag = add_flag;
    }

    public void setNeed_flag(int need_flag) {
        this.need_flag = need_flag;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setSelect_flag(int select_flag) {
        this.select_flag = select_flag;
    }


    /**
     * Reads long, string, string, int, int, string, int, the exact order of writeToParcel; the
     * unit string sits between the flag ints, so moving it on one side only shifts every later
     * value.
     */
    protected ExpectantBean(Parcel in) {
        page_id = in.readLong();
        page_name = in.readString();
        parturition_description = in.readString();
        add_flag = in.readInt();
        need_flag = in.readInt();
        unit = in.readString();
        select_flag = in.readInt();
    }

    /**
     * The Parcelable framework looks up this static field by name to rebuild instances; newArray
     * only allocates, leaving every slot null.
     */
    public static final Creator<ExpectantBean> CREATOR = new Creator<ExpectantBean>() {
        @Override
        public ExpectantBean createFromParcel(Parcel in) {
            return new ExpectantBean(in);
        }

        @Override
        public ExpectantBean[] newArray(int size) {
            return new ExpectantBean[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 as no field is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeLong(page_id);
        parcel.writeString(page_name);
        parcel.writeString(parturition_description);
        parcel.writeInt(add_flag);
        parcel.writeInt(need_flag);
        parcel.writeString(unit);
        parcel.writeInt(select_flag);
    }
}
