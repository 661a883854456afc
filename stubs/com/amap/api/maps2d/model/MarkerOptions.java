/*
 * Stand-in for AMap's marker options (AMap is a map service: a plain stand-in).
 */
package com.amap.api.maps2d.model;

public final class MarkerOptions {

    private LatLng position;
    /**
     * Icon, draggable and visible are only stored here; unlike in AMap, no marker is drawn from
     * them.
     */
    private BitmapDescriptor icon;
    private boolean draggable;
    private boolean visible = true;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    public MarkerOptions draggable(boolean draggable) {
        this.draggable = draggable;
        return this;
    }

    public MarkerOptions visible(boolean visible) {
        this.visible = visible;
        return this;
    }

    public LatLng getPosition() {
        return position;
    }
}
