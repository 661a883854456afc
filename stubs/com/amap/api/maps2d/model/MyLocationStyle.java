/*
 * Stand-in for AMap's own-position style (AMap is a map service: a plain stand-in).
 */
package com.amap.api.maps2d.model;

public class MyLocationStyle {

    /**
     * These style values are only stored; unlike in AMap, no own-position dot is drawn from them.
     */
    private BitmapDescriptor icon;
    private int strokeColor;
    private int radiusFillColor;
    private int type;
    private boolean showMyLocation;

    public MyLocationStyle myLocationIcon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    public MyLocationStyle strokeColor(int color) {
        this.strokeColor = color;
        return this;
    }

    public MyLocationStyle radiusFillColor(int color) {
        this.radiusFillColor = color;
        return this;
    }

    public MyLocationStyle myLocationType(int type) {
        this.type = type;
        return this;
    }

    public MyLocationStyle showMyLocation(boolean show) {
        this.showMyLocation = show;
        return this;
    }
}
