/*
 * Constructing an instance enqueues the download at once into the app's external Downloads folder
 * and registers a completion receiver on the application context. The receiver ignores broadcasts
 * for other download ids, unregisters itself on the first match, and opens the installer with a
 * read grant on the file URI the download manager returns.
 */
package com.calvatra.framlib.util;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Environment;

import com.calvatra.framlib.entity.VersionInfo;

/**
 * Downloads a new version's apk through the system's download manager (with its notification)
 * and opens the installer when the download is complete.
 */
public class ApkDownloader {
    private final Context context;
    private final DownloadManager downloadManager;
    private final long downloadId;

    public ApkDownloader(Context context, VersionInfo info, String fileName) {
        this.context = context.getApplicationContext();
        downloadManager = (DownloadManager) this.context.getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(info.getDownloadUrl()));
        request.setTitle(fileName);
        request.setDescription(info.getVersion_name());
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setDestinationInExternalFilesDir(this.context, Environment.DIRECTORY_DOWNLOADS, fileName);
        request.setMimeType("application/vnd.android.package-archive");
        // The id is kept so the receiver can tell this download's completion apart from others'.
        downloadId = downloadManager.enqueue(request);
        // completeReceiver is a field initializer, so it is already set before this constructor
        // body runs.
        this.context.registerReceiver(completeReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }

    private final BroadcastReceiver completeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context receiverContext, Intent intent) {
            if (intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1) != downloadId) {
                return;
            }
            context.unregisterReceiver(this);
            Uri apk = downloadManager.getUriForDownloadedFile(downloadId);
            // The download manager gives null here when there is no finished file, and then no
            // installer opens.
            if (apk != null) {
                Intent install = new Intent(Intent.ACTION_VIEW);
                install.setDataAndType(apk, "application/vnd.android.package-archive");
                install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                context.startActivity(install);
            }
        }
    };
}
