/*
 * Reads the bundled emoji asset line by line on a worker thread and hands the lines to a callback
 * on the UI thread. doInBackground fills the results field through readAssetLines and returns that
 * same list, which onPostExecute passes to onLoaded. The arguments given to execute are ignored.
 */
package com.calvatra.framlib.commonwidget.face;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.AsyncTask;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

public class EmojiLoadTask extends AsyncTask<String, Void, ArrayList<String>> {

    private EmojiTaskCallback callback;
    private ArrayList<String> results = new ArrayList<String>();
    private Context context;

    public EmojiLoadTask(Context ctx,EmojiTaskCallback callback) {
        this.context = ctx;
        this.callback = callback;
    }

    @Override
    protected void onPreExecute() {
    }


    /**
     * The system calls this to perform work in a worker thread and delivers it the parameters given to AsyncTask.execute()
     */
    @Override
    protected ArrayList<String> doInBackground(String... urls) {
        readAssetLines(context);
        return results;
    }


    /**
     * Appends every line of the asset, decoded as UTF-8, to the shared results list and returns
     * that list. On an IOException the stack trace is printed and the lines read so far are kept.
     * Calling it again appends the lines a second time.
     */
    public ArrayList<String> readAssetLines(Context context) {
        try {
            AssetManager assetManager = context.getResources().getAssets();
            InputStream is = assetManager.open("xmxbemoji");
            BufferedReader reader = new BufferedReader(new InputStreamReader(is,
                    "UTF-8"));
            String line;
            while ((line = reader.readLine()) != null) {
                results.add(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return results;
    }

    /**
     * The system calls this to perform work in the UI thread and delivers the result from doInBackground()
     */
    @Override
    protected void onPostExecute(ArrayList<String> result) {
        // With no callback the loaded lines are dropped; onFailed runs only when the result is
        // null.
        if (callback != null) {
            if (result != null) {
                callback.onLoaded(result);
            } else {
                callback.onFailed();
            }
        }
    }

    public interface EmojiTaskCallback {
        void onLoaded(ArrayList<String> data);

        void onFailed();
    }
}
