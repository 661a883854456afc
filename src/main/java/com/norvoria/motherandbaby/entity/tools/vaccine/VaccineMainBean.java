/*
 * Groups the vaccines for one period and parcels them as a unit: period first, then the
 * VaccineBean list, which in turn carries each vaccine's articles. One write therefore flattens
 * three levels of objects.
 */
package com.norvoria.motherandbaby.entity.tools.vaccine;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * 疫苗列表
 */
public class VaccineMainBean implements Parcelable {
    /**月份*/
    private int period;
    /**疫苗列表*/
    private ArrayList<VaccineBean> list = new ArrayList<>();

    /**
     * Reads period and then the list, matching writeToParcel. The initial empty list is replaced
     * by whatever the Parcel holds, including null.
     */
    protected VaccineMainBean(Parcel in) {
        period = in.readInt();
        list = in.createTypedArrayList(VaccineBean.CREATOR);
    }

    public static final Creator<VaccineMainBean> CREATOR = new Creator<VaccineMainBean>() {
        @Override
        public VaccineMainBean createFromParcel(Parcel in) {
            return new VaccineMainBean(in);
        }

        @Override
        public VaccineMainBean[] newArray(int size) {
            return new VaccineMainBean[size];
        }
    };

    /**
     * Returns the internal list itself, so edits made by the caller affect this bean.
     */
    public ArrayList<VaccineBean> getList() {
        return list;
    }

    public int getPeriod() {
        return period;
    }

    public void setList(ArrayList<VaccineBean> list) {
        this.list = list;
    }

    public void setPeriod(int period) {
        this.period = period;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(period);
        dest.writeTypedList(list);
    }
}
