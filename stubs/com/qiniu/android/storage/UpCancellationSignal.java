/*
 * Stand-in for Qiniu's upload SDK (not served by any registry): asked before an upload starts
 * whether it is cancelled.
 */
package com.qiniu.android.storage;

public interface UpCancellationSignal {
    boolean isCancelled();
}
