/*
 * Stand-in for AMap's 2D map initializer (AMap is a map service: not rebuilt, a plain stand-in
 * that lets the app's code run).
 */
package com.amap.api.maps2d;

public final class MapsInitializer {

    private static String apiKey;

    public static void setApiKey(String key) {
        apiKey = key;
    }
}
