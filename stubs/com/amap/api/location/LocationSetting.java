/*
 * Part of the AMap stand-in: the device position that the stand-in reports. It comes from the
 * setting "amap.location" (a system property: "latitude,longitude,adCode,province,city,district",
 * e.g. "22.54,114.06,440305,广东省,深圳市,南山区"); without it there is no position.
 */
package com.amap.api.location;

public final class LocationSetting {

    public static final String KEY = "amap.location";

    private LocationSetting() {
    }

    /**
     * The set position as a fix (error code 0), or null when nothing is set.
     */
    public static AMapLocation read() {
        String value = System.getProperty(KEY);
        if (value == null || value.trim().isEmpty()) {
            return null;
        }
        String[] parts = value.split(",", -1);
        AMapLocation location = new AMapLocation("amap");
        location.setLatitude(Double.parseDouble(parts[0].trim()));
        location.setLongitude(Double.parseDouble(parts[1].trim()));
        if (parts.length > 2) location.setAdCode(parts[2].trim());
        if (parts.length > 3) location.setProvince(parts[3].trim());
        if (parts.length > 4) location.setCity(parts[4].trim());
        if (parts.length > 5) location.setDistrict(parts[5].trim());
        return location;
    }
}
