/*
 * Stand-in for Qiniu's upload SDK (not served by any registry): told how far an upload has come,
 * percent from 0 to 1.
 */
package com.qiniu.android.storage;

public interface UpProgressHandler {
    void progress(String key, double percent);
}
