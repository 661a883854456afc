/*
 * Loads growth-record data from the growth_record.json asset on a background thread, parses it
 * with Gson into a GrowthRecorEntity and reports the result to the callback on the main thread.
 */
package com.norvoria.motherandbaby.loader;

import android.app.Activity;
import android.os.AsyncTask;

import com.google.gson.Gson;
import com.norvoria.motherandbaby.entity.inoculation.GrowthRecorEntity;
import com.norvoria.motherandbaby.util.ConvertUtils;

import java.io.IOException;

public class GrowthRecordLoadTask extends AsyncTask<String, Void, GrowthRecorEntity> {
    private Activity activity;
    private GrowthRecordLoadCallback callback;

    public GrowthRecordLoadTask(Activity activity, GrowthRecordLoadCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    protected void onPreExecute() {

    }

    @Override
    protected GrowthRecorEntity doInBackground(String... strings) {
        // Starts from an empty entity, so a failed asset read still returns a non-null object,
        // which reaches onLoaded rather than onFailed.
        GrowthRecorEntity growthRecorEntity = new GrowthRecorEntity();
        try {
            String listJson = ConvertUtils.readStreamAsUtf8(activity.getAssets().open("growth_record.json"));
            // The parsed entity replaces the empty default entirely.
            growthRecorEntity = new Gson().fromJson(listJson, GrowthRecorEntity.class);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return growthRecorEntity;
    }

    @Override
    protected void onPostExecute(GrowthRecorEntity growthRecorEntity) {
        if (callback != null) {
            // onFailed runs only when the returned entity is null.
            if (growthRecorEntity != null) {
                callback.onLoaded(growthRecorEntity);
            } else {
                callback.onFailed();
            }
        }
    }

    public static interface GrowthRecordLoadCallback {
        void onLoaded(GrowthRecorEntity load_model);

        void onFailed();
    }
}
