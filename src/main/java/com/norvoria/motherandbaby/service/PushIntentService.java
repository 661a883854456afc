/*
 * Receives callbacks from the push SDK's GTIntentService and turns pass-through messages into
 * system notifications. onReceiveMessageData acknowledges the message and, when a member login
 * name is stored, reads template_id, template_title, template_content and data from the JSON
 * payload and passes them to showNotification. That method maps the template id to a target
 * activity and extras, posts RxBus events so open screens can refresh, wakes the screen when it is
 * off and locked, and builds the notification. It raises the stored unread count for most
 * templates, sets a Xiaomi badge by reflection, and posts the notification unless
 * ConsultChatActivity is on top. The other callbacks only log.
 */
package com.norvoria.motherandbaby.service;

import android.annotation.SuppressLint;
import android.app.KeyguardManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.calvatra.framlib.baseapp.ActivityStack;
import com.calvatra.framlib.util.LogUtils;
import com.calvatra.framlib.util.PrefsUtils;
import com.calvatra.framlib.util.bus.RxBus;
import com.google.gson.Gson;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.PushManager;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.entity.bean.push.ConsultaReceivePush;
import com.norvoria.motherandbaby.entity.bean.push.CouponNoticePush;
import com.norvoria.motherandbaby.entity.bean.push.FreeConsultaPush;
import com.norvoria.motherandbaby.entity.bean.push.MessagePush;
import com.norvoria.motherandbaby.entity.bean.push.NoticePush;
import com.norvoria.motherandbaby.entity.consulta.ConsultChatBus;
import com.norvoria.motherandbaby.entity.consulta.ConsultResultBus;
import com.norvoria.motherandbaby.entity.consulta.CouponBus;
import com.norvoria.motherandbaby.entity.consulta.ProblemBean;
import com.norvoria.motherandbaby.entity.messager.MsgPushBus;
import com.norvoria.motherandbaby.entity.tools.xhxn.XhXnOrderBean;
import com.norvoria.motherandbaby.entity.tools.xhxn.XhXnProblemFeedbackBean;
import com.norvoria.motherandbaby.module.consulta.activity.ConsultChatActivity;
import com.norvoria.motherandbaby.module.consulta.activity.ExpertDetailsActivity;
import com.norvoria.motherandbaby.module.consulta.activity.MyCouponActivity;
import com.norvoria.motherandbaby.module.messages.activity.MessagesActivity;
import com.norvoria.motherandbaby.module.messages.activity.MessagesDetailsActivity;
import com.norvoria.motherandbaby.module.messages.activity.MessagesNoticeActivity;
import com.norvoria.motherandbaby.module.messages.activity.PunchCardMsgActivity;
import com.norvoria.motherandbaby.module.messages.activity.SystemBulletinActivity;
import com.norvoria.motherandbaby.module.tools.xhxn.activity.XhXnOrderDetailsActivity;
import com.norvoria.motherandbaby.module.tools.xhxn.activity.XhXnProblemFeedbackDetailsActivity;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 个推
 * onReceiveClientId 接收 cid
 * onReceiveMessageData 处理透传消息
 * onReceiveOnlineState cid 离线上线通知
 * onReceiveCommandResult 各种事件处理回执
 * onNotificationMessageArrived 通知消息事件（到达）
 * onNotificationMessageClicked 通知消息事件（点击）
 */
public class PushIntentService extends GTIntentService {

    /**
     * Pre-incremented before each notify, so the first notification uses id 2 and the next 3;
     * distinct ids keep earlier notifications from being replaced while this instance lives.
     */
    private int notificationId = 1;

    /**
     * The switch picks the activity the notification opens; some templates return early with no
     * notification when their list screen is already on top and post a bus event instead, and
     * unknown ids open MessagesActivity.
     */
    @SuppressLint({"MissingPermission", "WrongConstant"})
    private void showNotification(Context mContext, int templateId, String title, String content, String data) {
        Gson gson = new Gson();
        Bundle bundle = new Bundle();
        Intent mainIntent;
        // Posted before the switch, so every call signals a new push even when a case returns
        // early.
        RxBus.getInstance().postSticky(new MsgPushBus(1));
        switch (templateId) {
            case 12:
                NoticePush noticePush = gson.fromJson(data, NoticePush.class);
                // INP_DETAILS_TYPE is 1 for system notices here and 2 for messages in template 13;
                // both open MessagesDetailsActivity.
                if (!(ActivityStack.getInstance().getTopActivity() instanceof SystemBulletinActivity)) {
                    bundle.putInt("INP_DETAILS_TYPE", 1);
                    bundle.putLong("INP_DETAILS_ID", noticePush.getNotice_id());
                    mainIntent = new Intent(mContext, MessagesDetailsActivity.class);
                    mainIntent.putExtras(bundle);
                } else {
                    RxBus.getInstance().postSticky(new MsgPushBus(1));
                    return;
                }
                break;
            case 13:
                MessagePush msgPush = gson.fromJson(data, MessagePush.class);
                if (!(ActivityStack.getInstance().getTopActivity() instanceof MessagesNoticeActivity)) {
                    bundle.putInt("INP_DETAILS_TYPE", 2);
                    bundle.putLong("INP_DETAILS_ID", msgPush.getMessage_id());
                    mainIntent = new Intent(mContext, MessagesDetailsActivity.class);
                    mainIntent.putExtras(bundle);
                } else {
                    RxBus.getInstance().postSticky(new MsgPushBus(2));
                    return;
                }
                break;
            // Templates 7 and 10 share one path: parse a ProblemBean and open the consultation
            // chat with it.
            case 7:
            case 10:
                ProblemBean problemBean = gson.fromJson(data, ProblemBean.class);
                RxBus.getInstance().postSticky(new MsgPushBus(2));
                // An open chat screen gets a ConsultResultBus carrying the order id; the
                // notification is still built but is not posted, see the check before notify.
                if (ActivityStack.getInstance().getTopActivity() instanceof ConsultChatActivity) {
                    RxBus.getInstance().postSticky(new ConsultResultBus(problemBean.getOrder_id()));
                }
                bundle.putParcelable("PROBLEM_BEAN", problemBean);
                mainIntent = new Intent(mContext, ConsultChatActivity.class);
                mainIntent.putExtras(bundle);
                break;
            case 5:
                // Template 5 carries the consultation nested inside the push, and the whole push
                // is also sent to an open chat through ConsultChatBus.
                ConsultaReceivePush consultaReceivePush = gson.fromJson(data, ConsultaReceivePush.class);
                RxBus.getInstance().postSticky(new MsgPushBus(3));
                RxBus.getInstance().postSticky(new ConsultChatBus(consultaReceivePush));
                if (ActivityStack.getInstance().getTopActivity() instanceof ConsultChatActivity) {
                    RxBus.getInstance().postSticky(new ConsultResultBus(consultaReceivePush.getConsulation().getOrder_id()));
                }
                bundle.putParcelable("PROBLEM_BEAN", consultaReceivePush.getConsulation());
                mainIntent = new Intent(mContext, ConsultChatActivity.class);
                mainIntent.putExtras(bundle);
                break;
            // Template 37 reads nothing from data, so the punch card screen opens with an empty
            // bundle.
            case 37:
                if (!(ActivityStack.getInstance().getTopActivity() instanceof PunchCardMsgActivity)) {
                    mainIntent = new Intent(mContext, PunchCardMsgActivity.class);
                    mainIntent.putExtras(bundle);
                    break;
                } else {
                    RxBus.getInstance().postSticky(new MsgPushBus(4));
                    return;
                }
            case 9: {
                FreeConsultaPush freeConsultaPush = gson.fromJson(data, FreeConsultaPush.class);
                RxBus.getInstance().postSticky(new MsgPushBus(2));
                if (ActivityStack.getInstance().getTopActivity() instanceof ConsultChatActivity) {
                    RxBus.getInstance().postSticky(new ConsultResultBus(freeConsultaPush.getOrder_id()));
                }
                // The free consultation notification opens the expert's details page, keyed by
                // expert id.
                bundle.putLong("EXPERT_ID", freeConsultaPush.getExpert_id());
                mainIntent = new Intent(mContext, ExpertDetailsActivity.class);
                mainIntent.putExtras(bundle);
                break;
            }
            case 8: {
                // The coupon template opens the coupon list with an empty bundle, and CouponBus
                // lets an open screen refresh.
                CouponNoticePush couponNoticePush = gson.fromJson(data, CouponNoticePush.class);
                RxBus.getInstance().postSticky(new MsgPushBus(2));
                RxBus.getInstance().postSticky(new CouponBus());
                mainIntent = new Intent(mContext, MyCouponActivity.class);
                mainIntent.putExtras(bundle);
                break;
            }
            case 19: {
                // Templates 19 and 20 build their own bundles keyed by order id and complaint id,
                // and are left out of the unread count below.
                XhXnOrderBean orderBean = gson.fromJson(data, XhXnOrderBean.class);
                Bundle orderBundle = new Bundle();
                orderBundle.putLong("order_id", orderBean.getOrder_id());
                mainIntent = new Intent(mContext, XhXnOrderDetailsActivity.class);
                mainIntent.putExtras(orderBundle);
                break;
            }
            case 20: {
                XhXnProblemFeedbackBean problemFeedback = gson.fromJson(data, XhXnProblemFeedbackBean.class);
                Bundle mBundle = new Bundle();
                mBundle.putLong("PROBLEM_COMPLAINT_ID", problemFeedback.getComplaint_id());
                mainIntent = new Intent(mContext, XhXnProblemFeedbackDetailsActivity.class);
                mainIntent.putExtras(mBundle);
                break;
            }
            // Also reached with template id 0, which optInt returns when template_id is missing.
            default:
                mainIntent = new Intent(mContext, MessagesActivity.class);
                break;
        }
        // The current time truncated to int serves as request code, so each notification gets its
        // own PendingIntent and FLAG_UPDATE_CURRENT does not overwrite extras held by an earlier
        // one.
        PendingIntent startPendingIntent =
                PendingIntent.getActivity(mContext, (int) System.currentTimeMillis(), mainIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        //点亮屏幕激活通知栏
        mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        KeyguardManager km = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
        // Only when the keyguard is up and the screen is off: a wake lock with
        // ACQUIRE_CAUSES_WAKEUP turns the screen on as it is acquired, and it is released right
        // away.
        if (km.inKeyguardRestrictedInputMode()) {
            PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
            if (!pm.isScreenOn()) {
                @SuppressLint("InvalidWakeLockTag")
                PowerManager.WakeLock wl = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP, "bright");
                wl.acquire();
                wl.release();
            }
        }
        //获取系统服务
        NotificationManager mNotificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Built without a channel id; on API 26 and above the channel is set further down, after
        // it has been created.
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(mContext)
                .setSmallIcon(R.drawable.push_small)//状态栏显示的小图标
                .setDefaults(Notification.DEFAULT_ALL)//设置所有的提醒方式一起用
                .setContentTitle(title)//设置通知标题
                .setContentText(content)//设置通知内容
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.push))
                .setAutoCancel(true)//点击通知后，让通知将自动取消
                .setWhen(System.currentTimeMillis())//通知收到的时间
                .setPriority(Notification.PRIORITY_HIGH)//优先级，声音，震动，横幅通知
                .setContentIntent(startPendingIntent);
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mBuilder.setVisibility(Notification.VISIBILITY_PUBLIC);
            // Passing true for high priority lets the system show the notification as a heads-up
            // or full-screen alert.
            mBuilder.setFullScreenIntent(startPendingIntent, true);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Called on every push; creating a channel whose id already exists does not replace
            // the existing one.
            createChannel(mNotificationManager);
            mBuilder.setChannelId("com.norvoria.motherandbaby");
        }
        //创建完成设置通知并展示到通知栏
        final Notification notifyNotification = mBuilder.build();
        if (templateId != 19 && templateId != 20) {// 订单和问题反馈消息不计入未读数
            // Read, increment and store, e.g. a stored 4 becomes 5 for this push.
            int unReadCount = PrefsUtils.getInt("UnREADCOUNT");
            unReadCount++;
            PrefsUtils.putInt("UnREADCOUNT", unReadCount);
            if (Build.MANUFACTURER.equalsIgnoreCase("Xiaomi")) {// 对于小米手机的角标支持
                try {
                    // Reads the manufacturer-specific extraNotification field by reflection; if it
                    // or setMessageCount is missing, the exception is caught and only the badge is
                    // skipped.
                    Field field = notifyNotification.getClass().getDeclaredField("extraNotification");
                    Object extraNotification = field.get(notifyNotification);
                    Method method = extraNotification.getClass().getDeclaredMethod("setMessageCount", int.class);
                    // Counts from 1 to 98 are passed as the number itself, counts above 99 as the
                    // text "99", and any other value takes the last branch.
                    if (unReadCount > 0 && unReadCount < 99) {
                        method.invoke(extraNotification, unReadCount);
                    } else if (unReadCount > 99) {
                        method.invoke(extraNotification, "99");
                    } else {
                        method.invoke(extraNotification, "");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        //发送通知
        if (!(ActivityStack.getInstance().getTopActivity() instanceof ConsultChatActivity)) {
            mNotificationManager.notify(++notificationId, notifyNotification);
        }
    }

    /**
     * The channel id is the same string the builder sets, with default importance and the app name
     * as the visible channel name.
     */
    @SuppressLint("NewApi")
    private void createChannel(NotificationManager notificationManager) {
        String name = "新妈新宝";
        int importance = NotificationManager.IMPORTANCE_DEFAULT;//设置通知默认显示
        NotificationChannel mChannel = new NotificationChannel("com.norvoria.motherandbaby", name, importance);
        notificationManager.createNotificationChannel(mChannel);
    }

    /**
     * 接收 cid
     */
    @Override
    public void onReceiveClientId(Context context, String clientid) {
        // Only logs the client id; it is not stored or sent anywhere here.
        LogUtils.logWarning("-----------------onReceiveClientId");
        Log.e("PushIntentService", "onReceiveClientId -> " + "clientid = " + clientid);
    }

    /**
     * 处理透传消息
     */

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
        String appid = msg.getAppid();
        String taskid = msg.getTaskId();
        String messageid = msg.getMessageId();
        byte[] payload = msg.getPayload();
        String pkg = msg.getPkgName();
        String cid = msg.getClientId();
        // 第三方回执调用接口
        boolean result = PushManager.getInstance().sendFeedbackMessage(context, taskid, messageid, 90001);
        // A null payload is logged and no notification is shown.
        if (payload == null) {
            Log.e("PushIntentService", "receiver payload = null");
        } else {
            // Decoded with the platform default charset.
            String data = new String(payload);
            LogUtils.logDebug("GTTransmitMessage -> " + data);
            String loginName = PrefsUtils.getString("MEMBER_LOGINNAME");
            // Pushes are only shown while a member login name is stored; otherwise they are
            // dropped silently.
            if (!TextUtils.isEmpty(loginName)) {
                try {
                    JSONObject jsonObject=new JSONObject(data);
                    // Missing keys give 0 for the id and an empty string for the text fields
                    // instead of throwing.
                    int template_id = jsonObject.optInt("template_id");
                    String template_title = jsonObject.optString("template_title");
                    String template_content = jsonObject.optString("template_content");
                    String templateData = jsonObject.optString("data");
                    showNotification(context, template_id, template_title, template_content, templateData);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * cid 离线上线通知
     */
    @Override
    public void onReceiveOnlineState(Context context, boolean online) {
        // Only logs whether the client id is online.
        Log.d("PushIntentService", "onReceiveOnlineState -> " + (online ? "online" : "offline"));
    }

    /**
     * 各种事件处理回执
     */
    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage) {
        // Only logs the command result; the action is read but drives nothing.
        Log.d("PushIntentService", "onReceiveCommandResult -> " + cmdMessage);
        int action = cmdMessage.getAction();
    }

    /**
     * 通知到达
     */
    @Override
    public void onNotificationMessageArrived(Context context, GTNotificationMessage gtNotificationMessage) {
    }

    /**
     * 通知点击
     */
    @Override
    public void onNotificationMessageClicked(Context context, GTNotificationMessage gtNotificationMessage) {
    }

    /**
     * 推送服务pid
     */
    @Override
    public void onReceiveServicePid(Context context, int i) {
        // Only logs the push service process id.
        Log.d("PushIntentService", "onReceiveServicePid -> " + i);
    }
}
