/*
 * Carries the result of a points-mall purchase check: a buy flag and a list of PointProduct
 * entries. As a Parcelable it writes buy_flag and then the product list, which is flattened
 * element by element and rebuilt with PointProduct.CREATOR in the Parcel constructor.
 */
package com.norvoria.motherandbaby.entity.integral;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * 积分商城
 */

public class VerifyShop implements Parcelable{
    /**
     "buy_flag":0//是否成功：1成功,0失败)
     "product":[]
     }
     */
    private int buy_flag;//是否成功：1成功,0失败)
    /**
     * Empty by default, but replaced by whatever the Parcel constructor or the setter supplies,
     * which can be null when a null list was written.
     */
    private List<PointProduct>product=new ArrayList<>();

    protected VerifyShop(Parcel in) {
        buy_flag = in.readInt();
        product = in.createTypedArrayList(PointProduct.CREATOR);
    }

    public int getBuy_flag() {
        return buy_flag;
    }

    public List<PointProduct> getProduct() {
        return product;
    }

    public void setBuy_flag(int buy_flag) {
        this.buy_flag = buy_flag;
    }

    public void setProduct(List<PointProduct> product) {
        this.product = product;
    }

    public static final Creator<VerifyShop> CREATOR = new Creator<VerifyShop>() {
        @Override
        public VerifyShop createFromParcel(Parcel in) {
            return new VerifyShop(in);
        }

        @Override
        public VerifyShop[] newArray(int size) {
            return new VerifyShop[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(buy_flag);
        dest.writeTypedList(product);
    }
}
