/*
 * Hands video recording to the system camera via ACTION_VIDEO_CAPTURE, writing into a file it
 * creates and shares through a FileProvider. It returns the video path and a first-frame cover
 * path as results. The target file is kept in the saved-state bundle so onActivityResult can still
 * find it after recreation. On cancel, failure or an empty file, the file is deleted and the
 * activity finishes without RESULT_OK.
 */
package com.calvatra.framlib.video;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.calvatra.framlib.file.FileUtils;

import java.io.File;

/**
 * 录视频: 交给系统相机录制, 返回视频路径"videoPath"与第一帧封面图路径"imagePath"
 */
public class RecordedActivity extends Activity {

    private static final int REQUEST_CAPTURE = 1;
    private File videoFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A recreated activity has already launched the camera, so it only restores the file and
        // does not start a second capture.
        if (savedInstanceState != null) {
            videoFile = (File) savedInstanceState.getSerializable("videoFile");
            return;
        }
        videoFile = FileUtils.createFile(FileUtils.getPictureDir(this), "video_" + System.currentTimeMillis() + ".mp4");
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", videoFile);
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // Caps recording at 15 seconds; the write-grant flag lets the camera app write to the
        // content URI.
        intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 15);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        try {
            startActivityForResult(intent, REQUEST_CAPTURE);
        } catch (Exception e) {
            // When no app can handle the capture intent, the activity closes with no result.
            finish();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("videoFile", videoFile);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A zero-length file means the camera wrote nothing, and it is treated like a cancel.
        if (requestCode == REQUEST_CAPTURE && resultCode == RESULT_OK && videoFile.length() > 0) {
            Intent result = new Intent();
            result.putExtra("videoPath", videoFile.getAbsolutePath());
            result.putExtra("imagePath", saveCover());
            setResult(RESULT_OK, result);
        } else {
            videoFile.delete();
        }
        finish();
    }

    /** 视频第一帧存为图片, 取不到时为null */
    private String saveCover() {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(videoFile.getAbsolutePath());
            Bitmap frame = retriever.getFrameAtTime(0);
            // With no frame or a failed save, the imagePath extra is null while videoPath is still
            // set.
            File cover = frame == null ? null : FileUtils.saveBitmap(this, frame, "cover_" + System.currentTimeMillis());
            return cover == null ? null : cover.getAbsolutePath();
        } catch (Exception e) {
            return null;
        } finally {
            try {
                // Releasing in finally frees the retriever even when reading fails, and an error
                // from release is ignored so the chosen path is still returned.
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }
}
