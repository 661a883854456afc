/*
 * Callback run once when a request has finished, whether it succeeded or failed.
 */
package com.calvatra.framlib.basemvp.listener;

/**
 * 请求结束的回调
 */
public interface OnLoadCompleteListener {
    void onCompleteResult();
}
