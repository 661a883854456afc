/*
 * Exercises course search. The search_keyword response fills two flow layouts with hot teachers
 * and hot courses. A keyword submitted from the search box opens the common lessons list, which
 * asks for courses with the search filter and that keyword and puts the keyword in its title.
 */
package com.norvoria.motherandbaby.module.tools.lessons.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.calvatra.framlib.commonwidget.FlowLayout;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.testing.MainLooper;
import com.norvoria.motherandbaby.testing.StandInServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class LessonsSearchActivityTest {

    @Rule
    public StandInServerRule rule = new StandInServerRule();

    @Test
    public void hotTeachersAndCoursesShowAndAKeywordListsItsCourses() {
        rule.signIn();
        Map<String, String> labels = new HashMap<>();
        labels.put("teacher", "[{\"teacher_id\":3,\"teacher_name\":\"李老师\"}]");
        labels.put("course", "[{\"course_id\":11,\"title\":\"孕期瑜伽\"},{\"course_id\":12,\"title\":\"产后恢复\"}]");
        // teacher and course are JSON array strings. One teacher and two courses give the child
        // counts 1 and 2 checked below.
        rule.server.store("member/tool/v1/lesson/search_keyword", labels);
        Map<String, String> course = new HashMap<>();
        course.put("course_id", "11");
        course.put("title", "孕期瑜伽");
        rule.server.store("member/tool/v1/lesson/courses", course);

        LessonsSearchActivity search = Robolectric.buildActivity(LessonsSearchActivity.class).setup().get();
        FlowLayout courses = search.findViewById(R.id.fl_hot_lessons);
        // The labels arrive asynchronously, so the test polls on the course layout. The teacher
        // layout is then checked without waiting, since both come from the same response.
        MainLooper.idleUntil(() -> courses.getChildCount() == 2);
        assertEquals(1, ((FlowLayout) search.findViewById(R.id.fl_hot_teacher)).getChildCount());

        ((EditText) search.findViewById(R.id.ed_lessons_search)).setText("瑜伽");
        TextView button = search.findViewById(R.id.tv_lessons_search);
        assertEquals("搜索", button.getText().toString());
        button.performClick();
        Intent results = shadowOf(search).getNextStartedActivity();
        // The intent the button started is replayed into a real CommonLessonsActivity, so the
        // request it sends can be read from the rule.
        CommonLessonsActivity list = Robolectric.buildActivity(CommonLessonsActivity.class, results).setup().get();
        androidx.recyclerview.widget.RecyclerView rows = list.findViewById(R.id.rv_common_lessons_list);
        MainLooper.idleUntil(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 1);
        Map<String, String> asked = rule.lastReceived("member/tool/v1/lesson/courses");
        assertEquals("search", asked.get("filter"));
        assertEquals("瑜伽", asked.get("keyword"));
        // The title is the search label followed by the keyword, "搜索" + "瑜伽".
        assertEquals("搜索瑜伽", ((TextView) list.findViewById(R.id.ntb_common_lessons).findViewById(com.calvatra.framlib.R.id.tv_ntb_title)).getText().toString());
    }
}
