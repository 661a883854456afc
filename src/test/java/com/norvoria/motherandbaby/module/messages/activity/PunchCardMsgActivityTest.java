/*
 * Checks the punch-card message list. A stored message shows its nickname and content in a single
 * row. A long press and a confirmation then remove the row and send a delete. The listing is read
 * from the plural messages path, while the delete is checked on the singular message path with the
 * id the server assigned on store.
 */
package com.norvoria.motherandbaby.module.messages.activity;

import static com.norvoria.motherandbaby.module.messages.activity.SystemBulletinActivityTest.confirm;
import static com.norvoria.motherandbaby.module.messages.activity.SystemBulletinActivityTest.firstRow;
import static com.norvoria.motherandbaby.module.messages.activity.SystemBulletinActivityTest.text;
import static org.junit.Assert.assertEquals;

import android.view.View;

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
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class PunchCardMsgActivityTest {

    @Rule
    public StandInServerRule rule = new StandInServerRule();

    @Test
    public void aPunchCardMessageIsListedAndDeletedAfterConfirming() {
        rule.signIn();
        Map<String, String> message = new HashMap<>();
        message.put("nickname", "小雨妈妈");
        message.put("content", "赞了你的胎教打卡");
        message.put("created_datetime", "1700000000");
        // The id returned on store is kept to compare with the delete request.
        String id = rule.server.store("tp5/public/index.php/api/v2/antenatal_training/messages", message).get("message_id");
        PunchCardMsgActivity activity = Robolectric.buildActivity(PunchCardMsgActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_messages);
        MainLooper.idleUntil(() -> list.getAdapter().getItemCount() == 1);
        View row = firstRow(list);
        assertEquals("小雨妈妈", text(row, R.id.tv_cus_name));
        assertEquals("赞了你的胎教打卡", text(row, R.id.tv_punch_card_msg_title));

        // The long press raises the delete prompt and confirm(true) accepts it; the row count
        // reaching zero shows the removal reached the adapter.
        row.performLongClick();
        confirm(true);
        MainLooper.idleUntil(() -> list.getAdapter().getItemCount() == 0);
        // Deletes go to the singular message path with message_id, not to the listing path.
        assertEquals(id, rule.lastReceived("tp5/public/index.php/api/v2/antenatal_training/message").get("message_id"));
    }
}
