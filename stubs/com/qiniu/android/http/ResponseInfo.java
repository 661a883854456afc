/*
 * Stand-in for Qiniu's upload SDK (not served by any registry): the outcome of one upload, as the
 * UploadManager stand-in reports it.
 */
package com.qiniu.android.http;

public final class ResponseInfo {

    public final int statusCode;
    public final String error;

    public ResponseInfo(int statusCode, String error) {
        this.statusCode = statusCode;
        this.error = error;
    }

    public boolean isOK() {
        return statusCode == 200 && error == null;
    }
}
