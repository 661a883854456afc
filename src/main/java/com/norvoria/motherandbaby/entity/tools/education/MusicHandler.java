/*
 * Passes Android messages on to a LoadMusicClick callback: handleMessage reads an item position
 * from the message object and a success flag from the message's what value.
 */
package com.norvoria.motherandbaby.entity.tools.education;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

public class MusicHandler extends Handler {

    private WeakReference<Activity> activityRef;
    private Activity mActivity;
    private LoadMusicClick loadMusicClick;

    public MusicHandler(Activity mActivity, LoadMusicClick loadMusicClick) {
        this.activityRef = new WeakReference<>(mActivity);
        this.mActivity = activityRef.get();
        this.loadMusicClick = loadMusicClick;
    }

    @Override
    public void handleMessage(Message msg) {
        // msg.obj is turned into text and parsed, so it must print as a decimal int; a null obj
        // becomes "null" and parseInt throws NumberFormatException.
        int pos = Integer.parseInt(msg.obj + "");
        // Any what other than 1, including 0, is reported as a failure.
        loadMusicClick.result(pos,msg.what == 1);
    }

    public interface LoadMusicClick {
        void result(int pos,boolean isSuccess);
    }
}
