/*
 * Checks the pregnancy growth pager. It opens on the page for the baby's current period and shows
 * that week's growth, with the week and the days to the due date worked out from the due date. The
 * page's development row opens the day-by-day list on today. Two periods are stored, so the baby's
 * period_id 3 is the second page, at index 1. The second half moves the due date onto local
 * midnight, stores the BabyInfo in Dapplication and stores two progress days before building the
 * development list from the intent the page started.
 */
package com.norvoria.motherandbaby.module.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.norvoria.motherandbaby.Dapplication;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.entity.personal.BabyInfo;
import com.norvoria.motherandbaby.testing.MainLooper;
import com.norvoria.motherandbaby.testing.StandInServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class BabyGrowthActivityTest {

    @Rule
    public StandInServerRule rule = new StandInServerRule();

    @Test
    public void opensOnTheBabysWeekWithItsGrowth() {
        rule.signIn();
        rule.server.store("member/user/v1/home/periods", Map.of("period_id", "2", "title", "孕19周", "week", "19"));
        rule.server.store("member/user/v1/home/periods", Map.of("period_id", "3", "title", "孕20周", "week", "20"));
        rule.server.store("member/user/v1/home/baby_pregnancy_growths", Map.of("baby_variation", "宝宝开始会踢腿",
                "tips", "多休息", "images", "[]", "music", "[{\"title\":\"摇篮曲\"}]"));
        BabyInfo baby = new BabyInfo();
        baby.setStage(2);
        baby.setPeriod_id(3);
        // The due date is 100 days and an hour away: 280 − 100 = 180 days into pregnancy, which is
        // 25 weeks 5 days. The extra hour keeps the count at 100 while a few seconds pass.
        baby.setDue_date(System.currentTimeMillis() / 1000 + 100 * 86400 + 3600);
        BabyGrowthActivity activity = Robolectric.buildActivity(BabyGrowthActivity.class,
                new Intent().putExtra("INP_BABY_INFO", (android.os.Parcelable) baby)).setup().get();
        ViewPager pager = activity.findViewById(R.id.vp_baby_growth);
        MainLooper.idleUntil(() -> pager.getAdapter() != null && pager.getCurrentItem() == 1);
        // The periods request sends type "2", the same value as the stage set on the baby.
        assertEquals("2", rule.lastReceived("member/user/v1/home/periods").get("type"));

        // The view of the fragment at position 1 holds the page for period 3.
        View page = ((Fragment) pager.getAdapter().instantiateItem(pager, 1)).getView();
        TextView variation = page.findViewById(R.id.tv_baby_growth_week_data);
        MainLooper.idleUntil(() -> "宝宝开始会踢腿".equals(variation.getText().toString()));
        // Worked example: 180 days is 25 × 7 + 5, shown as 孕25周5天.
        assertEquals("孕25周5天", ((TextView) page.findViewById(R.id.tv_baby_growth_pre_week)).getText().toString());
        assertEquals("距离宝宝出生还有100天", ((TextView) page.findViewById(R.id.tv_baby_growth_pre_due_time)).getText().toString());
        assertEquals("摇篮曲", ((TextView) page.findViewById(R.id.tv_baby_growth_education_title)).getText().toString());
        // each page of the pager asks for its own week, in no fixed order
        assertTrue(rule.server.received().stream().anyMatch(r -> r.path.equals("member/user/v1/home/baby_pregnancy_growths")
                && "3".equals(r.params.get("period_id")) && "180".equals(r.params.get("days"))));

        // Today's page opens the day-by-day development list on today.
        page.findViewById(R.id.rl_baby_change_data).performClick();
        Intent development = shadowOf(activity).getNextStartedActivity();
        // Today's page sends no position extra.
        assertFalse(development.hasExtra("INP_DEVOP_POSITION"));
        // A due date on local midnight makes today exactly day 180 with 100 days left.
        Calendar midnight = Calendar.getInstance();
        midnight.set(Calendar.HOUR_OF_DAY, 0);
        midnight.set(Calendar.MINUTE, 0);
        midnight.set(Calendar.SECOND, 0);
        baby.setDue_date(midnight.getTimeInMillis() / 1000 + 100 * 86400);
        Dapplication.setBabyInfo(baby);
        // Days 179 and 180 are stored, so today is the second row; its week 25, day 5 matches the
        // growth page.
        rule.server.store("member/user/v1/home/baby_growth_progress", Map.of("days", "179", "week", "25", "day", "4", "content", "听觉发育"));
        rule.server.store("member/user/v1/home/baby_growth_progress", Map.of("days", "180", "week", "25", "day", "5", "content", "会打嗝"));
        BabyDevelopmentActivity days = Robolectric.buildActivity(BabyDevelopmentActivity.class, development).setup().get();
        RecyclerView list = days.findViewById(R.id.rv_baby_develop);
        // Waits for both rows to be laid out as children, not just counted, before reading their
        // views.
        MainLooper.idleUntil(() -> list.getAdapter().getItemCount() == 2 && list.getChildCount() == 2);
        View today = list.getChildAt(1);
        assertEquals("今天", ((TextView) today.findViewById(R.id.tv_baby_date)).getText().toString());
        assertEquals("孕25周5天", ((TextView) today.findViewById(R.id.tv_baby_time)).getText().toString());
        // Today's time label is the selected one.
        assertTrue(today.findViewById(R.id.tv_baby_time).isSelected());
    }
}
