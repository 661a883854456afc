/*
 * Downloads a URL into a local file on an OkHttp worker thread and reports failure, progress and
 * completion back through a Handler, so the listener runs on the Looper thread that built the
 * single instance. getInstance lazily creates that instance, which holds one OkHttpClient and one
 * Handler for every download. Each download call enqueues one request and puts its own listener
 * into every message it sends, so two downloads running at the same time each reach their own
 * listener.
 */
package com.norvoria.motherandbaby.music;

import android.os.Handler;
import android.os.Message;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class MusicDownloader {
    /**
     * Set once by getInstance and returned by every later call.
     */
    private static MusicDownloader instance;
    /**
     * Shared by every download started through this instance.
     */
    private final OkHttpClient client;

    // 回调接口
    public interface DownloadListener {
        /**
         * Receives the absolute path of the saved file.
         */
        void onComplete(String path);
        void onFailure();
        /**
         * Receives a whole-number percentage computed from the bytes written so far over the
         * length the server reported.
         */
        void onProgress(int progress); // 进度回调
    }

    /**
     * Created with the thread of whoever first builds the instance, so callbacks run there. Codes:
     * 0 failure, 1 progress with an Integer, 2 done with the absolute path as a String. obj holds
     * the listener of the download that sent the message, then that value.
     */
    private Handler handler = new Handler(){

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Failure messages carry a one-element array, so data[1] is read only for codes 1 and
            // 2.
            Object[] data = (Object[]) msg.obj;
            DownloadListener callback = (DownloadListener) data[0];
            switch (msg.what) {
                case 0:
                    //下载失败
                    callback.onFailure();
                    break;
                case 1:
                    callback.onProgress((Integer) data[1]);//下载中
                    break;
                case 2:
                    callback.onComplete((String) data[1]);//下载完成
                    break;
            }
        }
    };


    /**
     * Private, so the only way to get an instance is getInstance.
     */
    private MusicDownloader() {
        client = new OkHttpClient();
    }

    /**
     * The second null check inside the lock stops two threads that both saw null from each
     * building an instance.
     */
    public static MusicDownloader getInstance() {
        if (instance == null) {
            synchronized (MusicDownloader.class) {
                if (instance == null) {
                    instance = new MusicDownloader();
                }
            }
        }
        return instance;
    }

    /**
     * 下载文件到指定路径（带回调）
     * @param url 下载地址
     * @param savePath 保存路径
     * @param callback 回调监听
     */
    public void download(String url, String savePath, DownloadListener callback) {
        // OkHttp rejects a malformed or non-HTTP(S) URL here with IllegalArgumentException on the
        // caller's thread, before any listener call.
        Request request = new Request.Builder().url(url).build();
        // enqueue returns at once, and the callbacks below run on an OkHttp dispatcher thread,
        // which is why results go through the handler.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A request that produced no response at all, such as a connection error, reports
                // code 0 with only the listener.
                Message message = Message.obtain();
                message.what = 0;
                message.obj = new Object[]{callback};
                handler.sendMessage(message);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                InputStream is = null;
                FileOutputStream fos = null;
                // Each read fills at most 2048 bytes, and each read sends one progress message.
                byte[] buffer = new byte[2048];
                long total = 0;

                // An HTTP error status or any failure while reading or writing sends code 0. The
                // finally block closes both streams and ignores close errors.
                try {
                    if (!response.isSuccessful()) {
                        // The body is closed before throwing so the connection is released, and
                        // the thrown IOException lands in the catch below as code 0.
                        response.body().close();
                        throw new IOException("HTTP " + response.code());
                    }
                    is = response.body().byteStream();
                    total = response.body().contentLength(); // 获取文件总大小
                    File file = new File(savePath);
                    // Creates or truncates the file at savePath, so its parent directory must
                    // already exist.
                    fos = new FileOutputStream(file);

                    long sum = 0;
                    int len;
                    while ((len = is.read(buffer)) != -1) {
                        fos.write(buffer, 0, len);
                        sum += len;

                        // 通知进度
                        Message message = Message.obtain();
                        message.what = 1;
                        // The float division keeps the fraction; for example sum 1024 and total
                        // 4096 give 1024 / 4096.0 * 100 = 25, whereas integer division would give
                        // 0 until the end.
                        message.obj = new Object[]{callback, (int) (sum * 1.0f / total * 100)};
                        handler.sendMessage(message);
                    }
                    fos.flush();

                    // 下载完成回调
                    Message message = Message.obtain();
                    message.what = 2;
                    // Sent only after the whole body was written and flushed.
                    message.obj = new Object[]{callback, file.getAbsolutePath()};
                    handler.sendMessage(message);

                } catch (Exception e) {
                    // Catches any Exception thrown after a response arrived, so a read or write
                    // error can follow progress messages, and bytes already written stay in the
                    // file.
                    Message message = Message.obtain();
                    message.what = 0;
                    message.obj = new Object[]{callback};
                    handler.sendMessage(message);
                } finally {
                    if (is != null) try { is.close(); } catch (IOException ignored) {}
                    if (fos != null) try { fos.close(); } catch (IOException ignored) {}
                }
            }
        });
    }

}
