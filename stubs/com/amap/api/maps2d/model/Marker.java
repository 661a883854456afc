/*
 * Stand-in for AMap's map marker (AMap is a map service: a plain stand-in).
 */
package com.amap.api.maps2d.model;

import com.amap.api.maps2d.AMap;

public final class Marker {

    private final AMap map;
    private final MarkerOptions options;

    public Marker(AMap map, MarkerOptions options) {
        this.map = map;
        this.options = options;
    }

    public LatLng getPosition() {
        return options.getPosition();
    }

    public void remove() {
        map.removeMarker(this);
    }
}
