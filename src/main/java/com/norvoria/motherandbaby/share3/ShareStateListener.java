/*
 * Declares hooks for WeChat sharing, completion, success and failure.
 */
package com.norvoria.motherandbaby.share3;

public interface ShareStateListener {
    void shareToWechat();
    void onEnd();
    void onSuccess();
    void onFailure();
}
