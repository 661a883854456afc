/*
 * Stand-in for AMap's geocoding answer (AMap is a map service: a plain stand-in; the app asks for
 * none).
 */
package com.amap.api.services.geocoder;

public class GeocodeResult {
}
