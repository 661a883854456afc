/*
 * Stand-in for the Lelink casting SDK (casting goes to a device: not rebuilt, a plain stand-in
 * that lets the app's code run): what to play on which device.
 */
package com.hpplay.sdk.source.api;

import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

public class LelinkPlayerInfo {

    private int type;
    private LelinkServiceInfo serviceInfo;
    private String url;
    private int loopMode;
    private int startPosition;

    public void setType(int type) {
        this.type = type;
    }

    public void setLelinkServiceInfo(LelinkServiceInfo serviceInfo) {
        this.serviceInfo = serviceInfo;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setLoopMode(int loopMode) {
        this.loopMode = loopMode;
    }

    public void setStartPosition(int startPosition) {
        this.startPosition = startPosition;
    }
}
