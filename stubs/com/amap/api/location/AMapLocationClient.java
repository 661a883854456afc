/*
 * Stand-in for AMap's location client (AMap is a map and location service: not rebuilt, a plain
 * stand-in that lets the app's code run).
 */
package com.amap.api.location;

public class AMapLocationClient {

    private static String apiKey;

    public static void setApiKey(String key) {
        apiKey = key;
    }
}
