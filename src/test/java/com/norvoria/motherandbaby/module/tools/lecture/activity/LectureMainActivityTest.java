package com.norvoria.motherandbaby.module.tools.lecture.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.testing.MainLooper;
import com.norvoria.motherandbaby.testing.StandInServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

/** The lecture home and its recommend tab. */
@RunWith(RobolectricTestRunner.class)
public class LectureMainActivityTest {
    private static final String COURSES = "member/tool/v1/education/courses";

    @Rule
    public StandInServerRule rule = new StandInServerRule();

    @Test
    public void theRecommendTabLoadsItsSectionsAndALectureOpens() {
        rule.signIn();
        rule.server.store(COURSES, lecture("4", "31", "孕期营养"));
        rule.server.store(COURSES, lecture("4", "32", "胎教音乐"));
        rule.server.store("member/tool/v1/education/teachers", Map.of("teacher_id", "7", "name", "王老师"));
        rule.server.store("member/tool/v1/education/categories", Map.of("type", "2", "category_id", "3", "category_name", "孕期保健"));

        LectureMainActivity activity = Robolectric.buildActivity(LectureMainActivity.class).setup().get();
        ListView listening = activity.findViewById(R.id.nslv_other_listening);
        ListView teachers = activity.findViewById(R.id.ns_nutrition_consultant);
        GridView classes = activity.findViewById(R.id.nsgv_lecture_classif);
        MainLooper.idleUntil(() -> listening.getAdapter().getCount() == 2 && teachers.getAdapter().getCount() == 1
                && classes.getAdapter().getCount() == 1);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_other_listening_layout).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_famous_teacher_layout).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_lecture_classif_layout).getVisibility());
        View category = classes.getAdapter().getView(0, null, classes);
        assertEquals("孕期\n保健", ((TextView) category.findViewById(R.id.tv_classif_lecture_title)).getText().toString());
        assertEquals("10", rule.lastReceived(COURSES).get("per_page"));

        View row = listening.getAdapter().getView(1, null, listening);
        assertEquals("胎教音乐", ((TextView) row.findViewById(R.id.tv_lecture_title)).getText().toString());
        row.performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(LectureDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(32L, opened.getLongExtra("INP_COURSE_ID", 0));
        assertEquals(2, opened.getParcelableArrayListExtra("INP_COURSE_LIST").size());
    }

    private static Map<String, String> lecture(String type, String id, String title) {
        Map<String, String> m = new HashMap<>();
        m.put("type", type);
        m.put("course_id", id);
        m.put("title", title);
        m.put("tag", "[]");
        return m;
    }
}
