/*
 * Starts PlayService when a broadcast arrives whose action equals
 * AppConstants.ACTION_MUSIC_SERVICE; broadcasts with any other action are ignored.
 */
package com.norvoria.motherandbaby.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.norvoria.motherandbaby.AppConstants;
import com.norvoria.motherandbaby.music.service.PlayService;

/**
 * 收到对应广播后启动音乐播放服务
 */
public class MusicServiceReceive extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals(AppConstants.ACTION_MUSIC_SERVICE)) {
            Intent serviceIntent = new Intent();
            // The intent names the service class directly, so only PlayService is started,
            // whatever else could handle a similar intent.
            serviceIntent.setClass(context, PlayService.class);
            context.startService(serviceIntent);
        }
    }
}
