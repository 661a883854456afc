/*
 * Opens the detail screen once for a bulletin and once for a message, and checks that each loads
 * its title from its own endpoint. The INP_DETAILS_TYPE extra picks the endpoint, as the
 * lastReceived checks show. Type 1 reads the notice path with notice_id, and type 2 reads the
 * message path with message_id. Records are stored first so the ids the server assigns can go into
 * the intent.
 */
package com.norvoria.motherandbaby.module.messages.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.calvatra.framlib.baseapp.BaseApplication;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.testing.MainLooper;
import com.norvoria.motherandbaby.testing.StandInServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class MessagesDetailsActivityTest {

    @Rule
    public StandInServerRule rule = new StandInServerRule();

    /**
     * Builds a record whose HTML content wraps the title, so one string identifies both what was
     * stored and what the title view should show.
     */
    private static Map<String, String> record(String title) {
        Map<String, String> r = new HashMap<>();
        r.put("title", title);
        r.put("content", "<p>" + title + "</p>");
        r.put("created_datetime", "1700000000");
        return r;
    }

    private static TextView open(int type, String id) {
        // The id goes in as a long extra, so the string id returned by the server is parsed first.
        Intent intent = new Intent().putExtra("INP_DETAILS_TYPE", type).putExtra("INP_DETAILS_ID", Long.parseLong(id));
        MessagesDetailsActivity activity = Robolectric.buildActivity(MessagesDetailsActivity.class, intent).setup().get();
        TextView title = activity.findViewById(R.id.tv_details_title);
        // The title starts empty and fills only after the fetch, so non-empty text shows that
        // loading finished.
        MainLooper.idleUntil(() -> title.getText().length() > 0);
        return title;
    }

    @Test
    public void bulletinAndMessageEachLoadFromTheirOwnEndpoint() {
        rule.signIn();
        String noticeId = rule.server.store("tp5/public/index.php/api/v2/message/notice", record("春节放假公告")).get("notice_id");
        String messageId = rule.server.store("tp5/public/index.php/api/v2/message/message", record("优惠券到账通知")).get("message_id");

        assertEquals("春节放假公告", open(1, noticeId).getText().toString());
        assertEquals(noticeId, rule.lastReceived("tp5/public/index.php/api/v2/message/notice").get("notice_id"));

        assertEquals("优惠券到账通知", open(2, messageId).getText().toString());
        assertEquals(messageId, rule.lastReceived("tp5/public/index.php/api/v2/message/message").get("message_id"));
    }
}
