/*
 * Loads the pelvic floor question list from a bundled JSON asset on a background thread and passes
 * it to a LoadListener on the main thread. doInBackground ignores its arguments and calls
 * loadQuestions. Its result reaches onPostExecute, which calls onLoaded, or onFailed for a null
 * result. A read error is printed and gives an empty list.
 */
package com.norvoria.motherandbaby.pelvictest.presenter;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.AsyncTask;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norvoria.motherandbaby.entity.tools.pelvictest.PelQuestionBean;
import com.norvoria.motherandbaby.util.ConvertUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * 盆底肌锻炼试题加载
 *
 */
public class PelvicQuestionLoader extends AsyncTask<String, Void, ArrayList<PelQuestionBean>> {

    private Context context;
    private LoadListener listener;

    public PelvicQuestionLoader(Context context, LoadListener listener) {
        this.context = context;
        this.listener = listener;
    }

    //在主线程中调用执行顺序第1个
    @Override
    protected void onPreExecute() {

    }

    //在后台中执行,执行顺序第2个
    @Override
    protected ArrayList<PelQuestionBean> doInBackground(String... strings) {
        // Arguments passed to execute are ignored, because the asset name is fixed inside
        // loadQuestions.
        return loadQuestions(context);
    }

    //在主线程中调用,执行顺序第3个
    @Override
    protected void onPostExecute(ArrayList<PelQuestionBean> list) {
        // With no listener set, the loaded list is simply dropped.
        if (this.listener != null) {
            if (list != null) {
                this.listener.onLoaded(list);
            } else {
                this.listener.onFailed();
            }
        }
    }

    /**
     * 加载本地json文件
     */
    public ArrayList<PelQuestionBean> loadQuestions(Context context) {
        // Created before the read, so an IOException still returns this empty list, which
        // onPostExecute then hands to onLoaded.
        ArrayList<PelQuestionBean> relList = new ArrayList<>();
        //Assets读取
        //获取assets资源管理器
        AssetManager assetManager = context.getAssets();
        //通过管理器打开文件并读取
        try {
            InputStream inputStream = assetManager.open("pelvic_floor_muscle.json");
            String data = ConvertUtils.readStreamAsUtf8(inputStream);
            // The TypeToken keeps the generic element type, so Gson builds PelQuestionBean objects
            // instead of generic maps.
            relList.addAll(new Gson().fromJson(data, new TypeToken<ArrayList<PelQuestionBean>>() {
            }.getType()));
        } catch (IOException e) {
            // Only IOException from opening or reading the asset is caught. The list then stays
            // empty, because addAll was not reached.
            e.printStackTrace();
        }

        return relList;
    }

    public interface LoadListener {
        void onFailed();

        /**
         * 读取完成
         */
        void onLoaded(ArrayList<PelQuestionBean> list);
    }
}
