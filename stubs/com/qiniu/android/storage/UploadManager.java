/*
 * Stand-in for Qiniu's upload SDK (not served by any registry). put() sends the file with its key
 * and upload token to the server stand-in (ApiConfig's address, StandInServer.UPLOAD_PATH), which
 * keeps it and answers with its key; the handlers are called on the main thread, as Qiniu does.
 */
package com.qiniu.android.storage;

import android.os.Handler;
import android.os.Looper;

import com.calvatra.framlib.basemvp.ApiConfig;
import com.norvoria.motherandbaby.standin.StandInServer;
import com.qiniu.android.http.ResponseInfo;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public final class UploadManager {

    private final Handler main = new Handler(Looper.getMainLooper());

    public void put(String filePath, String key, String token, UpCompletionHandler handler, UploadOptions options) {
        put(new File(filePath), key, token, handler, options);
    }

    public void put(File file, String key, String token, UpCompletionHandler handler, UploadOptions options) {
        new Thread(() -> {
            ResponseInfo info;
            JSONObject response = null;
            // Cancellation is asked only once, before the file is sent; Qiniu's uploader also asks
            // while it sends and can stop midway.
            if (options != null && options.cancellationSignal != null && options.cancellationSignal.isCancelled()) {
                info = new ResponseInfo(-2, "cancelled by user");
            } else {
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(ApiConfig.getNewsServerDomain()
                            + StandInServer.UPLOAD_PATH + "?key=" + encode(key) + "&token=" + encode(token)
                            + "&fname=" + encode(file.getName())).openConnection();
                    connection.setRequestMethod("POST");
                    connection.setDoOutput(true);
                    try (OutputStream out = connection.getOutputStream()) {
                        out.write(Files.readAllBytes(file.toPath()));
                    }
                    int status = connection.getResponseCode();
                    try (InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream()) {
                        ByteArrayOutputStream body = new ByteArrayOutputStream();
                        if (in != null) in.transferTo(body);
                        response = body.size() == 0 ? null : new JSONObject(body.toString("UTF-8"));
                    }
                    info = new ResponseInfo(status, status == 200 ? null : String.valueOf(response));
                } catch (Exception e) {
                    info = new ResponseInfo(-1, String.valueOf(e));
                }
            }
            ResponseInfo result = info;
            JSONObject answer = response;
            main.post(() -> {
                // Progress is reported just once, as 1.0, after a successful upload, where Qiniu
                // reports it step by step as the data is sent.
                if (result.isOK() && options != null && options.progressHandler != null) {
                    options.progressHandler.progress(key, 1.0);
                }
                handler.complete(key, result, answer);
            });
        }, "qiniu upload").start();
    }

    private static String encode(String value) {
        return value == null ? "" : URLEncoder.encode(value, StandardCharsets.UTF_8);
    }
}
