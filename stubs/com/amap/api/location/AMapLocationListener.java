/*
 * Stand-in for AMap's location callback (AMap is a location service: a plain stand-in).
 */
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
