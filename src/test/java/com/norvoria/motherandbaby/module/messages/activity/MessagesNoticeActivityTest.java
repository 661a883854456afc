/*
 * Tests the notice list with one unread notice. Tapping it opens the screen its matrix template
 * selects and tells the server it was read. A long press followed by confirming deletes it, and a
 * held finger does not also count as a tap. openWithOneNotice seeds the server, opens the
 * activity, waits for the single row and keeps the server-assigned id in messageId for later
 * checks. The matrix field is a JSON string whose template_id decides where a tap leads; in these
 * tests id 8 leads to MyCouponActivity.
 */
package com.norvoria.motherandbaby.module.messages.activity;

import static com.norvoria.motherandbaby.module.messages.activity.SystemBulletinActivityTest.confirm;
import static com.norvoria.motherandbaby.module.messages.activity.SystemBulletinActivityTest.firstRow;
import static com.norvoria.motherandbaby.module.messages.activity.SystemBulletinActivityTest.text;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.recyclerview.widget.RecyclerView;

import com.calvatra.framlib.baseapp.BaseApplication;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.module.consulta.activity.MyCouponActivity;
import com.norvoria.motherandbaby.testing.MainLooper;
import com.norvoria.motherandbaby.testing.StandInServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class MessagesNoticeActivityTest {
    /**
     * Listing endpoint; the single-notice delete is also sent here, told apart by its filter
     * parameter.
     */
    private static final String MESSAGES = "tp5/public/index.php/api/v2/message/messages";

    @Rule
    public StandInServerRule rule = new StandInServerRule();

    /**
     * Set only by openWithOneNotice, so a test may read it only after calling that helper.
     */
    private String messageId;

    private RecyclerView openWithOneNotice(String matrix) {
        rule.signIn();
        Map<String, String> notice = new HashMap<>();
        notice.put("title", "优惠券到账");
        notice.put("content", "您有一张咨询折扣券");
        // read_flag "0" starts the row unread, which is the state the tap and long-press tests
        // compare against.
        notice.put("read_flag", "0");
        notice.put("created_datetime", "1700000000");
        notice.put("matrix", matrix);
        messageId = rule.server.store(MESSAGES, notice).get("message_id");
        MessagesNoticeActivity activity = Robolectric.buildActivity(MessagesNoticeActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_messages);
        MainLooper.idleUntil(() -> list.getAdapter().getItemCount() == 1);
        return list;
    }

    @Test
    public void aCouponNoticeOpensMyCouponsAndIsMarkedReadOnTheServer() {
        RecyclerView list = openWithOneNotice("{\"template_id\":8}");
        View row = firstRow(list);
        assertEquals("您有一张咨询折扣券", text(row, R.id.tv_notice_content));
        row.performClick();
        // Polls the current first row rather than the earlier view, since the row can be rebound
        // once the read request returns; the started intent is read only after this wait.
        MainLooper.idleUntil(() -> "已读".equals(text(firstRow(list), R.id.tv_notice_state)));
        // The list's context is the hosting activity, which lets the test reach its shadow without
        // keeping a reference to it.
        Intent opened = Shadows.shadowOf((android.app.Activity) list.getContext()).getNextStartedActivity();
        assertEquals(MyCouponActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(messageId, rule.lastReceived("tp5/public/index.php/api/v2/message/read").get("message_id"));
    }

    @Test
    public void aNoticeIsDeletedAfterConfirming() {
        RecyclerView list = openWithOneNotice("{\"template_id\":1}");
        // Template 1 is used here because only the long press and the confirmation matter, not
        // where a tap would lead.
        firstRow(list).performLongClick();
        ShadowLooper.idleMainLooper();
        confirm(true);
        MainLooper.idleUntil(() -> list.getAdapter().getItemCount() == 0);
        Map<String, String> sent = rule.lastReceived(MESSAGES);
        // A single delete goes out as a "batch" whose message_ids holds just this one id.
        assertEquals("batch", sent.get("filter"));
        assertEquals(messageId, sent.get("message_ids"));
    }

    /** A finger held on a notice and lifted asks to delete it; the lift does not also open it. */
    @Test
    public void aLongPressOnlyAsksToDelete() {
        RecyclerView list = openWithOneNotice("{\"template_id\":8}");
        View row = firstRow(list);
        long down = SystemClock.uptimeMillis();
        row.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // Advances the clock past the tap timeout plus the long-press timeout, so the view's
        // pending long-press check fires while the finger is still down.
        ShadowLooper.idleMainLooper(ViewConfiguration.getTapTimeout() + ViewConfiguration.getLongPressTimeout(), TimeUnit.MILLISECONDS);
        // The up event keeps the same down time, so the view treats it as the end of the same
        // gesture.
        row.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 10, 10, 0));
        ShadowLooper.idleMainLooper();
        // No started activity and a still-unread state together show that lifting the finger was
        // not handled as a click.
        assertEquals(null, Shadows.shadowOf((android.app.Activity) list.getContext()).getNextStartedActivity());
        assertEquals("未读", text(firstRow(list), R.id.tv_notice_state));
    }
}
