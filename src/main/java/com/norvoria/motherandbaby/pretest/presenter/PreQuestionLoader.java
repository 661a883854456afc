/*
 * Loads the pre-test question list from the bundled asset file on a background thread and passes
 * the parsed list to a LoadListener on the main thread. Work runs through AsyncTask in order: an
 * empty onPreExecute, then doInBackground reading the file, then onPostExecute calling the
 * listener. A failed read is printed and produces an empty list.
 */
package com.norvoria.motherandbaby.pretest.presenter;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.AsyncTask;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norvoria.motherandbaby.entity.tools.pretest.PreQuestionBean;
import com.norvoria.motherandbaby.util.ConvertUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * 测试试题加载
 *
 */
public class PreQuestionLoader extends AsyncTask<String, Void, ArrayList<PreQuestionBean>> {

    private Context context;
    private LoadListener listener;

    public PreQuestionLoader(Context context, LoadListener listener) {
        this.context = context;
        this.listener = listener;
    }

    //在主线程中调用执行顺序第1个
    @Override
    protected void onPreExecute() {

    }

    //在后台中执行,执行顺序第2个
    @Override
    protected ArrayList<PreQuestionBean> doInBackground(String... strings) {
        // Any strings passed to execute are unused, because the asset name is fixed in
        // loadQuestions.
        return loadQuestions(context);
    }

    //在主线程中调用,执行顺序第3个
    @Override
    protected void onPostExecute(ArrayList<PreQuestionBean> list) {
        // The result is discarded when no listener was given.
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
    public ArrayList<PreQuestionBean> loadQuestions(Context context) {
        // Created up front so a read failure still returns an empty list. onLoaded then receives
        // it with zero items.
        ArrayList<PreQuestionBean> relList = new ArrayList<>();
        //Assets读取
        //获取assets资源管理器
        AssetManager assetManager = context.getAssets();
        //通过管理器打开文件并读取
        try {
            InputStream inputStream = assetManager.open("preparation.json");
            String data = ConvertUtils.readStreamAsUtf8(inputStream);
            // Gson needs the TypeToken to know the list holds PreQuestionBean items, because the
            // generic type is otherwise lost at runtime.
            relList.addAll(new Gson().fromJson(data, new TypeToken<ArrayList<PreQuestionBean>>() {
            }.getType()));
        } catch (IOException e) {
            // Covers only IOException from opening or reading the asset, and the list is left
            // empty.
            e.printStackTrace();
        }

        return relList;
    }

    public interface LoadListener {
        void onFailed();

        /**
         * 读取完成
         */
        void onLoaded(ArrayList<PreQuestionBean> list);
    }
}
