/*
 * Records one step in an order's history: a numeric step code, the staff name and a creation
 * timestamp. The step is carried through a Parcel.
 */
package com.norvoria.motherandbaby.entity.tools.xhxn;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 修改订单
 */
public class OrderModify implements Parcelable {
    /** 修改类型:
        0：订单创建
        1：已提交
        2：运营派单
        3：分配服务人员
        4：已确认
        5：无法联系用户地址，订单无效
        6：服务阶段订单重新分配服务人员
        7：货物配送
        8：配送完成
        9：服务中
        10：待回访
        11：已回访
        12：关闭中
        13：运营确认关闭
        14：出仓
    */
    private int type_id;
    /**工作人员名称*/
    private String staff_name;
    /**时间戳*/
    private long created_datetime;

    /**
     * Reads an int, a string and a long in the order writeToParcel writes them. Because the three
     * types differ, a reorder would misalign the reads rather than just swap values.
     */
    protected OrderModify(Parcel in) {
        type_id = in.readInt();
        staff_name = in.readString();
        created_datetime = in.readLong();
    }

    public static final Creator<OrderModify> CREATOR = new Creator<OrderModify>() {
        @Override
        public OrderModify createFromParcel(Parcel in) {
            return new OrderModify(in);
        }

        @Override
        public OrderModify[] newArray(int size) {
            return new OrderModify[size];
        }
    };

    public long getCreated_datetime() {
        return created_datetime;
    }

    public String getStaff_name() {
        return staff_name;
    }

    public int getType_id() {
        return type_id;
    }

    /**
     * Stores the timestamp as a raw long with no unit conversion.
     */
    public void setCreated_datetime(long created_datetime) {
        this.created_datetime = created_datetime;
    }

    public void setStaff_name(String staff_name) {
        this.staff_name = staff_name;
    }

    /**
     * Any int is accepted; the step codes described on the field are not checked here.
     */
    public void setType_id(int type_id) {
        this.type_id = type_id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type_id);
        dest.writeString(staff_name);
        dest.writeLong(created_datetime);
    }
}
