/*
 * Stand-in for the Lelink casting SDK (casting goes to a device: not rebuilt, a plain stand-in
 * that lets the app's code run). No casting device is reachable here, so binding reports false.
 */
package com.hpplay.sdk.source.api;

import android.content.Context;

public class LelinkSourceSDK {

    private static final LelinkSourceSDK instance = new LelinkSourceSDK();
    private IBindSdkListener bindSdkListener;

    public static LelinkSourceSDK getInstance() {
        return instance;
    }

    public LelinkSourceSDK setBindSdkListener(IBindSdkListener listener) {
        this.bindSdkListener = listener;
        return this;
    }

    public LelinkSourceSDK setSdkInitInfo(Context context, String appId, String appSecret) {
        return this;
    }

    public void bindSdk() {
        if (bindSdkListener != null) {
            bindSdkListener.onBindCallback(false);
        }
    }
}
