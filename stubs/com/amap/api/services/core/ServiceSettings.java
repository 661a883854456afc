/*
 * Stand-in for AMap's search service settings (AMap is a map service: not rebuilt, a plain
 * stand-in that lets the app's code run).
 */
package com.amap.api.services.core;

public class ServiceSettings {

    private static final ServiceSettings instance = new ServiceSettings();
    private String apiKey;

    public static ServiceSettings getInstance() {
        return instance;
    }

    public void setApiKey(String key) {
        this.apiKey = key;
    }
}
