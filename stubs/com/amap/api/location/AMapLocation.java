/*
 * Stand-in for AMap's location result (AMap is a map and location service: not rebuilt, a plain
 * stand-in that lets the app's code run).
 */
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {

    public AMapLocation(String provider) {
        super(provider);
    }
}
