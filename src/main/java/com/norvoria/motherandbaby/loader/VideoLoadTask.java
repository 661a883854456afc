/*
 * Lists the device's mp4 videos smaller than 50 MB on a background thread and turns each into an
 * ImageItem with path, title, creation time, duration, size and a thumbnail. queryVideos walks the
 * video media store newest first and looks up a system thumbnail for each video through a second
 * query. When none exists, it generates one from a frame. onPostExecute then hands the list to the
 * callback.
 */
package com.norvoria.motherandbaby.loader;

import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;
import android.provider.MediaStore;

import com.calvatra.framlib.util.AppTimeInfo;
import com.norvoria.motherandbaby.entity.bean.ImageItem;
import com.norvoria.motherandbaby.util.MediaUtils;

import java.util.ArrayList;
import java.util.List;

public class VideoLoadTask extends AsyncTask<String, Void, List<ImageItem>> {
    private Context context;
    private VideoLoadCallback callback;

    public VideoLoadTask(Context context, VideoLoadCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    protected void onPreExecute() {

    }

    @Override
    protected List<ImageItem> doInBackground(String... strings) {
        return queryVideos(context);
    }

    /**
     * 查询手机中小于 50MB 的 mp4 视频
     */
    public List<ImageItem> queryVideos(Context mContext) {
        // Projection for the per-video thumbnail query below; VIDEO_ID links a thumbnail row to a
        // video's _ID.
        String[] thumbColumns = new String[]{MediaStore.Video.Thumbnails.DATA, MediaStore.Video.Thumbnails.VIDEO_ID};
        String[] mediaColumns = new String[]{MediaStore.Video.Media.DATA, MediaStore.Video.Media.DATE_ADDED, MediaStore.Video.Media.DISPLAY_NAME, MediaStore.Video.Media.DURATION, MediaStore.Video.Media.SIZE, MediaStore.Video.Media._ID};
        String selection = MediaStore.Video.Media.MIME_TYPE + "=? ";
        String[] selectionArgs = new String[]{"video/mp4"};
        List<ImageItem> videos = new ArrayList<ImageItem>();
        Cursor cursor = context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                mediaColumns, selection, selectionArgs, MediaStore.Video.Media.DATE_ADDED + " DESC ");
        // No cursor means an empty list, which the callback still receives through onLoaded.
        if (cursor == null) return videos;
        String data;
        long dura, size;
        try {
            while (cursor.moveToNext()) {
                size = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE));
                // 50MB
                if (size < 52428800L) {
                    ImageItem ImageItem = new ImageItem();
                    data = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA));
                    dura = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION));
                    // DATE_ADDED is formatted with TIME_FORMAT and parsed back, and the parsed
                    // value divided by 1000 becomes the creation time.
                    String date = AppTimeInfo.formatTime(AppTimeInfo.TIME_FORMAT, cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATE_ADDED)));
                    ImageItem.setCreateTime(AppTimeInfo.parseTime(AppTimeInfo.TIME_FORMAT, date) / 1000);
                    ImageItem.setTitle(cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DISPLAY_NAME)));
                    String select = MediaStore.Video.Thumbnails.VIDEO_ID + "=?";
                    String[] selectArgs = {""
                            + cursor.getInt(cursor
                            .getColumnIndexOrThrow(MediaStore.Video.Media._ID))};
                    // One extra query runs per qualifying video, so the cost grows with the number
                    // of videos under the size limit.
                    Cursor thum = context.getContentResolver().query(MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI, thumbColumns, select, selectArgs, null);
                    // 没有系统缩略图时自己生成一个
                    try {
                        if (thum.moveToFirst()) {
                            ImageItem.setThumbnail(thum.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA)));
                        } else {
                            // With no thumbnail row, MediaUtils.saveFrameThumbnail builds one from
                            // the video file at data.
                            ImageItem.setThumbnail(MediaUtils.saveFrameThumbnail(mContext, data));
                        }
                    } finally {
                        // The thumbnail cursor is closed even if reading or generating the
                        // thumbnail throws.
                        thum.close();
                    }
                    ImageItem.setFilePath(data);
                    // File type 2 is set on every item this task builds.
                    ImageItem.setFileType(2);
                    ImageItem.setTime(AppTimeInfo.formatDuration(dura));
                    // DURATION is in milliseconds: 125000 gives a stored duration of 125, and
                    // formatDuration(125000) gives the display string.
                    ImageItem.setDuration(dura / 1000);
                    ImageItem.setFileSize(size);
                    videos.add(ImageItem);
                }
            }
        } catch (Exception e) {
            // Any exception ends the scan early; videos gathered before it are still returned.
            e.printStackTrace();
        } finally {
            // Closing the media cursor in finally covers both normal completion and the early
            // exit.
            cursor.close();
        }
        return videos;
    }

    @Override
    protected void onPostExecute(List<ImageItem> list) {
        if (callback != null) {
            if (list!= null) {
                callback.onLoaded(list);
            } else {
                callback.onFailed();
            }
        }
    }

    public static interface VideoLoadCallback {
        void onLoaded(List<ImageItem> videos);

        void onFailed();
    }
}
