/*
 * Checks that AllCategoryActivity opened with INP_CATEGORY_ID 4 selects the matching tab, lists
 * that category's lectures and opens one. Categories 3 and 4 are stored in that order, so category
 * 4 is tab index 1, and the course filed under label 2 and category 4 should be the only row in
 * that page. The page's fragment is fetched by the tag FragmentPagerAdapter gives to pager items,
 * and rows are read with helpers from CommonFragActivityTest in the same package. Clicking the row
 * starts LectureDetailActivity with the course id 51 carried as a long.
 */
package com.norvoria.motherandbaby.module.tools.lecture.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.calvatra.framlib.commonwidget.flycotab.SlidingTabLayout;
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
public class AllCategoryActivityTest {

    @Rule
    public StandInServerRule rule = new StandInServerRule();

    @Test
    public void theChosenCategorysTabListsItsLecturesAndOneOpens() {
        rule.signIn();
        rule.server.store("member/tool/v1/education/categories", Map.of("type", "1", "label", "[{\"label_id\":2}]",
                "category", "[{\"category_id\":3,\"category_name\":\"孕期\"},{\"category_id\":4,\"category_name\":\"产后\"}]"));
        rule.server.store("member/tool/v1/education/courses", Map.of("type", "6", "label_id", "2", "category_id", "4", "course_id", "51", "title", "产后修复"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AllCategoryActivity.class).putExtra("INP_CATEGORY_ID", 4);
        AllCategoryActivity activity = Robolectric.buildActivity(AllCategoryActivity.class, intent).setup().get();
        // FragmentPagerAdapter tags its fragments as "android:switcher:" plus the pager's id and
        // the item index, so this names the page at index 1.
        String page = "android:switcher:" + R.id.vp_all_category + ":1";
        // The page is created asynchronously, so the wait is for the fragment to exist before its
        // view is used.
        MainLooper.idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag(page) != null);
        assertEquals(1, ((SlidingTabLayout) activity.findViewById(R.id.tab_all_category)).getCurrentTab());
        RecyclerView list = activity.getSupportFragmentManager().findFragmentByTag(page).getView().findViewById(R.id.rv_third_classify);
        MainLooper.idleUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("产后修复", CommonFragActivityTest.text(list, R.id.tv_third_classify_title));
        CommonFragActivityTest.row(list).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(LectureDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(51L, opened.getLongExtra("INP_COURSE_ID", 0));
    }
}
