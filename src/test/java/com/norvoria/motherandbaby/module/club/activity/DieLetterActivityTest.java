/*
 * Opens the message screen with one nutritionist from a DieBean in the intent and checks that
 * stored messages load, an empty message is refused, and a typed one is posted and added to the
 * list. Messages are loaded from the CHAT path with "s" appended and sent to CHAT itself. The test
 * waits for the list to grow from one row to two, so by then the sent request is on record on the
 * server.
 */
package com.norvoria.motherandbaby.module.club.activity;

import static com.norvoria.motherandbaby.module.tools.ToolsViews.tap;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.entity.club.DieBean;
import com.norvoria.motherandbaby.testing.MainLooper;
import com.norvoria.motherandbaby.testing.StandInServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class DieLetterActivityTest {
    /**
     * Messages are sent to this path and listed from the same path with "s" appended.
     */
    private static final String CHAT = "tp5/public/index.php/api/v1/store/chat";

    @Rule
    public StandInServerRule rule = new StandInServerRule();

    /** The messages with a nutritionist load; an empty one is refused and a typed one is sent and listed. */
    @Test
    public void aTypedMessageIsSentToTheNutritionistAndListed() {
        rule.signIn();
        // The stored message shares info_id 9 and staff_id 4 with the DieBean below, so it is the
        // one row the screen loads.
        rule.server.store(CHAT + "s", Map.of("info_id", "9", "staff_id", "4", "type", "text", "source", "2", "content", "你好"));
        DieBean die = new Gson().fromJson("{staff_id:4,info_id:9}", DieBean.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DieLetterActivity.class).putExtra("DIE_BEAN", die);
        DieLetterActivity activity = Robolectric.buildActivity(DieLetterActivity.class, intent).setup().get();
        RecyclerView messages = activity.findViewById(R.id.rv_die_letter);
        MainLooper.idleUntil(() -> messages.getAdapter().getItemCount() == 1);
        activity.findViewById(R.id.tv_send_letter).performClick();
        // An empty text is refused with a toast and sends nothing.
        assertEquals("发送内容不能为空！", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.ed_send_context_letter)).setText("谢谢老师");
        tap(activity.findViewById(R.id.tv_send_letter));
        MainLooper.idleUntil(() -> messages.getAdapter().getItemCount() == 2);
        assertEquals("谢谢老师", rule.lastReceived(CHAT).get("content"));
        // info_id 9 comes from the DieBean in the intent, not from anything typed.
        assertEquals("9", rule.lastReceived(CHAT).get("info_id"));
    }
}
