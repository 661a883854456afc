/*
 * Stand-in for the Lelink casting SDK (casting goes to a device: not rebuilt, a plain stand-in
 * that lets the app's code run): told when a device connects or disconnects.
 */
package com.hpplay.sdk.source.api;

import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

public interface IConnectListener {
    void onConnect(LelinkServiceInfo info, int extra);

    void onDisconnect(LelinkServiceInfo info, int what, int extra);
}
