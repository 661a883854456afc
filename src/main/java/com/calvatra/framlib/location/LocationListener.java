package com.calvatra.framlib.location;

import com.amap.api.location.AMapLocationListener;

/**
 * LocationHelper的定位回调: onLocationChanged(AMapLocation)
 */
public interface LocationListener extends AMapLocationListener {
}
