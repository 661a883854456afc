/*
 * Tests the linked-activities list in two hosts. CommonFragActivity, opened with INP_COMMON_FRAG
 * 1, requests search_type 2 and hides the link to the member's own activities. The main screen's
 * club tab requests search_type 1 and shows that link. action seeds one activity per call with
 * times in Unix seconds, so each row's remaining-time label can be checked against the current
 * clock. Tapping a row opens the detail screen for its activity type.
 */
package com.norvoria.motherandbaby.module.club.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.module.club.activity.ActionProDetailsActivity;
import com.norvoria.motherandbaby.module.club.activity.CommonFragActivity;
import com.norvoria.motherandbaby.module.club.activity.VoteActionDetailsActivity;
import com.norvoria.motherandbaby.module.main.activity.MainActivity;
import com.norvoria.motherandbaby.module.main.activity.MainActivityTest;
import com.norvoria.motherandbaby.testing.MainLooper;
import com.norvoria.motherandbaby.testing.StandInServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class LinkActionFragmentTest {

    @Rule
    public StandInServerRule rule = new StandInServerRule();

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Names each activity 活动 followed by its id and sets its participation count to ten times the
     * id; start and end are in seconds.
     */
    private void action(long id, int type, long start, long end) {
        rule.server.store("member/home/v1/online_activity/activities", Map.of("activity_id", "" + id, "activity_type", "" + type,
                "activity_name", "活动" + id, "participation_count", "" + id * 10, "start_datetime", "" + start, "end_datetime", "" + end));
    }

    @Test
    public void myActivitiesListTheirStatesAndOpenTheDetailOfTheirType() throws Exception {
        rule.signIn();
        // Times are offsets from now in seconds, so each seeded activity lands in the same state
        // whenever the test runs.
        long now = System.currentTimeMillis() / 1000L;
        // Began a day ago and ends three days and ten minutes from now; the extra 600 seconds
        // keeps the label at 3 days left while the test runs.
        action(1, 1, now - 86400, now + 3 * 86400 + 600);
        // Starts in an hour, so it has not started yet.
        action(2, 2, now + 3600, now + 7200);
        // Started two hours ago and ends in an hour; one hour left still shows as 1 day left.
        action(3, 2, now - 7200, now + 3600);
        // Ended an hour ago.
        action(4, 1, now - 7200, now - 3600);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommonFragActivity.class).putExtra("INP_COMMON_FRAG", 1);
        CommonFragActivity host = Robolectric.buildActivity(CommonFragActivity.class, intent).setup().get();
        // In this host the link to the member's own activities is hidden.
        assertEquals(View.GONE, host.findViewById(R.id.tv_my_vote_action).getVisibility());
        RecyclerView list = host.findViewById(R.id.rv_link_action);
        MainLooper.idleUntil(() -> list.getAdapter().getItemCount() == 4);
        assertEquals("2", rule.lastReceived("member/home/v1/online_activity/activities").get("search_type"));
        // Forcing a 1080x1920 layout creates holders for all four rows before they are looked up.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // Rows keep the seeded order, so position 0 is activity 1.
        View vote = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("活动1", text(vote, R.id.tv_link_action_title));
        // Activity 1's count is its id times ten, giving 10.
        assertEquals("10人参与", text(vote, R.id.tv_link_action_amount));
        assertEquals("还剩3天", text(vote, R.id.tv_action_remain_time));
        assertEquals("未开始", text(list.findViewHolderForAdapterPosition(1).itemView, R.id.tv_action_remain_time));
        assertEquals("还剩1天", text(list.findViewHolderForAdapterPosition(2).itemView, R.id.tv_action_remain_time));
        assertEquals("已结束", text(list.findViewHolderForAdapterPosition(3).itemView, R.id.tv_action_remain_time));

        // A type 1 row opens the vote detail with its id as ACTIVITY_ID; the type 2 row at
        // position 1 opens ActionProDetailsActivity.
        vote.performClick();
        Intent open = shadowOf(host).getNextStartedActivity();
        assertEquals(VoteActionDetailsActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(1L, open.getLongExtra("ACTIVITY_ID", 0));
        Thread.sleep(1001); // ClickThrottle drops a second tap on rows (no id) within a second
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(ActionProDetailsActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theClubTabListsTheActivitiesAndOpensMine() {
        rule.signIn();
        long now = System.currentTimeMillis() / 1000L;
        action(1, 1, now - 86400, now + 86400);
        // The main screen is started through MainActivityTest's helper and then switched to the
        // club tab.
        MainActivity main = MainActivityTest.start();
        main.findViewById(R.id.rl_main_club).performClick();
        RecyclerView list = main.findViewById(R.id.rv_link_action);
        // The adapter is null until the tab has set up its list, so that is checked before the
        // count.
        MainLooper.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        assertEquals("1", rule.lastReceived("member/home/v1/online_activity/activities").get("search_type"));
        View mine = main.findViewById(R.id.tv_my_vote_action);
        assertEquals(View.VISIBLE, mine.getVisibility());
        mine.performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(CommonFragActivity.class.getName(), open.getComponent().getClassName());
        // The link opens CommonFragActivity with INP_COMMON_FRAG 1, the host used in the first
        // test.
        assertEquals(1, open.getIntExtra("INP_COMMON_FRAG", 0));
    }
}
