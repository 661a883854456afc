/*
 * Wraps an AMap location client set for high accuracy, addresses and a 2000 ms interval, and
 * passes each fix to the listener given at construction. Calls go start, stop as needed, then
 * destroy; after destroy the client is null, so start and stop do nothing.
 */
package com.calvatra.framlib.location;

import android.content.Context;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;

/**
 * 高德定位的封装: 高精度、带地址, 每2秒定位一次, 结果交给listener
 */
public class LocationHelper {

    private AMapLocationClient locationClient;

    public LocationHelper(Context context, LocationListener listener) {
        // The application context keeps the client from holding on to an activity.
        locationClient = new AMapLocationClient(context.getApplicationContext());
        locationClient.setLocationOption(new AMapLocationClientOption()
                .setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy)
                .setNeedAddress(true)
                .setInterval(2000));
        locationClient.setLocationListener(listener);
    }

    public void startLocation() {
        if (locationClient != null) {
            locationClient.startLocation();
        }
    }

    public void stopLocation() {
        if (locationClient != null) {
            locationClient.stopLocation();
        }
    }

    /** 销毁后不能再定位 */
    public void destroyLocation() {
        if (locationClient != null) {
            locationClient.onDestroy();
            locationClient = null;
        }
    }
}
