/*
 * Bundles a map PoiItem with an image URL so the pair can pass through an Android Parcel.
 * writeToParcel and the Parcel constructor must keep the same order: point first, then URL.
 */
package com.norvoria.motherandbaby.entity.club;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.core.PoiItem;

/**
 * 位置数据
 */
public class LocationData implements Parcelable {
    /**
     * Android looks up this static field by name to rebuild instances through the protected Parcel
     * constructor.
     */
    public static final Parcelable.Creator<LocationData> CREATOR = new Parcelable.Creator<LocationData>() {
        @Override
        public LocationData createFromParcel(Parcel in) {
            return new LocationData(in);
        }

        @Override
        public LocationData[] newArray(int size) {
            return new LocationData[size];
        }
    };
    private PoiItem poiItem;
    private String imgUrl;

    public LocationData(PoiItem poiItem, String imgUrl) {
        this.poiItem = poiItem;
        this.imgUrl = imgUrl;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public PoiItem getPoiItem() {
        return poiItem;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setPoiItem(PoiItem poiItem) {
        this.poiItem = poiItem;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records the PoiItem's class name before its contents, and a null point
        // reads back as null.
        dest.writeParcelable(this.poiItem, flags);
        dest.writeString(this.imgUrl);
    }

    protected LocationData(Parcel in) {
        // PoiItem's class loader is passed so the recorded class name can be resolved when the
        // point is rebuilt.
        this.poiItem = in.readParcelable(PoiItem.class.getClassLoader());
        this.imgUrl = in.readString();
    }
}
