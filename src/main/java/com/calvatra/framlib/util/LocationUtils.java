/*
 * Reports whether location is on, which requires both the GPS and the network provider to be
 * enabled.
 */
package com.calvatra.framlib.util;

import android.content.Context;
import android.location.LocationManager;

public class LocationUtils {

    public static final boolean isLocationEnabled(Context context) {
        LocationManager locationManager;
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean isGpsProvider = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean isNetWorkProvider = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

        // Returns false if either provider is off, for example GPS on with network location off.
        return isGpsProvider && isNetWorkProvider;
    }

}
