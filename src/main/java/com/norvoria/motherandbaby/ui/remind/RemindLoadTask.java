/*
 * Loads the default reminder steps from the remind_step.json asset off the main thread and hands
 * them to a RemindLoadListener. doInBackground ignores its arguments and calls loadRemindSteps,
 * which reads the asset as UTF-8 and parses it with Gson into SetRemind objects. onPostExecute
 * then reports the result on the main thread.
 */
package com.norvoria.motherandbaby.ui.remind;

import android.content.Context;
import android.os.AsyncTask;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norvoria.motherandbaby.entity.login.SetRemind;
import com.norvoria.motherandbaby.util.ConvertUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 设置提醒，读取本地提醒文件
 */
public class RemindLoadTask extends AsyncTask<String, Void, ArrayList<SetRemind>> {

    // 上下文context
    private Context context;
    // 默认提醒加载完成监听
    private RemindLoadListener listener;

    public RemindLoadTask(Context context, RemindLoadListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    protected ArrayList<SetRemind> doInBackground(String... strings) {
        ArrayList<SetRemind> remindSteps = loadRemindSteps(context);
        return remindSteps;
    }

    /**
     * 加载Asset下面的默认提醒json文件
     */
    public ArrayList<SetRemind> loadRemindSteps(Context context) {
        // The list starts empty and is returned even when opening or reading the asset throws
        // IOException, so a read failure gives an empty list rather than null.
        ArrayList<SetRemind> remindSteps = new ArrayList<>();
        try {
            InputStream inputStream = context.getAssets().open("remind_step.json");
            String remindstr = ConvertUtils.readStreamAsUtf8(inputStream);
            Gson gson = new Gson();
            List<SetRemind> remindStepList = gson.fromJson(remindstr, new TypeToken<List<SetRemind>>() { }.getType());
            remindSteps.addAll(remindStepList);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return remindSteps;
    }

    @Override
    protected void onPostExecute(ArrayList<SetRemind> actRemindsMap) {
        // With no listener the result is dropped. Because loadRemindSteps returns a list on every
        // path that ends normally, a read error reaches onLoaded as an empty list.
        if (listener != null) {
            if (actRemindsMap != null) {
                listener.onLoaded(actRemindsMap);
            } else {
                listener.onLoadFailed();
            }
        }
    }

    @Override
    protected void onPreExecute() {
    }

    /**
     * 默认提醒加载数据回调。
     */
    public interface RemindLoadListener {
        void onLoaded(ArrayList<SetRemind> remindSteps);

        void onLoadFailed();
    }
}
