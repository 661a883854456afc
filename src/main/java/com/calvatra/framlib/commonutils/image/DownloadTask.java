package com.calvatra.framlib.commonutils.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.bumptech.glide.Glide;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Fetches a picture through Glide on the thread that runs it, keeps a copy in cacheFile, and
 * reports the bitmap (or the failure) on the main thread. A width or height of 0 keeps the
 * picture's own size.
 */
public class DownloadTask implements Runnable {
    private final String url;
    private final Context context;
    private final File cacheFile;
    private final int width;
    private final int height;
    private final DownloadCallback callback;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public DownloadTask(String url, Context context, File cacheFile, int width, int height, DownloadCallback callback) {
        this.url = url;
        this.context = context;
        this.cacheFile = cacheFile;
        this.width = width;
        this.height = height;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            final Bitmap bitmap = width > 0 && height > 0
                    ? Glide.with(context).asBitmap().load(url).submit(width, height).get()
                    : Glide.with(context).asBitmap().load(url).submit().get();
            try (FileOutputStream out = new FileOutputStream(cacheFile)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            mainHandler.post(() -> callback.onSuccess(bitmap));
        } catch (Exception e) {
            mainHandler.post(callback::onFailure);
        }
    }

    public interface DownloadCallback {
        void onSuccess(Bitmap bitmap);

        void onFailure();
    }
}
