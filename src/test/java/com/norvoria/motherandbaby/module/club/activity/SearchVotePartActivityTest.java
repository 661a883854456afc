/*
 * Searches the parts of a running vote activity by keyword, votes for one from the results, and
 * checks that an empty keyword is refused. It reuses the storing helpers and the API prefix from
 * VoteActionDetailsActivityTest, so both tests store the same activity id 6 and part layout. The
 * search screen is built from the intent the details screen recorded when its search button was
 * pressed.
 */
package com.norvoria.motherandbaby.module.club.activity;

import static com.norvoria.motherandbaby.module.club.activity.VoteActionDetailsActivityTest.API;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.testing.MainLooper;
import com.norvoria.motherandbaby.testing.StandInServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SearchVotePartActivityTest {

    @Rule
    public StandInServerRule rule = new StandInServerRule();

    @Test
    public void aKeywordFindsPartsThatCanBeVotedForAndAnEmptyOneIsRefused() throws Exception {
        rule.signIn();
        // State 2 is the running state shown as the details label waited for below, and three
        // votes are left so the vote goes through.
        VoteActionDetailsActivityTest.voteAction(rule, "activity_state", "2", "surplus_vote_count", "3");
        VoteActionDetailsActivityTest.part(rule, "11", "小米", "12");
        VoteActionDetailsActivity action = Robolectric.buildActivity(VoteActionDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), VoteActionDetailsActivity.class).putExtra("ACTIVITY_ID", 6L)).setup().get();
        TextView state = action.findViewById(R.id.tv_vote_action_state);
        MainLooper.idleUntil(() -> state.getText().toString().equals("进行中"));
        ((TextView) action.findViewById(R.id.ed_vote_part_content)).setText("小米");
        action.findViewById(R.id.tv_vote_part_search).performClick();

        SearchVotePartActivity search = Robolectric.buildActivity(SearchVotePartActivity.class, shadowOf(action).getNextStartedActivity()).setup().get();
        RecyclerView parts = search.findViewById(R.id.rv_vote_action_part);
        // The search screen sends the keyword it was started with and lists the one matching part.
        MainLooper.idleUntil(() -> parts.getAdapter().getItemCount() == 1);
        assertEquals("小米", rule.lastReceived(API + "vote_activity_participations").get("keyword"));
        // Rows only exist after a layout pass, so the list is measured and laid out at 1080 by
        // 1920 before a view holder is taken.
        parts.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        parts.layout(0, 0, 1080, 1920);
        View row = parts.findViewHolderForAdapterPosition(0).itemView;
        row.findViewById(R.id.wstv_vote_part).performClick();
        // The holder is looked up again after the vote, since the list may rebind. The count goes
        // from the stored 12 to 13.
        MainLooper.idleUntil(() -> ((TextView) parts.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_vote_part_count)).getText().toString().equals("13"));
        assertEquals("11", rule.lastReceived(API + "vote_activity_vote").get("participation_id"));

        ((TextView) search.findViewById(R.id.ed_vote_part_content)).setText("");
        Thread.sleep(1001); // ClickThrottle drops a second tap on the search button within a second
        search.findViewById(R.id.tv_vote_part_search).performClick();
        assertEquals("请输入选手名称、编号进行搜索", ShadowToast.getTextOfLatestToast());
    }
}
