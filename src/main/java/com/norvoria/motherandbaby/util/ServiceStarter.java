/*
 * Starts a service from the given intent, skipping the call when the intent is null; startService
 * simply delegates to start.
 */
package com.norvoria.motherandbaby.util;

import android.content.Context;
import android.content.Intent;

/**
 * 启动后台服务（如上传服务）；意图未解析到服务时不启动
 */
public class ServiceStarter {

    public static void start(Context context, Intent intent) {
        if (intent != null) {
            context.startService(intent);
        }
    }

    public static void startService(Context context, Intent intent) {
        start(context, intent);
    }
}
