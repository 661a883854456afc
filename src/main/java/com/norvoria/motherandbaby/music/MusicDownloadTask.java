/*
 * Downloads one URL to a file on its own thread and reports the result to a Handler: message what
 * 2 on success, or 3 with the list position as obj on failure. start() records that the thread was
 * launched, and both isStarted and isDownloading read that flag. Opening, copying and closing the
 * streams all sit inside one try, so an IOException at any of those steps sends message 3.
 */
package com.norvoria.motherandbaby.music;

import android.os.Handler;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * 单个音乐文件的下载任务：在自己的线程里把 url 保存到 savePath，
 * 完成后给 handler 发消息 2，失败发消息 3（obj 为该任务在列表中的位置）
 */
public class MusicDownloadTask extends Thread {
    private final URL url;
    private final String savePath;
    private final Handler handler;
    private final int position;
    private boolean started = false;

    public MusicDownloadTask(URL url, String savePath, Handler handler, int position) {
        this.url = url;
        this.savePath = savePath;
        this.handler = handler;
        this.position = position;
    }

    @Override
    public synchronized void start() {
        // Set before super.start, so the flag is already true when start returns.
        started = true;
        super.start();
    }

    public boolean isStarted() {
        return started;
    }

    /**
     * 已开始的任务一直算作下载中：结果消息由 handler 处理后，列表才移到下一个任务
     */
    public boolean isDownloading() {
        return started;
    }

    @Override
    public void run() {
        // Copies in 2048-byte chunks until read returns -1 at the end of the stream.
        byte[] buffer = new byte[2048];
        try (InputStream is = url.openStream(); FileOutputStream fos = new FileOutputStream(savePath)) {
            int len;
            while ((len = is.read(buffer)) != -1) {
                fos.write(buffer, 0, len);
            }
            fos.flush();
            handler.obtainMessage(2).sendToTarget();
        } catch (IOException e) {
            // position is boxed into obj so the receiver can tell which task failed.
            handler.obtainMessage(3, position).sendToTarget();
        }
    }
}
