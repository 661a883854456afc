/*
 * Drives the lessons home screen under Robolectric against responses stored in the rule's server.
 * It checks three paths: the all-courses list opening a course's details, the recommend tab's
 * pages showing the homepage sections, and the first-visit guide hiding itself after its last
 * page. Each test signs in through the rule first. The first two tests set LESSON_SHOW_GUID to
 * false before building the activity so the guide does not cover the screen. The third leaves it
 * unset, and the guide is then visible right after setup.
 */
package com.norvoria.motherandbaby.module.tools.lessons.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import androidx.recyclerview.widget.RecyclerView;

import com.calvatra.framlib.util.PrefsUtils;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.entity.tools.lessons.LessonsBean;
import com.norvoria.motherandbaby.module.tools.Taps;
import com.norvoria.motherandbaby.testing.MainLooper;
import com.norvoria.motherandbaby.testing.StandInServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class LessonsMainActivityTest {

    @Rule
    public StandInServerRule rule = new StandInServerRule();

    /**
     * Stores one course row under the courses path, with every field as a string. Two calls store
     * two rows, which the first test waits for as an adapter count of 2.
     */
    private void lesson(String id, String title) {
        Map<String, String> r = new HashMap<>();
        r.put("course_id", id);
        r.put("title", title);
        r.put("teacher_name", "李老师");
        r.put("currency", "9.9");
        rule.server.store("member/tool/v1/lesson/courses", r);
    }


    @Test
    public void allLessonsListsTheCoursesAndOpensOne() {
        rule.signIn();
        // Set before buildActivity, because without it the guide is visible as soon as setup
        // returns, as the third test shows.
        PrefsUtils.putBoolean("LESSON_SHOW_GUID", false);
        lesson("11", "孕期瑜伽");
        lesson("12", "产后恢复");
        LessonsMainActivity activity = Robolectric.buildActivity(LessonsMainActivity.class).setup().get();
        activity.findViewById(R.id.tv_all_lessons).performClick();
        // Runs the work posted by the click before the list is looked up.
        ShadowLooper.idleMainLooper();

        RecyclerView list = activity.findViewById(R.id.rv_all_lessons);
        // The list fills once the courses response arrives, so the test polls until both stored
        // courses, 11 and 12, are in the adapter.
        MainLooper.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        // No layout pass has placed rows yet; measuring and laying out at 1080x1920 creates child
        // views so getChildAt(0) has a row to click.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(0).performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LessonsDetailsActivity.class.getName(), next.getComponent().getClassName());
        // Row 0 holds the first stored course, 11, so the bean passed to the details screen
        // carries its title.
        LessonsBean opened = next.getParcelableExtra("INP_LESSONS_DETAILS_BEAN");
        assertEquals("孕期瑜伽", opened.getTitle());
    }

    @Test
    public void theRecommendTabShowsItsSectionsAndOpensTheFeaturedCourse() {
        rule.signIn();
        PrefsUtils.putBoolean("LESSON_SHOW_GUID", false);
        // Each homepage section is a JSON array held in a string field: interesting feeds the
        // featured page and hot feeds the page at position 4.
        rule.server.store("member/tool/v1/lesson/homepage", Map.of(
                "interesting", "[{\"course_id\":21,\"title\":\"孕期瑜伽\",\"chapter_count\":12,\"audition_flag\":1}]",
                "hot", "[{\"course_id\":22,\"title\":\"产后恢复\",\"view_count\":30}]"));
        LessonsMainActivity activity = Robolectric.buildActivity(LessonsMainActivity.class).setup().get();
        // page returns null until position 4 has a view, so this polls until the pager has built
        // the pages the assertions read.
        MainLooper.idleUntil(() -> page(activity, 4) != null);
        View featured = page(activity, 0).getView();
        // chapter_count 12 is shown with the chapter suffix, and audition_flag 1 puts the trial
        // label where the price would be.
        assertEquals("12节", ((TextView) featured.findViewById(R.id.tv_lessons_node)).getText().toString());
        assertEquals("试听", ((TextView) featured.findViewById(R.id.tv_lessons_currency)).getText().toString());
        assertEquals("产后恢复", ((TextView) page(activity, 4).getView().findViewById(R.id.tv_lessons_title)).getText().toString());
        featured.findViewById(R.id.tv_learning_once).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LessonsDetailsActivity.class.getName(), next.getComponent().getClassName());
        // The featured course's course_id 21 reaches the details screen inside the bean as a long.
        assertEquals(21L, ((LessonsBean) next.getParcelableExtra("INP_LESSONS_DETAILS_BEAN")).getCourse_id());
    }

    /**
     * Pages are found by the tag "android:switcher:<pager id>:<position>" in each top-level
     * fragment's child manager. A page whose view is not yet created counts as missing, so callers
     * can poll on null.
     */
    private static Fragment page(LessonsMainActivity activity, int position) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            Fragment page = f.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.svp_lessons_classfy + ":" + position);
            if (page != null && page.getView() != null) return page;
        }
        return null;
    }

    @Test
    public void theGuideShowsOnTheFirstVisitUntilItsLastPageIsTapped() {
        rule.signIn();
        LessonsMainActivity activity = Robolectric.buildActivity(LessonsMainActivity.class).setup().get();
        androidx.viewpager.widget.ViewPager guide = activity.findViewById(R.id.nsvp_guideView);
        assertEquals(View.VISIBLE, guide.getVisibility());
        // The guide has four pages, 0 to 3. Each page's image is found by its index tag and
        // clicked, and the guide is GONE only after the click on page 3.
        for (int page = 0; page < 4; page++) {
            guide.setCurrentItem(page, false);
            ShadowLooper.idleMainLooper();
            View image = guide.findViewWithTag(page);
            image.performClick();
            ShadowLooper.idleMainLooper();
            Taps.forget();
        }
        assertEquals(View.GONE, guide.getVisibility());
        // The default of true means a false result proves the guide wrote the preference itself.
        assertEquals(false, PrefsUtils.getBoolean("LESSON_SHOW_GUID", true));
    }
}
