/*
 * Stand-in for Qiniu's upload SDK (not served by any registry): called on the main thread when an
 * upload ends, with the key, the outcome and the server's JSON answer (null when there is none).
 */
package com.qiniu.android.storage;

import com.qiniu.android.http.ResponseInfo;

import org.json.JSONObject;

public interface UpCompletionHandler {
    void complete(String key, ResponseInfo info, JSONObject response);
}
