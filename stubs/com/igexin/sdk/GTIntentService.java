/*
 * Stand-in for the Getui push SDK's GTIntentService: the app's push service. The PushManager
 * stand-in starts it with a client id or a transmitted message, and it hands them to the
 * subclass's callbacks on the main thread.
 */
package com.igexin.sdk;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;

public abstract class GTIntentService extends Service {

    static final String EXTRA_CLIENT_ID = "igexin.client_id";
    static final String EXTRA_PAYLOAD = "igexin.payload";
    static final String EXTRA_TASK_ID = "igexin.task_id";
    static final String EXTRA_MESSAGE_ID = "igexin.message_id";

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Only a transmitted message, or a client id followed by online state true, reaches the
     * subclass here; unlike the Getui SDK, this stub never calls onReceiveServicePid,
     * onReceiveCommandResult or the notification callbacks.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            String cid = intent.getStringExtra(EXTRA_CLIENT_ID);
            if (intent.hasExtra(EXTRA_PAYLOAD)) {
                onReceiveMessageData(this, new GTTransmitMessage(getPackageName(), cid,
                        intent.getStringExtra(EXTRA_TASK_ID), intent.getStringExtra(EXTRA_MESSAGE_ID),
                        intent.getByteArrayExtra(EXTRA_PAYLOAD)));
            } else if (cid != null) {
                onReceiveClientId(this, cid);
                onReceiveOnlineState(this, true);
            }
        }
        return START_NOT_STICKY;
    }

    public abstract void onReceiveServicePid(Context context, int pid);

    public abstract void onReceiveClientId(Context context, String clientid);

    public abstract void onReceiveMessageData(Context context, GTTransmitMessage msg);

    public abstract void onReceiveOnlineState(Context context, boolean online);

    public abstract void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage);

    public abstract void onNotificationMessageArrived(Context context, GTNotificationMessage message);

    public abstract void onNotificationMessageClicked(Context context, GTNotificationMessage message);
}
