/*
 * Stores an open club activity and its applicants, opens the details screen for id 21, signs up,
 * and checks the applicant request it posts. It then taps the first entry of the joined grid,
 * builds ClubUserListActivity from the intent that tap starts, and waits for its one row.
 */
package com.norvoria.motherandbaby.module.club.activity;

import static com.norvoria.motherandbaby.module.tools.ToolsViews.row;
import static com.norvoria.motherandbaby.module.tools.ToolsViews.tap;
import static com.norvoria.motherandbaby.module.tools.ToolsViews.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.norvoria.motherandbaby.R;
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
public class ClubActionDetailsActivityTest {
    @Rule
    public StandInServerRule rule = new StandInServerRule();

    /** An open club activity takes a sign-up, and its participants open the full member list. */
    @Test
    public void anOpenActivityTakesASignUpAndListsItsParticipants() {
        // Signs in before anything is stored or any screen is built.
        rule.signIn();
        // An end time one day, 86400 seconds, past now in epoch seconds, so the activity is still
        // open and its button reads sign up now.
        String end = String.valueOf(System.currentTimeMillis() / 1000 + 86400);
        // member_info is stored as JSON text holding one member, which gives the joined grid its
        // one entry.
        rule.server.store("member/home/v1/activity/activity", Map.of("activity_id", "21", "activity_title", "孕妈课堂",
                "end_datetime", end, "member_count", "10", "joined_count", "1", "member_info", "[{nickname:'小美'}]"));
        // The one applicant record, with the state text the user list shows.
        rule.server.store("member/home/v1/activity/activity_applicants", Map.of("activity_id", "21", "nickname", "小美", "member_staus", "已报名"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ClubActionDetailsActivity.class).putExtra("ACTIVITY_ID", 21L);
        ClubActionDetailsActivity activity = Robolectric.buildActivity(ClubActionDetailsActivity.class, intent).setup().get();
        View root = activity.getWindow().getDecorView();
        // The details load after setup, so the title is awaited before anything is read.
        MainLooper.idleUntil(() -> text(root, R.id.tv_club_action_name).equals("孕妈课堂"));
        assertEquals("立即报名", text(root, R.id.tv_action_sign_up));
        activity.findViewById(R.id.rl_action_sign_up).performClick();
        // The sign-up request is sent after the click, so it is awaited before its fields are
        // read; applicant_flag 1 marks joining.
        MainLooper.idleUntil(() -> rule.lastReceived("member/home/v1/activity/applicant") != null);
        assertEquals("21", rule.lastReceived("member/home/v1/activity/applicant").get("activity_id"));
        assertEquals("1", rule.lastReceived("member/home/v1/activity/applicant").get("applicant_flag"));

        // Taps row 0 of the joined grid, which starts the user list.
        tap(row(activity.findViewById(R.id.nsgv_join_action), 0));
        ClubUserListActivity users = Robolectric.buildActivity(ClubUserListActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        ListView list = users.findViewById(R.id.lv_club_user_list);
        // One stored applicant gives exactly one row once the list has loaded.
        MainLooper.idleUntil(() -> list.getAdapter().getCount() == 1);
        assertEquals("已报名", text(row(list, 0), R.id.tv_club_user_state));
    }
}
