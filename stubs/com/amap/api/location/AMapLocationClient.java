/*
 * Stand-in for AMap's location client (AMap is a map and location service: not rebuilt, a plain
 * stand-in that lets the app's code run). startLocation reports, on the main thread, the position
 * of the "amap.location" setting (see LocationSetting), or an error location when none is set.
 */
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {

    /** The error code reported when no position is set. */
    public static final int ERROR_NO_LOCATION = 12;

    private static String apiKey;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option;
    private boolean started;

    public AMapLocationClient(Context context) {
    }

    public static void setApiKey(String key) {
        apiKey = key;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void startLocation() {
        started = true;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!started || listener == null) {
                    return;
                }
                AMapLocation location = LocationSetting.read();
                if (location == null) {
                    location = new AMapLocation("amap");
                    location.setErrorCode(ERROR_NO_LOCATION);
                    location.setErrorInfo("no position set (" + LocationSetting.KEY + ")");
                }
                listener.onLocationChanged(location);
            }
        });
    }

    public void stopLocation() {
        started = false;
    }

    public boolean isStarted() {
        return started;
    }

    public AMapLocation getLastKnownLocation() {
        return LocationSetting.read();
    }

    public void onDestroy() {
        started = false;
        listener = null;
        handler.removeCallbacksAndMessages(null);
    }
}
