/*
 * Checks the member course page, which is built from the signed-in member's profile: grade name,
 * coin balance, badge, growth value and bar, the exchanged-course list fetched with the buy
 * filter, and the link to the expenses screen. member() edits the profile held by Dapplication
 * after sign-in. Each activity built afterwards shows those values, so the edits have to come
 * before buildActivity.
 */
package com.norvoria.motherandbaby.module.tools.lessons.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.norvoria.motherandbaby.Dapplication;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.entity.personal.PersonalInfo;
import com.norvoria.motherandbaby.testing.MainLooper;
import com.norvoria.motherandbaby.testing.StandInServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class LessonsPersonalActivityTest {

    @Rule
    public StandInServerRule rule = new StandInServerRule();

    /**
     * Idling after signIn lets the sign-in work finish before the profile is edited. The growth
     * values give an amount of 200 between a bound of 100 and a bound of 300.
     */
    private PersonalInfo member(int grade) {
        rule.signIn();
        ShadowLooper.idleMainLooper();
        PersonalInfo me = Dapplication.getPersonalInfo();
        me.setGrade_id(grade);
        me.setCurrency(12.5f);
        me.setMin_amount(100);
        me.setMax_amount(300);
        me.setAmount(200);
        return me;
    }

    private static String text(LessonsPersonalActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the growth bar's thumb is decoded from its image, as on a device
    public void aMembersCoursePageShowsGradeCoinsGrowthAndExchangedCourses() {
        member(2);
        Map<String, String> course = new HashMap<>();
        course.put("course_id", "11");
        course.put("title", "孕期瑜伽");
        course.put("chapter_count", "4");
        rule.server.store("member/tool/v1/lesson/courses", course);
        LessonsPersonalActivity activity = Robolectric.buildActivity(LessonsPersonalActivity.class).setup().get();
        assertEquals("\u99a8\u60a6\u2161", text(activity, R.id.tv_vip_grade_name));
        // The 12.5f balance is shown with two decimals, then the coin suffix.
        assertEquals("12.50课程币", text(activity, R.id.tv_lesson_currency));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.img_badge_vip).getVisibility());
        assertEquals("当前成长值200", text(activity, R.id.tv_current_expe));
        assertEquals("Lv2", text(activity, R.id.tv_current_grade));
        // Grade 2 shows as Lv2, and the next grade shows as Lv3.
        assertEquals("Lv3", text(activity, R.id.tv_current_next_grade));
        // 50 matches (200 - 100) / (300 - 100) = 0.5, the amount's place between the two bounds.
        assertEquals(50, ((SeekBar) activity.findViewById(R.id.bar_lessons_grade)).getProgress());

        // The exchanged-course request is sent asynchronously, so the test waits for it before
        // reading its filter.
        MainLooper.idleUntil(() -> rule.lastReceived("member/tool/v1/lesson/courses") != null);
        assertEquals("buy", rule.lastReceived("member/tool/v1/lesson/courses").get("filter"));
        ListView exchanged = activity.findViewById(R.id.nslv_lessons_list);
        MainLooper.idleUntil(() -> exchanged.getAdapter() != null && exchanged.getAdapter().getCount() == 1);

        activity.findViewById(R.id.tv_expenses_during).performClick();
        Intent expenses = shadowOf(activity).getNextStartedActivity();
        assertEquals(ExpensesDuringActivity.class.getName(), expenses.getComponent().getClassName());
        // The started intent is replayed into a real ExpensesDuringActivity to show that the
        // intent alone is enough to open it with its title bar visible.
        assertTrue(Robolectric.buildActivity(ExpensesDuringActivity.class, expenses).setup().get().findViewById(R.id.ntb_expenses_during).isShown());
    }

    @Test
    public void theTopGradeHidesTheGrowthBarAndAPlainMemberHasNoBadge() {
        // Grade 4 hides the growth bar and keeps the badge.
        member(4);
        LessonsPersonalActivity top = Robolectric.buildActivity(LessonsPersonalActivity.class).setup().get();
        assertEquals(View.GONE, top.findViewById(R.id.rl_grade_seek_layout).getVisibility());
        assertEquals(View.VISIBLE, top.findViewById(R.id.img_badge_vip).getVisibility());

        // Changes the same shared profile before building a second activity. Grade 0 gives the
        // plain grade name, no badge and a visible growth bar.
        Dapplication.getPersonalInfo().setGrade_id(0);
        LessonsPersonalActivity plain = Robolectric.buildActivity(LessonsPersonalActivity.class).setup().get();
        assertEquals("普通", text(plain, R.id.tv_vip_grade_name));
        assertEquals(View.GONE, plain.findViewById(R.id.img_badge_vip).getVisibility());
        assertEquals(View.VISIBLE, plain.findViewById(R.id.rl_grade_seek_layout).getVisibility());
    }
}
