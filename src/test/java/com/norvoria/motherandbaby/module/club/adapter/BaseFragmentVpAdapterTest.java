/*
 * Checks that BaseFragmentVpAdapter, given two VotePartDetailsFragment pages and two titles,
 * reports a count of 2 and returns titles by position. It also checks that the pager shows its
 * first page with that part's nickname loaded from the server. The fragments are built from beans
 * parsed from JSON, and the pager is placed directly in a bare AppCompatActivity.
 */
package com.norvoria.motherandbaby.module.club.adapter;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.entity.club.VoteActionBean;
import com.norvoria.motherandbaby.entity.club.VotePartBean;
import com.norvoria.motherandbaby.module.club.fragment.VotePartDetailsFragment;
import com.norvoria.motherandbaby.testing.MainLooper;
import com.norvoria.motherandbaby.testing.StandInServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class BaseFragmentVpAdapterTest {

    @Rule
    public StandInServerRule rule = new StandInServerRule();

    /** A pager over the given parts pages them under their titles and shows the first. */
    @Test
    public void aPagerPagesTheGivenPartsUnderTheirTitles() {
        rule.signIn();
        // Only part 11 is stored, so only the first page, the one the pager shows, has a name to
        // load.
        rule.server.store("member/home/v1/online_activity/vote_activity_participation", Map.of("participation_id", "11", "nickname", "小米"));
        VoteActionBean action = new Gson().fromJson("{activity_id:6,home_page_color:'#FFF0F0',home_button_color:'#FFAAA5',home_outline_color:'#FF6666'}", VoteActionBean.class);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ViewPager pager = new ViewPager(host);
        // A FragmentPagerAdapter adds pages into its container by the container's id, so the pager
        // needs a real id before the adapter is set.
        pager.setId(View.generateViewId());
        host.setContentView(pager);
        pager.setAdapter(new BaseFragmentVpAdapter(host.getSupportFragmentManager(), Arrays.asList(
                VotePartDetailsFragment.newInstance(action, new Gson().fromJson("{participation_id:11}", VotePartBean.class)),
                VotePartDetailsFragment.newInstance(action, new Gson().fromJson("{participation_id:12}", VotePartBean.class))),
                Arrays.asList("1号", "2号")));
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals("2号", pager.getAdapter().getPageTitle(1));
        // The pager adds page views after layout, so the check waits for a first child and for its
        // name text.
        MainLooper.idleUntil(() -> pager.getChildCount() > 0
                && "小米".contentEquals(((TextView) pager.getChildAt(0).findViewById(R.id.tv_vote_part_name)).getText()));
    }
}
