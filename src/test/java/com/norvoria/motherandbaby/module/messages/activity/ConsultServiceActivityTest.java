/*
 * Drives the consultation message list end to end against the rule's server. A consultation record
 * stored before the activity is built appears as one row. Tapping the row starts the chat screen,
 * carrying that record. The title-bar menu's delete-all entry then empties the list. The same
 * server keeps what the activity sent, and the last check reads it back.
 */
package com.norvoria.motherandbaby.module.messages.activity;

import static com.norvoria.motherandbaby.module.messages.activity.SystemBulletinActivityTest.firstRow;
import static com.norvoria.motherandbaby.module.messages.activity.SystemBulletinActivityTest.text;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.calvatra.framlib.baseapp.BaseApplication;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.entity.consulta.ProblemBean;
import com.norvoria.motherandbaby.module.consulta.activity.ConsultChatActivity;
import com.norvoria.motherandbaby.testing.MainLooper;
import com.norvoria.motherandbaby.testing.StandInServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class ConsultServiceActivityTest {
    /**
     * The list load reads consultation records from this path, and the delete-all request is also
     * sent here, since the final check reads its parameters from this path.
     */
    private static final String CONSULTS = "tp5/public/index.php/api/v2/message/consulations";

    @Rule
    public StandInServerRule rule = new StandInServerRule();

    @Test
    public void aConsultationOpensItsChatAndDeleteAllEmptiesTheList() {
        rule.signIn();
        Map<String, String> consult = new HashMap<>();
        consult.put("real_name", "王医生");
        consult.put("content", "宝宝夜里哭闹");
        consult.put("order_id", "A100");
        // State "3" is the value the state view below is expected to render as "已解决".
        consult.put("state", "3");
        rule.server.store(CONSULTS, consult);
        ConsultServiceActivity activity = Robolectric.buildActivity(ConsultServiceActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_messages);
        // The list fills asynchronously, so the test waits for exactly one row instead of
        // asserting right after setup.
        MainLooper.idleUntil(() -> list.getAdapter().getItemCount() == 1);
        View row = firstRow(list);
        assertEquals("宝宝夜里哭闹", text(row, R.id.tv_patient_problem));
        assertEquals("已解决", text(row, R.id.tv_problem_state));

        row.performClick();
        ShadowLooper.idleMainLooper();
        // getNextStartedActivity takes the next intent off Robolectric's record of started
        // activities, which here is the one the row click launched.
        Intent chat = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(ConsultChatActivity.class.getName(), chat.getComponent().getClassName());
        // The order id travels inside a parcelable ProblemBean under the PROBLEM_BEAN key, so the
        // chat screen receives the whole record.
        assertEquals("A100", ((ProblemBean) chat.getParcelableExtra("PROBLEM_BEAN")).getOrder_id());

        activity.findViewById(R.id.img_ntb_right).performClick();
        // The menu is a popup window, not part of the activity's layout, so its delete-all entry
        // is reached through the latest popup Robolectric tracked.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.tv_all_delete).performClick();
        MainLooper.idleUntil(() -> list.getAdapter().getItemCount() == 0);
        // The filter value "all" marks this as a delete of every consultation rather than of
        // chosen ones.
        assertEquals("all", rule.lastReceived(CONSULTS).get("filter"));
    }
}
