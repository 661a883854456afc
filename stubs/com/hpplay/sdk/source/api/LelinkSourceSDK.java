/*
 * Stand-in for the Lelink casting SDK (casting goes to a device: not rebuilt, a plain stand-in
 * that lets the app's code run). No casting device is reachable here: binding reports false, a
 * search finds no device, and connecting, playing and the remote controls do nothing.
 */
package com.hpplay.sdk.source.api;

import android.content.Context;

import com.hpplay.sdk.source.browse.api.IBrowseListener;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

import java.util.ArrayList;
import java.util.List;

public class LelinkSourceSDK {

    private static final LelinkSourceSDK instance = new LelinkSourceSDK();
    private IBindSdkListener bindSdkListener;
    private IBrowseListener browseListener;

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

    public void setBrowseResultListener(IBrowseListener listener) {
        this.browseListener = listener;
    }

    public void setConnectListener(IConnectListener listener) {
    }

    public void setPlayListener(ILelinkPlayerListener listener) {
    }

    public void startBrowse() {
        if (browseListener != null) {
            browseListener.onBrowse(1, new ArrayList<>());
        }
    }

    public void stopBrowse() {
    }

    public List<LelinkServiceInfo> getConnectInfos() {
        return new ArrayList<>();
    }

    public void connect(LelinkServiceInfo info) {
    }

    public void startPlayMedia(LelinkPlayerInfo info) {
    }

    public void pause() {
    }

    public void resume() {
    }

    public void stopPlay() {
    }

    public void seekTo(int position) {
    }

    public void addVolume() {
    }

    public void subVolume() {
    }
}
