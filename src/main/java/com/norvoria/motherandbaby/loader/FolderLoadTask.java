/*
 * Scans the device's image media store on a background thread and groups each image into folders
 * by parent directory. It also fills a leading pseudo-folder that collects every image.
 * doInBackground creates that pseudo-folder and passes it to scanFolders, whose list is delivered
 * to the callback on the main thread in onPostExecute.
 */
package com.norvoria.motherandbaby.loader;

import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.util.Log;

import com.calvatra.framlib.util.AppTimeInfo;
import com.norvoria.motherandbaby.entity.bean.ImageItem;
import com.norvoria.motherandbaby.entity.inoculation.Folder;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

public class FolderLoadTask extends AsyncTask<String, Void, ArrayList<Folder>> {
    private Context context;
    private FolderLoadCallback callback;

    public FolderLoadTask(Context context, FolderLoadCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    protected void onPreExecute() {

    }

    /**
     * The given folder sits at index 0 and receives every non-empty image. Each new parent
     * directory appends a Folder, and dirIndexes maps the directory path to that folder's position
     * so later images from the same directory are appended to it.
     */
    private ArrayList<Folder> scanFolders(Folder folder) {
        final ArrayList<Folder> folders = new ArrayList<>();
        folders.add(folder);
        HashMap<String, Integer> dirIndexes = new HashMap<>();

        // Rows come newest first by DATE_ADDED, so each folder's first image path is its newest
        // image and images are added newest first.
        Cursor mCursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{MediaStore.Images.Media.DATA, MediaStore.Images.Media.DATE_ADDED}, "", null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (mCursor != null) {

            if (mCursor.moveToFirst()) {
                do {
                    Folder mFolder;
                    // 获取图片的路径
                    String path = mCursor.getString(0);
                    Long aLong = mCursor.getLong(mCursor.getColumnIndex(MediaStore.Images.Media.DATE_ADDED));

                    String time = AppTimeInfo.formatTime(AppTimeInfo.TIME_FORMAT, aLong);
                    // DATE_ADDED is treated as seconds; a 13-digit value is taken as milliseconds
                    // and divided by 1000 before formatting, e.g. 1600000000000 becomes
                    // 1600000000.
                    if (String.valueOf(aLong).length() == 13) {
                        time = AppTimeInfo.formatTime(AppTimeInfo.TIME_FORMAT, aLong / 1000);
                    }

                    Log.e("TAG", path);
                    File file = new File(path);
                    if (file.length() > 0) {
                        // The time is formatted with TIME_FORMAT and parsed back, and the parsed
                        // value divided by 1000 is stored. Files whose length is 0, including
                        // paths that do not exist, are left out of both the root and per-directory
                        // lists.
                        folder.images.add(new ImageItem(1, AppTimeInfo.parseTime(AppTimeInfo.TIME_FORMAT, time) / 1000, path));
                    }
                    // Without a parent directory the image stays only in the root folder.
                    if (file.getParentFile() == null) {
                        continue;
                    }
                    String dir = file.getParentFile().getAbsolutePath();
                    if (!dirIndexes.containsKey(dir)) {
                        // A directory's folder is created even when its first image is empty, with
                        // that path as its first image.
                        mFolder = new Folder();
                        mFolder.setDir(dir);
                        mFolder.setFirstImagePath(path);
                        folders.add(mFolder);
                        // indexOf finds the folder just appended, so the stored index is its
                        // position in folders.
                        dirIndexes.put(dir, folders.indexOf(mFolder));
                    } else {
                        int indext = dirIndexes.get(dir);
                        mFolder = folders.get(indext);
                    }
                    if (file.length() > 0) {
                        mFolder.images.add(new ImageItem(1, AppTimeInfo.parseTime(AppTimeInfo.TIME_FORMAT, time) / 1000,  path));
                    }
                } while (mCursor.moveToNext());
            }
            mCursor.close();
        }
        return folders;
    }

    @Override
    protected ArrayList<Folder> doInBackground(String... strings) {
        Folder rootFolder = new Folder();
        rootFolder.setDir("/所有图片");
        return scanFolders(rootFolder);
    }

    @Override
    protected void onPostExecute(ArrayList<Folder> folders) {
        // scanFolders always returns a list, possibly holding only the root folder, so with a
        // callback set onLoaded receives it.
        if (callback != null) {
            if (folders != null) {
                callback.onLoaded(folders);
            } else {
                callback.onFailed();
            }
        }
    }

    public static interface FolderLoadCallback {
        void onLoaded(ArrayList<Folder> folders);

        void onFailed();
    }

}
