/*
 * Stand-in for the Getui push SDK's PushManager (a push service that no registry serves).
 * initialize() gives the device a client id, kept in the app's preferences, and hands it to the
 * app's push service (the GTIntentService that the manifest declares); getClientid() answers it,
 * null before initialize. Nothing goes over the network: a message arrives only through
 * receiveMessage(context, payload), which starts the app's push service with it as the push
 * channel would.
 */
package com.igexin.sdk;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;

import java.util.UUID;

public class PushManager {

    private static final PushManager INSTANCE = new PushManager();
    private static final String PREFS = "igexin_standin";

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context) {
        String cid = getClientid(context);
        if (cid == null) {
            cid = UUID.randomUUID().toString().replace("-", "");
            context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString("cid", cid).apply();
        }
        startPushService(context, new Intent().putExtra(GTIntentService.EXTRA_CLIENT_ID, cid));
    }

    public String getClientid(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString("cid", null);
    }

    public boolean setIndividuationPush(Context context, boolean enable) {
        return true;
    }

    public boolean setLinkMerge(Context context, boolean enable) {
        return true;
    }

    public boolean sendFeedbackMessage(Context context, String taskId, String messageId, int actionId) {
        return true;
    }

    /** A transmitted message (its payload) arrives: the app's push service is started with it. */
    public void receiveMessage(Context context, String payload) {
        String id = UUID.randomUUID().toString();
        startPushService(context, new Intent()
                .putExtra(GTIntentService.EXTRA_PAYLOAD, payload.getBytes())
                .putExtra(GTIntentService.EXTRA_TASK_ID, "task-" + id)
                .putExtra(GTIntentService.EXTRA_MESSAGE_ID, "msg-" + id)
                .putExtra(GTIntentService.EXTRA_CLIENT_ID, getClientid(context)));
    }

    private void startPushService(Context context, Intent intent) {
        ComponentName service = findPushService(context);
        if (service != null) {
            context.startService(intent.setComponent(service));
        }
    }

    private ComponentName findPushService(Context context) {
        try {
            ServiceInfo[] services = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_SERVICES).services;
            if (services == null) {
                return null;
            }
            for (ServiceInfo info : services) {
                Class<?> type = Class.forName(info.name, false, context.getClassLoader());
                if (GTIntentService.class.isAssignableFrom(type)) {
                    return new ComponentName(context.getPackageName(), info.name);
                }
            }
        } catch (PackageManager.NameNotFoundException | ClassNotFoundException e) {
            return null;
        }
        return null;
    }
}
