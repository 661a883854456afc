/*
 * Runs a one-hour fetal movement countdown as a started service and uploads the session when it
 * reaches zero. onCreate builds a low-importance channel and foreground notification on API 26 and
 * above, then posts the runnable at once; each tick decrements the shared remainingSeconds,
 * refreshes the notification, posts a sticky FetalBus and reschedules itself one second later. At
 * zero, uploadRecords sends the counters held in PrefsUtils to the server and posts a sticky
 * FetalMoveEvent with the outcome. resetState then clears those counters and stops the service,
 * and onDestroy clears them again and posts FetalBus(0).
 */
package com.norvoria.motherandbaby.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;

import com.calvatra.framlib.baseapp.BaseApplication;
import com.calvatra.framlib.basemvp.ApiConfig;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.calvatra.framlib.basemvp.network.OkHttpUtil;
import com.calvatra.framlib.util.AppTimeInfo;
import com.calvatra.framlib.util.PrefsUtils;
import com.calvatra.framlib.util.bus.RxBus;
import com.google.gson.Gson;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.entity.tools.fetalmove.FetalBus;
import com.norvoria.motherandbaby.entity.tools.fetalmove.FetalMoveEvent;
import com.norvoria.motherandbaby.module.tools.fetalmove.activity.FetalMainActivity;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import java.io.IOException;

/**
 * 数胎动前台服务
 */
public class FetalMoveService extends Service {
    //倒计时 总的时长60分钟
    private int remainingSeconds = 3600;
    /**
     * Created during construction on the thread that builds the service, so every tick and
     * removeCallbacks call works on that thread's queue.
     */
    private final Handler handler = new Handler();
    /**
     * These three stay null until onCreate; the builder is only set on API 26 and above, which is
     * why each use checks the SDK level first.
     */
    private NotificationManager notificationManager = null;
    private NotificationChannel notificationChannel = null;
    private Notification.Builder notificationBuilder = null;

    // 每秒执行一次的倒计时任务
    private Runnable runnable = new Runnable() {
        // The first tick runs straight from onCreate, so it posts 3599; tick n posts 3599 minus n,
        // and zero is reached about 3599 seconds after start.
        public void run() {
            remainingSeconds--;
            if (Build.VERSION.SDK_INT >= 26) {
                if (notificationManager != null) {
                    // formatDuration is given milliseconds, e.g. 3599 seconds becomes 3,599,000.
                    notificationBuilder.setContentText("数胎动  " + AppTimeInfo.formatDuration(remainingSeconds * 1000));
                    notificationManager.notify(2, notificationBuilder.build());
                    // Each tick posts the updated notification under id 2 and keeps the service in
                    // the foreground with it.
                    startForeground(2, notificationBuilder.build());
                }
            }
            // Sticky, so a screen that subscribes later still receives the latest remaining time.
            RxBus.getInstance().postSticky(new FetalBus(remainingSeconds));

            // No reschedule at zero, so the countdown ends here and the upload starts.
            if (remainingSeconds == 0) {
                uploadRecords();
            } else {
                handler.postDelayed(this, 1000L);
            }
        }
    };

    //完成胎动记录 上传数据
    private void uploadRecords() {
        // Drops any queued tick so the countdown cannot continue while the upload is in flight.
        handler.removeCallbacks(runnable);
        // The stored start time is in milliseconds and is sent in seconds, e.g. 1,234,567,000
        // becomes 1,234,567.
        FormBodys formBodys = new FormBodys.Builder()
                .add("record_time", String.valueOf(PrefsUtils.getLong("fetal_click_start_time") / 1000L))
                .add("quickening_count", String.valueOf(PrefsUtils.getInt("fetal_move_count")))
                .add("clicked_count", String.valueOf(PrefsUtils.getInt("fetal_click_count")))
                .build();
        // Both callbacks finish with resetState, so the service stops whether the upload succeeds
        // or fails.
        OkHttpUtil.getInstance("member").postBody(ApiConfig.getNewsServerDomain() + "member/tool/v1/quickening/recorder", formBodys, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                RxBus.getInstance().postSticky(new FetalMoveEvent(false));
                resetState();
            }

            // Success needs both an HTTP 2xx status and an rcode of 200 in the parsed
            // BaseResponseBean envelope.
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The server reports its errors in the envelope's rcode.
                RxBus.getInstance().postSticky(new FetalMoveEvent(response.isSuccessful()
                        && new Gson().fromJson(response.body().string(), BaseResponseBean.class).getRcode() == 200));
                resetState();
            }
        });
    }
    //恢复默认状态
    public void resetState() {
        // Zeroes the keys that uploadRecords reads, so the next session starts from empty
        // counters.
        PrefsUtils.putLong("fetal_click_start_time", 0L);
        PrefsUtils.putLong("fetal_click_last_time", 0L);
        PrefsUtils.putInt("fetal_click_count", 0);
        PrefsUtils.putInt("fetal_move_count", 0);
        handler.removeCallbacks(this.runnable);
        stopForeground(true);
        if (Build.VERSION.SDK_INT >= 26) {
            if (notificationManager != null) {
                // Deleting the channel also removes any notification still shown in it.
                notificationManager.deleteNotificationChannel("xmxb101");
            }
        }
        // stopSelf leads to onDestroy, which clears the same keys again and posts FetalBus(0).
        stopSelf();//停止服务
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Obtained on every API level, but only used for notifications on API 26 and above.
        notificationManager = (NotificationManager) BaseApplication.getAppContext().getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= 26) {
            Intent intent = new Intent(this, FetalMainActivity.class);
            PendingIntent pendingIntent = PendingIntent.getActivity(this,
                    0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            //设置通知渠道
            notificationChannel = new NotificationChannel("xmxb101", "新妈新宝", NotificationManager.IMPORTANCE_MIN);

            notificationChannel.enableVibration(false);
            // The channel uses IMPORTANCE_MIN with vibration off so the per-second updates stay
            // quiet.
            notificationManager.createNotificationChannel(notificationChannel);

            notificationBuilder = new Notification.Builder(getApplicationContext(), "xmxb101");
            notificationBuilder.setContentTitle("新妈新宝").
                    setContentText("数胎动").
                    setSmallIcon(R.mipmap.logo).
                    setChannelId("xmxb101").
                    setContentIntent(pendingIntent).
                    setAutoCancel(true);

            // Below API 26 startForeground is not called and the service runs as an ordinary
            // started service.
            startForeground(102, notificationBuilder.build());
        }
        // Posting instead of delaying makes the first decrement happen right after creation.
        handler.post(runnable);
    }

    @Override
    public void onDestroy() {
        // Repeats the reset so a stop that does not go through resetState also leaves clean
        // counters.
        PrefsUtils.putLong("fetal_click_last_time", 0L);
        PrefsUtils.putLong("fetal_click_start_time", 0L);
        PrefsUtils.putInt("fetal_click_count", 0);
        PrefsUtils.putInt("fetal_move_count", 0);
        handler.removeCallbacks(this.runnable);
        // Tells subscribers that no time remains once the service is gone.
        RxBus.getInstance().postSticky(new FetalBus(0));
        if (Build.VERSION.SDK_INT >= 26) {
            if (notificationManager != null) {
                notificationManager.deleteNotificationChannel("xmxb101");
            }
        }
        stopForeground(true);
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Returns the base class result; nothing in the start intent is read.
        return super.onStartCommand(intent, flags, startId);
    }
}
