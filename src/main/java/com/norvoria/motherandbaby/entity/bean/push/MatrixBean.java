/*
 * Wraps a push message as a template id plus a MatrixDataBean payload and parcels both.
 * writeToParcel writes the id as a long and then the payload through writeParcelable, which also
 * records the payload's class name. The constructor reads them back in that order, supplying
 * MatrixDataBean's class loader so the nested class can be resolved.
 */
package com.norvoria.motherandbaby.entity.bean.push;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * @description: 推送消息
 */
public class MatrixBean implements Parcelable {
    private long template_id;
    private MatrixDataBean data;

    protected MatrixBean(Parcel in) {
        template_id = in.readLong();
        // If data was null when written, readParcelable returns null here, so getData can be null
        // after unparceling.
        data = in.readParcelable(MatrixDataBean.class.getClassLoader());
    }

    public static final Creator<MatrixBean> CREATOR = new Creator<MatrixBean>() {
        @Override
        public MatrixBean createFromParcel(Parcel in) {
            return new MatrixBean(in);
        }

        @Override
        public MatrixBean[] newArray(int size) {
            return new MatrixBean[size];
        }
    };

    public MatrixDataBean getData() {
        return data;
    }

    public long getTemplate_id() {
        return template_id;
    }

    public void setData(MatrixDataBean data) {
        this.data = data;
    }

    public void setTemplate_id(long template_id) {
        this.template_id = template_id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(template_id);
        dest.writeParcelable(data, flags);
    }
}
