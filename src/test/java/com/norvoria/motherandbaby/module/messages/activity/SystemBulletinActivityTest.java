/*
 * Drives the system bulletin screen under Robolectric against the rule's server.
 * openWithOneBulletin signs in, stores one unread bulletin on the notices path, builds the
 * activity and idles until its list holds that one item. Each test then lays out the first row and
 * acts on it. Deleting is checked through a long press and the confirm dialog's two buttons, by
 * counting DELETE requests and reading what the server still stores. Opening is checked through
 * the started intent and the row's state label. Only openWithOneBulletin sets the bulletinId
 * field, so it must run before the field is read.
 */
package com.norvoria.motherandbaby.module.messages.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calvatra.framlib.baseapp.BaseApplication;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.testing.MainLooper;
import com.norvoria.motherandbaby.testing.StandInServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class SystemBulletinActivityTest {
    static final String NOTICES = "tp5/public/index.php/api/v2/message/notices";

    @Rule
    public StandInServerRule rule = new StandInServerRule();

    /** The first row of the list, laid out. */
    static View firstRow(RecyclerView list) {
        // The list is measured at an exact 720 by 1280 and laid out so that it binds child views;
        // without this pass getChildAt(0) can return null even when the adapter has the item.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        return list.getChildAt(0);
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    static void confirm(boolean yes) {
        // True presses dialog_normal_rightbtn and false presses dialog_normal_leftbtn on the
        // latest dialog, then the main looper is idled so work posted by the click runs before the
        // caller asserts.
        ShadowDialog.getLatestDialog().findViewById(yes ? R.id.dialog_normal_rightbtn : R.id.dialog_normal_leftbtn).performClick();
        ShadowLooper.idleMainLooper();
    }

    private String bulletinId;

    static long deletes(StandInServerRule rule) {
        // Counts DELETE requests on any path, so a zero after cancelling shows that no delete was
        // sent at all.
        return rule.server.received().stream().filter(r -> r.method.equals("DELETE")).count();
    }

    private RecyclerView openWithOneBulletin() {
        rule.signIn();
        Map<String, String> bulletin = new HashMap<>();
        bulletin.put("title", "春节放假公告");
        bulletin.put("read_flag", "0");
        bulletin.put("created_datetime", "1700000000");
        bulletinId = rule.server.store(NOTICES, bulletin).get("notice_id");
        SystemBulletinActivity activity = Robolectric.buildActivity(SystemBulletinActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_messages);
        MainLooper.idleUntil(() -> list.getAdapter().getItemCount() == 1);
        return list;
    }

    @Test
    public void aBulletinIsDeletedOnlyAfterConfirming() {
        RecyclerView list = openWithOneBulletin();
        View row = firstRow(list);
        assertEquals("春节放假公告", text(row, R.id.tv_bulletin_title));
        assertEquals("未读", text(row, R.id.tv_bulletin_state));

        row.performLongClick();
        confirm(false);
        assertEquals(0, deletes(rule));

        row.performLongClick();
        confirm(true);
        MainLooper.idleUntil(() -> list.getAdapter().getItemCount() == 0);
        // The delete goes out as a batch: filter is batch and notice_ids holds just the one stored
        // id, after which the server keeps no notice.
        Map<String, String> sent = rule.lastReceived(NOTICES);
        assertEquals("batch", sent.get("filter"));
        assertEquals(bulletinId, sent.get("notice_ids"));
        assertTrue(rule.server.stored(NOTICES).isEmpty());
    }

    @Test
    public void openingABulletinShowsItsDetailsAndMarksTheRowRead() {
        RecyclerView list = openWithOneBulletin();
        View row = firstRow(list);
        row.performClick();
        ShadowLooper.idleMainLooper();
        Intent opened = Shadows.shadowOf((android.app.Activity) list.getContext()).getNextStartedActivity();
        assertEquals(MessagesDetailsActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(1, opened.getIntExtra("INP_DETAILS_TYPE", 0));
        // firstRow lays the list out again so the label is read from the rebound row; the row must
        // turn read with no request on the read path.
        assertEquals("已读", text(firstRow(list), R.id.tv_bulletin_state));
        assertNull(rule.lastReceived("tp5/public/index.php/api/v2/message/read"));
    }
}
