/*
 * Checks how PushIntentService turns a push-channel message into a notification, an unread count
 * and a MsgPushBus event. deliver passes a JSON message to PushManager and finds the service start
 * it leads to. It then replays that intent on a service instance kept for the test and idles the
 * main looper. Shown notifications are read back through the shadow NotificationManager, and bus
 * events through pushEvents. Whether anyone is logged in is set through the MEMBER_LOGINNAME
 * preference.
 */
package com.norvoria.motherandbaby.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.calvatra.framlib.util.PrefsUtils;
import com.calvatra.framlib.util.bus.RxBus;
import com.igexin.sdk.PushManager;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.entity.messager.MsgPushBus;
import com.norvoria.motherandbaby.module.messages.activity.MessagesDetailsActivity;
import com.norvoria.motherandbaby.module.messages.activity.MessagesNoticeActivity;
import com.norvoria.motherandbaby.testing.MainLooper;
import com.norvoria.motherandbaby.testing.StandInServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class PushIntentServiceTest {
    private static final String MESSAGES = "tp5/public/index.php/api/v2/message/messages";

    @Rule
    public StandInServerRule rule = new StandInServerRule();

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Null until the first delivery of a test. JUnit builds a new test object for each test, so an
     * instance never carries over between tests.
     */
    private ServiceController<PushIntentService> service;

    /** The push channel delivers a message: the stand-in starts the app's push service (one running instance) with it. */
    private void deliver(int templateId, String data) {
        // Builds the template JSON. Quotes inside data are escaped because data travels as a JSON
        // string; for example, {"message_id":42} becomes the string value {\"message_id\":42}.
        PushManager.getInstance().receiveMessage(app, "{\"template_id\":" + templateId
                + ",\"template_title\":\"新消息\",\"template_content\":\"您有一条新通知\",\"data\":\"" + data.replace("\"", "\\\"") + "\"}");
        // Any services started before the push service are passed over until its own start is
        // found.
        Intent started = shadowOf(app).getNextStartedService();
        while (!PushIntentService.class.getName().equals(started.getComponent().getClassName())) {
            started = shadowOf(app).getNextStartedService();
        }
        if (service == null) service = Robolectric.buildService(PushIntentService.class).create();
        // Robolectric only records a started service, so the recorded intent is replayed here as a
        // start command on the test's instance.
        service.withIntent(started).startCommand(0, 1);
        ShadowLooper.idleMainLooper();
    }

    private List<Notification> notifications() {
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    private List<Integer> pushEvents() {
        List<Integer> types = new ArrayList<>();
        // The list is filled only by emissions delivered during subscribe, because the
        // subscription is disposed straight away. The tests expect the sticky MsgPushBus to arrive
        // that way.
        RxBus.getInstance().toStickyObservable(MsgPushBus.class).subscribe(bus -> types.add(bus.getType())).dispose();
        return types;
    }

    @Test
    public void aMessageBecomesANotificationThatOpensItAndAnEvent() {
        // A stored login name counts as logged in; without one, as in the last test, nothing is
        // shown.
        PrefsUtils.putString("MEMBER_LOGINNAME", "13800000000");
        deliver(13, "{\"message_id\":42}");

        assertEquals(1, notifications().size());
        Notification shown = notifications().get(0);
        assertEquals("新消息", shadowOf(shown).getContentTitle().toString());
        assertEquals("您有一条新通知", shadowOf(shown).getContentText().toString());
        Intent opens = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(MessagesDetailsActivity.class.getName(), opens.getComponent().getClassName());
        // The message_id 42 from data must reach the detail screen as the long extra
        // INP_DETAILS_ID.
        assertEquals(42L, opens.getLongExtra("INP_DETAILS_ID", 0));
        // One message must raise the stored unread count to 1 and post one push event of type 1.
        assertEquals(1, PrefsUtils.getInt("UnREADCOUNT"));
        assertEquals(List.of(1), pushEvents());
    }

    @Test
    public void eachNotificationOpensItsOwnMessage() {
        PrefsUtils.putString("MEMBER_LOGINNAME", "13800000000");
        deliver(13, "{\"message_id\":42}");
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        deliver(13, "{\"message_id\":43}");

        // Each notification must keep its own intent: the first must still open 42 after 43 has
        // been shown.
        assertEquals(42L, shadowOf(notifications().get(0).contentIntent).getSavedIntent().getLongExtra("INP_DETAILS_ID", 0));
        assertEquals(43L, shadowOf(notifications().get(1).contentIntent).getSavedIntent().getLongExtra("INP_DETAILS_ID", 0));
    }

    @Test
    public void onTheNoticeListAMessageReloadsItInsteadOfNotifying() {
        // Signs in so the notice list can load from the server.
        rule.signIn();
        PrefsUtils.putString("MEMBER_LOGINNAME", "13800000000");
        Map<String, String> notice = new HashMap<>();
        notice.put("content", "旧通知");
        // Stores one notice, which the list must show once it has loaded.
        rule.server.store(MESSAGES, notice);
        MessagesNoticeActivity screen = Robolectric.buildActivity(MessagesNoticeActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.rv_messages);
        MainLooper.idleUntil(() -> list.getAdapter().getItemCount() == 1);

        notice.put("content", "新通知");
        // A second notice is stored before the push, so a reload must return two.
        rule.server.store(MESSAGES, notice);
        deliver(13, "{\"message_id\":43}");

        // With the notice list open, the push must reload the list to two items and post no
        // notification.
        MainLooper.idleUntil(() -> list.getAdapter().getItemCount() == 2);
        assertTrue(notifications().isEmpty());
    }

    @Test
    public void nothingIsShownWhenNoOneIsLoggedIn() {
        // No MEMBER_LOGINNAME is stored, so the message must yield neither a notification nor an
        // event.
        deliver(13, "{\"message_id\":44}");
        assertTrue(notifications().isEmpty());
        assertTrue(pushEvents().isEmpty());
    }
}
