/*
 * Exercises the punch-card detail screen, which loads a share using the ids in its intent. A tap
 * on the praise area raises the count and marks the icon selected, and a confirmed delete finishes
 * the activity. The share and the message have separate ids. share_id 7 is both stored in the
 * record and sent as an extra, while the message id comes back from the server. Praise goes to the
 * praise endpoint with share_id, and delete goes to the message endpoint with message_id.
 */
package com.norvoria.motherandbaby.module.messages.activity;

import static com.norvoria.motherandbaby.module.messages.activity.SystemBulletinActivityTest.confirm;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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
import org.robolectric.shadows.ShadowLooper;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class PunchCardMsgDetailsActivityTest {
    /**
     * Endpoint that serves the detail record and also receives the delete request.
     */
    private static final String MESSAGE = "tp5/public/index.php/api/v2/antenatal_training/message";

    @Rule
    public StandInServerRule rule = new StandInServerRule();

    @Test
    public void praiseCountsUpAndDeleteClosesAfterConfirming() {
        rule.signIn();
        Map<String, String> share = new HashMap<>();
        share.put("share_id", "7");
        share.put("nickname", "小雨妈妈");
        share.put("content", "今天听了莫扎特");
        share.put("praise_count", "2");
        // A praise_flag of "0" with a count of "2" is the not-yet-praised start, so one tap should
        // take the count to "3".
        share.put("praise_flag", "0");
        String messageId = rule.server.store(MESSAGE, share).get("message_id");
        // Both ids are long extras; 7L must match the share_id stored above for the praise check
        // to hold.
        Intent intent = new Intent().putExtra("punch_card_share_id", 7L).putExtra("punch_card_message_id", Long.parseLong(messageId));
        PunchCardMsgDetailsActivity activity = Robolectric.buildActivity(PunchCardMsgDetailsActivity.class, intent).setup().get();
        TextView praise = activity.findViewById(R.id.tv_praise_mood);
        // contentEquals compares against the view's CharSequence directly, without building a
        // String on every poll.
        MainLooper.idleUntil(() -> "2".contentEquals(praise.getText()));
        assertEquals("今天听了莫扎特", ((TextView) activity.findViewById(R.id.tv_mood_title)).getText().toString());

        activity.findViewById(R.id.ll_praise_mood).performClick();
        MainLooper.idleUntil(() -> "3".contentEquals(praise.getText()));
        // The icon's selected state shows that the share now counts as praised after the tap.
        assertTrue(activity.findViewById(R.id.img_praise_mood).isSelected());
        assertEquals("7", rule.lastReceived("tp5/public/index.php/api/v2/antenatal_training/praise").get("share_id"));

        activity.findViewById(R.id.img_delete_mood).performClick();
        ShadowLooper.idleMainLooper();
        confirm(true);
        // A finishing activity is the visible result of a confirmed delete, so the wait ends once
        // isFinishing turns true.
        MainLooper.idleUntil(activity::isFinishing);
        assertEquals(messageId, rule.lastReceived(MESSAGE).get("message_id"));
    }
}
