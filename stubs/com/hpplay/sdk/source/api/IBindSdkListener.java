/*
 * Stand-in for the Lelink casting SDK's bind listener (casting goes to a device: not rebuilt, a
 * plain stand-in that lets the app's code run).
 */
package com.hpplay.sdk.source.api;

public interface IBindSdkListener {
    void onBindCallback(boolean bindState);
}
