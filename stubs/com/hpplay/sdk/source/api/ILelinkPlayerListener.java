/*
 * Stand-in for the Lelink casting SDK (casting goes to a device: not rebuilt, a plain stand-in
 * that lets the app's code run): told how playback on the device goes.
 */
package com.hpplay.sdk.source.api;

public interface ILelinkPlayerListener {
    void onStart();

    void onPause();

    void onLoading();

    void onInfo(int what, int extra);

    void onInfo(int type, String info);

    void onStop();

    void onCompletion();

    void onError(int what, int extra);

    void onPositionUpdate(long duration, long position);

    void onSeekComplete(int position);

    void onVolumeChanged(float percent);
}
