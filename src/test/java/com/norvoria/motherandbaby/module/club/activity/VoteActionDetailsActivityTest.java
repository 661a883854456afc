/*
 * Drives the vote activity details screen for activity 6 against the rule's server and shares
 * storing helpers with SearchVotePartActivityTest. voteAction and part store the activity and its
 * parts, open builds the screen, and row and text read rendered rows. tap spaces taps out for the
 * click throttle and returns the latest toast, while reload serves a new activity state and makes
 * the screen load it again. The first test votes while votes remain and is refused once none
 * remain. The second walks sign-up, ranking and search through states 1, 3 and 2, so its steps
 * depend on the order of the reloads.
 */
package com.norvoria.motherandbaby.module.club.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calvatra.framlib.util.bus.RxBus;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.entity.club.VoteActionBus;
import com.norvoria.motherandbaby.testing.MainLooper;
import com.norvoria.motherandbaby.testing.StandInServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class VoteActionDetailsActivityTest {

    /**
     * Path prefix shared with SearchVotePartActivityTest for storing activities and parts and for
     * reading requests.
     */
    static final String API = "member/home/v1/online_activity/";

    @Rule
    public StandInServerRule rule = new StandInServerRule();

    /** A vote activity as the server sends it, with the given fields, and its detail screen. */
    static Map<String, String> voteAction(StandInServerRule rule, String... fields) {
        // Defaults for every activity, copied into a HashMap because Map.of is immutable and the
        // given fields must be able to override them.
        Map<String, String> action = new HashMap<>(Map.of("activity_id", "6", "activity_name", "萌宝大赛", "activity_type", "1",
                "home_page_color", "#FFF0F0", "home_button_color", "#FFAAA5", "home_outline_color", "#FF6666", "participation_count", "2"));
        // Fields come as key, value pairs. An odd count makes fields[i + 1] run past the end and
        // throw.
        for (int i = 0; i < fields.length; i += 2) action.put(fields[i], fields[i + 1]);
        return rule.server.store(API + "vote_activity", action);
    }

    static void part(StandInServerRule rule, String id, String name, String votes) {
        // sn is "00" followed by the id, so part "11" has number "0011".
        rule.server.store(API + "vote_activity_participation", Map.of("activity_id", "6", "participation_id", id, "sn", "00" + id, "nickname", name, "vote_count", votes));
    }

    private VoteActionDetailsActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VoteActionDetailsActivity.class).putExtra("ACTIVITY_ID", 6L);
        return Robolectric.buildActivity(VoteActionDetailsActivity.class, intent).setup().get();
    }

    /**
     * Measures and lays the list out at 1080 by 1920 so its view holders exist. A position that
     * doesn't fit on screen still has no holder and throws a NullPointerException.
     */
    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void theActivityListsItsPartsAndTakesOneVoteWhileVotesRemain() throws Exception {
        rule.signIn();
        // One vote is left for today and 30 is the activity's total shown on screen.
        voteAction(rule, "activity_state", "2", "surplus_vote_count", "1", "vote_count", "30");
        part(rule, "11", "小米", "12");
        part(rule, "12", "豆豆", "7");
        VoteActionDetailsActivity details = open();
        RecyclerView parts = details.findViewById(R.id.rv_vote_action_part);
        MainLooper.idleUntil(() -> parts.getAdapter().getItemCount() == 2);
        assertEquals("6", rule.lastReceived(API + "vote_activity").get("activity_id"));
        assertEquals("进行中", text(details.getWindow().getDecorView(), R.id.tv_vote_action_state));
        assertEquals("30", text(details.getWindow().getDecorView(), R.id.tv_action_vote_count));
        assertEquals("小米", text(row(parts, 0), R.id.tv_vote_part_name));
        // Checked against the view as it stands in this state, with nothing else about that
        // section asserted.
        assertEquals(View.VISIBLE, details.findViewById(R.id.ll_details_empty_content).getVisibility());

        row(parts, 0).findViewById(R.id.wstv_vote_part).performClick();
        // The row's count updates from the stored 12 to 13 after the server answers the vote.
        MainLooper.idleUntil(() -> text(row(parts, 0), R.id.tv_vote_part_count).equals("13"));
        assertEquals("11", rule.lastReceived(API + "vote_activity_vote").get("participation_id"));
        // The server's answer holds no votes left for today, so the next tap is refused here.
        Thread.sleep(1001); // ClickThrottle drops a second tap on the button within a second
        row(parts, 1).findViewById(R.id.wstv_vote_part).performClick();
        assertEquals("今天次数已用完，明天再投吧", ShadowToast.getTextOfLatestToast());

        // A tap on the row itself, not on its vote button, opens that part's details.
        row(parts, 1).performClick();
        Intent next = shadowOf(details).getNextStartedActivity();
        assertEquals(VotePartDetailsActivity.class.getName(), next.getComponent().getClassName());
        // 12 is the participation id stored for the second part.
        assertEquals(12L, next.getLongExtra("PARTICIPATION_ID", 0));
    }

    /**
     * Returns the latest toast at all, so after a click that shows no toast it returns an older
     * one. That is why the ranking and sign-up taps that start screens ignore the result.
     */
    private static String tap(VoteActionDetailsActivity details, int id) throws InterruptedException {
        Thread.sleep(1001); // ClickThrottle drops a second tap on a view within a second
        MainLooper.idleUntil(() -> true); // and ButterKnife one made before the looper ran
        details.findViewById(id).performClick();
        return ShadowToast.getTextOfLatestToast();
    }

    /** Serves the activity in a new state and reloads it as a vote elsewhere does. */
    private void reload(VoteActionDetailsActivity details, String... fields) {
        // Each call stores one more activity record, and the screen is expected to show the newest
        // state.
        voteAction(rule, fields);
        ((TextView) details.findViewById(R.id.tv_vote_action_state)).setText("");
        // The sticky event makes the screen load the activity again, the same way a vote elsewhere
        // does.
        RxBus.getInstance().postSticky(new VoteActionBus());
        MainLooper.idleUntil(() -> text(details.getWindow().getDecorView(), R.id.tv_vote_action_state).length() > 0);
    }

    @Test
    public void signingUpRankingAndSearchFollowTheActivityState() throws Exception {
        rule.signIn();
        // State 1 shows the not-started label and refuses sign-up and ranking with toasts.
        voteAction(rule, "activity_state", "1");
        part(rule, "11", "小米", "12");
        VoteActionDetailsActivity details = open();
        MainLooper.idleUntil(() -> text(details.getWindow().getDecorView(), R.id.tv_vote_action_state).equals("未开始"));
        assertEquals("活动未开始，不可报名", tap(details, R.id.tv_go_sign_up));
        assertEquals("活动未开始", tap(details, R.id.tv_go_ranking));
        // An empty keyword is refused the same way in every state.
        assertEquals("请输入选手名称、编号进行搜索", tap(details, R.id.tv_vote_part_search));

        reload(details, "activity_state", "3");
        RecyclerView parts = details.findViewById(R.id.rv_vote_action_part);
        // An ended activity takes no votes: its parts are listed again without the vote button.
        MainLooper.idleUntil(() -> row(parts, 0).findViewById(R.id.wstv_vote_part).getVisibility() == View.GONE);
        assertEquals("活动已结束，不可报名", tap(details, R.id.tv_go_sign_up));
        tap(details, R.id.tv_go_ranking);
        VotePartListActivity ranking = Robolectric.buildActivity(VotePartListActivity.class, shadowOf(details).getNextStartedActivity()).setup().get();
        RecyclerView ranks = ranking.findViewById(R.id.rv_vote_part_list);
        MainLooper.idleUntil(() -> ranks.getAdapter().getItemCount() == 1);
        // The ranking screen asks for parts with order_type 2 and shows the count with its suffix.
        assertEquals("2", rule.lastReceived(API + "vote_activity_participations").get("order_type"));
        assertEquals("12票", text(row(ranks, 0), R.id.tv_vote_part_count));
        // With a participation_id in the activity, sign-up opens the success screen instead of a
        // toast even though the activity has ended.
        reload(details, "activity_state", "3", "participation_id", "11");
        tap(details, R.id.tv_go_sign_up);
        Intent success = shadowOf(details).getNextStartedActivity();
        assertEquals(PartAttendSuccessActivity.class.getName(), success.getComponent().getClassName());
        // The success screen receives type 1.
        assertEquals(1, success.getIntExtra("INP_VOTE_ACTION_TYPE", 0));

        // In the running state with participation_flag 0, sign-up opens the sign-up form.
        reload(details, "activity_state", "2", "participation_flag", "0");
        tap(details, R.id.tv_go_sign_up);
        assertEquals(VotePartAttendActivity.class.getName(), shadowOf(details).getNextStartedActivity().getComponent().getClassName());
        ((TextView) details.findViewById(R.id.ed_vote_part_content)).setText("小米");
        tap(details, R.id.tv_vote_part_search);
        // A non-empty keyword starts the search screen with it under VOTE_ACTION_KEYWORD instead
        // of showing a toast.
        assertEquals("小米", shadowOf(details).getNextStartedActivity().getStringExtra("VOTE_ACTION_KEYWORD"));
    }
}
