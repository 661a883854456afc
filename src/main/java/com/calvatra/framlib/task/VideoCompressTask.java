/*
 * Copies the video at the first path given to execute into a new timestamp-named mp4 in the cache
 * directory on a background thread, then hands the listener the copy's absolute path on the main
 * thread. Nothing is re-encoded; if opening, reading or writing fails, the partial copy is deleted
 * and the source path is returned instead.
 */
package com.calvatra.framlib.task;

import android.content.Context;
import android.os.AsyncTask;

import com.calvatra.framlib.file.FileUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 上传前处理视频: 把视频存进应用的缓存目录, 结果为新文件的路径. 这里没有视频编码器, 不重新编码;
 * 复制不成时交回原路径
 */
public class VideoCompressTask extends AsyncTask<String, Void, String> {

    private final Context context;
    private final OnCompressListener listener;

    public VideoCompressTask(Context context, OnCompressListener listener) {
        this.context = context.getApplicationContext();
        this.listener = listener;
    }

    @Override
    protected String doInBackground(String... paths) {
        String source = paths[0];
        File out = new File(FileUtils.getCacheDir(context), "video_" + System.currentTimeMillis() + ".mp4");
        try (InputStream in = new FileInputStream(source); OutputStream os = new FileOutputStream(out)) {
            byte[] buffer = new byte[8192];
            int len;
            // read gives -1 at the end of the file, which stops the loop.
            while ((len = in.read(buffer)) > 0) {
                os.write(buffer, 0, len);
            }
            return out.getAbsolutePath();
        } catch (Exception e) {
            out.delete();
            return source;
        }
    }

    @Override
    protected void onPostExecute(String outVideoPath) {
        if (listener != null) {
            listener.onCompressed(outVideoPath);
        }
    }

    public interface OnCompressListener {
        void onCompressed(String outVideoPath);
    }
}
