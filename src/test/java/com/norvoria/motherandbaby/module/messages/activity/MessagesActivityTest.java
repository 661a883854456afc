/*
 * Checks that each of the four entries on the messages hub starts its own list screen, pairing
 * each row id with an activity class by index.
 */
package com.norvoria.motherandbaby.module.messages.activity;

import static org.junit.Assert.assertEquals;

import com.calvatra.framlib.baseapp.BaseApplication;
import com.norvoria.motherandbaby.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class MessagesActivityTest {

    @Test
    public void eachEntryOpensItsMessageList() {
        MessagesActivity activity = Robolectric.buildActivity(MessagesActivity.class).setup().get();
        int[] rows = {R.id.rl_system_bulletin, R.id.rl_consult_service, R.id.rl_messages_notice, R.id.rl_punch_card_msg};
        Class<?>[] lists = {SystemBulletinActivity.class, ConsultServiceActivity.class, MessagesNoticeActivity.class, PunchCardMsgActivity.class};
        // The two arrays are matched by position, so a new entry must go into both at the same
        // place; each click's intent is taken off the queue before the next click.
        for (int i = 0; i < rows.length; i++) {
            activity.findViewById(rows[i]).performClick();
            // Idling lets posted click handling run before the started intent is read.
            ShadowLooper.idleMainLooper();
            assertEquals(lists[i].getName(), Shadows.shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
