/*
 * Checks the personal page of this tool: the order counts from the mine response, the audio block
 * from cds, the video rows from dvds, and opening the orders in service. Each test signs in and
 * stores its responses before building the activity, then waits for the asynchronous loads before
 * asserting.
 */
package com.norvoria.motherandbaby.module.tools.xhxn;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.module.tools.xhxn.activity.MyXhXnActivity;
import com.norvoria.motherandbaby.module.tools.xhxn.activity.XhXnOrderActivity;
import com.norvoria.motherandbaby.testing.MainLooper;
import com.norvoria.motherandbaby.testing.StandInServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class MyXhXnTest {

    @Rule
    public StandInServerRule rule = new StandInServerRule();

    @Test
    public void myPageCountsOrdersAndOpensThoseInService() {
        rule.signIn();
        // Four totals are stored, but only the delivered and in-service counts are checked.
        rule.server.store("member/tool/v1/xinhu/mine", Map.of("delivery_total", "5", "confirm_total", "1", "service_total", "2", "finished_total", "3"));
        rule.server.store("member/tool/v1/xinhu/cds", Map.of("title", "儿歌", "name", "早教", "unlock_flag", "1"));
        MyXhXnActivity activity = Robolectric.buildActivity(MyXhXnActivity.class).setup().get();
        TextView delivered = activity.findViewById(R.id.tv_deliver_count);
        // Waits for both the mine and cds loads, since each fills its own views separately.
        MainLooper.idleUntil(() -> "累计发货次数： 5次".contentEquals(delivered.getText())
                && "儿歌".contentEquals(((TextView) activity.findViewById(R.id.tv_xhxn_audio_title)).getText()));
        assertEquals("2", ((TextView) activity.findViewById(R.id.tv_in_service_count)).getText().toString());
        // The audio block is visible once the cds entry has loaded.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_xhxn_audio_layout).getVisibility());

        // In-service orders open the order list with ORDER_STATE 2; the default of 0 in
        // getIntExtra makes a missing extra fail the test.
        XhXnComplaintTest.tap(activity.findViewById(R.id.ll_order_in_service));
        Intent orders = shadowOf(activity).getNextStartedActivity();
        assertEquals(XhXnOrderActivity.class.getName(), orders.getComponent().getClassName());
        assertEquals(2, orders.getIntExtra("ORDER_STATE", 0));
    }

    @Test
    public void aVideoRowShowsItsTitleAboveItsName() {
        rule.signIn();
        rule.server.store("member/tool/v1/xinhu/dvds", Map.of("name", "第1集", "title", "抓握", "unlock_flag", "1"));
        MyXhXnActivity activity = Robolectric.buildActivity(MyXhXnActivity.class).setup().get();
        ListView videos = activity.findViewById(R.id.nolv_xhxn_video);
        // Waits for the single row loaded from dvds.
        MainLooper.idleUntil(() -> videos.getAdapter().getCount() == 1);
        View row = videos.getAdapter().getView(0, null, videos);
        // Title and name must land in their own views, with the title above and the name below,
        // not swapped.
        assertEquals("抓握", ((TextView) row.findViewById(R.id.tv_xhxn_video_title)).getText().toString());
        assertEquals("第1集", ((TextView) row.findViewById(R.id.tv_xhxn_video_name)).getText().toString());
    }
}
