/*
 * Builds an ImageItem for a video on a background thread through MediaUtils.createVideoItem, after
 * first deleting leftover pl-section files from the app cache directory. It then passes the item,
 * or a failure when the item is null, to the callback on the main thread.
 */
package com.norvoria.motherandbaby.loader;

import android.content.Context;
import android.os.AsyncTask;

import com.calvatra.framlib.file.FileUtils;
import com.norvoria.motherandbaby.entity.bean.ImageItem;
import com.norvoria.motherandbaby.util.MediaUtils;

import java.io.File;

public class ImageLoadTask extends AsyncTask<String, Void, ImageItem> {
    private Context context;
    private ImageLoadCallback callback;

    public ImageLoadTask(Context context, ImageLoadCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    protected void onPreExecute() {

    }
    //清理上次的缓存
    public void clearSectionCache() {
        // Only plain files directly in the cache directory whose names start with pl-section are
        // deleted; subdirectories and other files stay.
        File dir = new File(FileUtils.getCacheDir(context));
        File[] files = dir.listFiles();
        for (int i = 0; i < files.length; i++) {
            if (!files[i].isDirectory()) {
                String name = files[i].getName();
                if (name.startsWith("pl-section")){
                    FileUtils.deleteFile(files[i].getAbsolutePath());
                }
            }
        }
    }

    @Override
    protected ImageItem doInBackground(String... strings) {
        clearSectionCache();
        // Expects at least two string arguments, both forwarded to createVideoItem; with fewer,
        // indexing strings[1] throws.
        return MediaUtils.createVideoItem(context, strings[0],strings[1]);
    }

    @Override
    protected void onPostExecute(ImageItem item) {
        if (callback != null) {
            if (item != null) {
                callback.onLoaded(item);
            } else {
                callback.onFailed();
            }
        }
    }

    public static interface ImageLoadCallback {
        void onLoaded(ImageItem item);

        void onFailed();
    }
}
