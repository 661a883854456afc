/*
 * Opens a part's details from the vote activity's part list and checks the pager of part pages.
 * The pager holds one page per part, starts at the tapped part, and a vote on that page uses the
 * day's only remaining vote. Two parts are seeded with one vote left, so a later tap on the other
 * page gets the out-of-votes toast. That shows the remaining count is shared across pages.
 */
package com.norvoria.motherandbaby.module.club.activity;

import static com.norvoria.motherandbaby.module.club.activity.VoteActionDetailsActivityTest.API;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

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
public class VotePartDetailsActivityTest {

    @Rule
    public StandInServerRule rule = new StandInServerRule();

    private static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    /**
     * Returns the view of the fragment the adapter holds for a position; a fragment's view is null
     * until that page has been created.
     */
    private static View page(ViewPager pager, int position) {
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(position).getView();
    }

    @Test
    public void aPartOpensAtItsPageAndItsVoteUsesTheLastVoteOfTheDay() throws Exception {
        rule.signIn();
        VoteActionDetailsActivityTest.voteAction(rule, "activity_state", "2", "surplus_vote_count", "1");
        // Seeds parts 11 and 12; here the third argument is the vote count, so part 12 starts at 7
        // and shows 8 after one vote.
        VoteActionDetailsActivityTest.part(rule, "11", "小米", "12");
        VoteActionDetailsActivityTest.part(rule, "12", "豆豆", "7");
        VoteActionDetailsActivity action = Robolectric.buildActivity(VoteActionDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), VoteActionDetailsActivity.class).putExtra("ACTIVITY_ID", 6L)).setup().get();
        RecyclerView parts = action.findViewById(R.id.rv_vote_action_part);
        MainLooper.idleUntil(() -> parts.getAdapter().getItemCount() == 2);
        // A RecyclerView creates no view holders until it is measured and laid out, so a 1080x1920
        // pass is forced before position 1 is looked up.
        parts.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        parts.layout(0, 0, 1080, 1920);
        parts.findViewHolderForAdapterPosition(1).itemView.performClick();

        VotePartDetailsActivity details = Robolectric.buildActivity(VotePartDetailsActivity.class, shadowOf(action).getNextStartedActivity()).setup().get();
        ViewPager pager = details.findViewById(R.id.vp_vote_part_details);
        MainLooper.idleUntil(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 2);
        // The request asks for 2 parts, the number the list held, so both parts arrive in one
        // page.
        assertEquals("2", rule.lastReceived(API + "vote_activity_participations").get("per_page"));
        // Tapping list position 1 opens the pager at item 1, not at the start.
        assertEquals(1, pager.getCurrentItem());
        View page = page(pager, 1);
        MainLooper.idleUntil(() -> text(page, R.id.tv_vote_part_name).equals("豆豆"));

        page.findViewById(R.id.wstv_vote_part).performClick();
        MainLooper.idleUntil(() -> text(page, R.id.tv_vote_part_count).equals("8"));
        // The vote request names part 12, the part whose page was tapped.
        assertEquals("12", rule.lastReceived(API + "vote_activity_vote").get("participation_id"));
        // The answer holds no votes left; the activity hands that on to every page.
        pager.setCurrentItem(0);
        MainLooper.idleUntil(() -> text(page(pager, 0), R.id.tv_vote_part_name).equals("小米"));
        Thread.sleep(1001); // ClickThrottle drops a second tap on the button within a second
        page(pager, 0).findViewById(R.id.wstv_vote_part).performClick();
        // Part 11 was never voted on, yet the toast shows because the one seeded vote is already
        // spent.
        assertEquals("今天次数已用完，明天再投吧", ShadowToast.getTextOfLatestToast());
    }
}
