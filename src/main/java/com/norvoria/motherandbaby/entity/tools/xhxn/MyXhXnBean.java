/*
 * Bundles four counts and an invitation state code as plain ints and carries them through a
 * Parcel. The only constructor reads from a Parcel, so writeToParcel and that constructor together
 * define the whole layout. That layout is five ints in the order delivery, confirm, service,
 * finished, invitation.
 */
package com.norvoria.motherandbaby.entity.tools.xhxn;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 我的新生包裹
 */
public class MyXhXnBean implements Parcelable {
    /**已经发货列表数量*/
    private int delivery_total;
    /**已经确认收货数量*/
    private int confirm_total;
    /**已经服务数量*/
    private int service_total;
    /**已经完成数量*/
    private int finished_total;
    /**邀请状态：0，未邀请；1，已邀请；2，待邀请*/
    private int invitation_flag;

    public int getConfirm_total() {
        return confirm_total;
    }

    public int getDelivery_total() {
        return delivery_total;
    }

    public int getFinished_total() {
        return finished_total;
    }

    public int getInvitation_flag() {
        return invitation_flag;
    }

    public int getService_total() {
        return service_total;
    }

    public void setConfirm_total(int confirm_total) {
        this.confirm_total = confirm_total;
    }

    public void setDelivery_total(int delivery_total) {
        this.delivery_total = delivery_total;
    }

    public void setFinished_total(int finished_total) {
        this.finished_total = finished_total;
    }

    /**
     * The value is stored without any check. The codes listed on the field are not enforced, so
     * any int passes through and is parcelled as is.
     */
    public void setInvitation_flag(int invitation_flag) {
        this.invitation_flag = invitation_flag;
    }

    public void setService_total(int service_total) {
        this.service_total = service_total;
    }

    /**
     * Five consecutive readInt calls. Because every field is an int, a reorder here would not
     * fail; it would silently swap counts, for example giving delivery_total the confirmed count.
     */
    protected MyXhXnBean(Parcel in) {
        delivery_total = in.readInt();
        confirm_total = in.readInt();
        service_total = in.readInt();
        finished_total = in.readInt();
        invitation_flag = in.readInt();
    }

    public static final Creator<MyXhXnBean> CREATOR = new Creator<MyXhXnBean>() {
        @Override
        public MyXhXnBean createFromParcel(Parcel in) {
            return new MyXhXnBean(in);
        }

        @Override
        public MyXhXnBean[] newArray(int size) {
            return new MyXhXnBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(delivery_total);
        dest.writeInt(confirm_total);
        dest.writeInt(service_total);
        dest.writeInt(finished_total);
        dest.writeInt(invitation_flag);
    }
}
