/*
 * Tests the course detail screen. The first test starts the main screen with 15 course coins in
 * the profile and exchanges a 9.9-coin course. It then checks the exchange request, waits for the
 * profile's coin label to drop to 5.10, and checks that a second 9.9 exchange is refused. The
 * second test opens a bought course and checks that it can be collected, that a comment is posted
 * through CommentDialog, and that the teacher's other courses open in CommonLessonsActivity with
 * the teacher's id. course builds a two-chapter record priced at 9.9 coins; open starts the detail
 * for an id, waits for the price, then taps exchange and confirm.
 */
package com.norvoria.motherandbaby.module.tools.lessons.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.view.commentview.CommentDialog;
import com.norvoria.motherandbaby.entity.tools.lessons.LessonsBean;
import com.norvoria.motherandbaby.module.main.activity.MainActivity;
import com.norvoria.motherandbaby.module.personal.activity.MyIntegralListActivityTest;
import com.norvoria.motherandbaby.module.tools.ToolsViews;
import com.norvoria.motherandbaby.testing.MainLooper;
import com.norvoria.motherandbaby.testing.StandInServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class LessonsDetailsActivityTest {

    @Rule
    public StandInServerRule rule = new StandInServerRule();

    private static Map<String, String> course(String id, String title) {
        // The Map.of result is copied into a HashMap because it cannot be changed, and the nested
        // teacher and chapter JSON texts are added to it afterwards.
        Map<String, String> course = new HashMap<>(Map.of("course_id", id, "title", title, "currency", "9.9", "buy_flag", "0", "chapter_count", "2"));
        course.put("teacher", "{\"teacher_name\":\"李老师\"}");
        course.put("chapter", "[{\"chapter_id\":1,\"title\":\"第一节\"},{\"chapter_id\":2,\"title\":\"第二节\"}]");
        return course;
    }

    private static LessonsDetailsActivity open(String id) {
        // The bean carries only the course id; the rest of the detail comes from the stored course
        // record.
        LessonsBean bean = new Gson().fromJson("{\"course_id\":" + id + "}", LessonsBean.class);
        // The cast picks the Parcelable overload of putExtra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LessonsDetailsActivity.class).putExtra("INP_LESSONS_DETAILS_BEAN", (android.os.Parcelable) bean);
        LessonsDetailsActivity activity = Robolectric.buildActivity(LessonsDetailsActivity.class, intent).setup().get();
        TextView price = activity.findViewById(R.id.tv_currency_exchange);
        // The price 9.9 is shown with two decimals, as "9.90", followed by the coin label.
        MainLooper.idleUntil(() -> "9.90课程币".equals(price.getText().toString()));
        ToolsViews.tap(activity.findViewById(R.id.ll_currency_exchange));
        ToolsViews.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_pay_sure));
        return activity;
    }

    /** The profile's course coins are the opening balance less the courses exchanged, so a second exchange past it is refused. */
    @Test
    public void aCourseIsExchangedForCourseCoinsOnlyWhileThereAreEnough() {
        // Sets the opening balance of 15 coins that the exchanges are measured against.
        rule.server.store("member/user/v1/user/user_profile", Map.of("currency", "15"));
        rule.server.store("member/tool/v1/lesson/course", course("11", "孕期瑜伽"));
        rule.server.store("member/tool/v1/lesson/course", course("12", "产后修复"));
        MainActivity main = MyIntegralListActivityTest.startMain(rule);
        main.findViewById(R.id.rl_main_myinfo).performClick();
        TextView coins = main.findViewById(R.id.tv_course_currency);
        // The coin label shows the profile's 15 as "15.00".
        MainLooper.idleUntil(() -> "15.00".equals(coins.getText().toString()));
        LessonsDetailsActivity first = open("11");
        // A successful exchange hides the exchange section.
        MainLooper.idleUntil(() -> first.findViewById(R.id.ll_currency_exchange).getVisibility() == View.GONE);
        Map<String, String> sent = rule.lastReceived("member/tool/v1/lesson/exchange");
        assertEquals("11", sent.get("course_id"));
        assertEquals("9.9", sent.get("currency"));
        // 15 minus 9.9 leaves 5.10, which is now what the main screen's coin label shows.
        MainLooper.idleUntil(() -> "5.10".equals(coins.getText().toString()));
        // 5.10 is less than the price of 9.9, so the second exchange is refused.
        open("12");
        assertEquals("对不起!您的课程币不够兑换", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aBoughtCourseIsCollectedCommentedAndLeadsToItsTeachersCourses() {
        rule.signIn();
        ShadowLooper.idleMainLooper();
        // buy_flag 1 marks the course as bought, and teacher_id 3 is the id the teacher's-courses
        // screen must request.
        rule.server.store("member/tool/v1/lesson/course", Map.of("course_id", "11", "title", "孕期瑜伽", "buy_flag", "1",
                "teacher", "{\"teacher_id\":3,\"teacher_name\":\"李老师\"}"));
        LessonsBean bean = new Gson().fromJson("{\"course_id\":11}", LessonsBean.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LessonsDetailsActivity.class).putExtra("INP_LESSONS_DETAILS_BEAN", (android.os.Parcelable) bean);
        LessonsDetailsActivity activity = Robolectric.buildActivity(LessonsDetailsActivity.class, intent).setup().get();
        MainLooper.idleUntil(() -> "孕期瑜伽".contentEquals(((TextView) activity.findViewById(R.id.tv_lessons_title)).getText()));

        activity.findViewById(R.id.img_lessons_collect).performClick();
        // The collect icon becomes selected once the favorite post with favorite_flag 1 has been
        // handled.
        MainLooper.idleUntil(() -> activity.findViewById(R.id.img_lessons_collect).isSelected());
        assertEquals("1", rule.lastReceived("member/tool/v1/lesson/favorite").get("favorite_flag"));

        activity.findViewById(R.id.ll_lessons_comment_input).performClick();
        ShadowLooper.idleMainLooper();
        CommentDialog dialog = (CommentDialog) activity.getSupportFragmentManager().findFragmentByTag("comment");
        ((EditText) dialog.getDialog().findViewById(R.id.dialog_comment_content)).setText("这门课很实用呢");
        dialog.getDialog().findViewById(R.id.dialog_comment_send).performClick();
        // Course comments are posted to the plural "comments" path, which is separate from the
        // replies path.
        MainLooper.idleUntil(() -> !rule.server.stored("member/tool/v1/lesson/comments").isEmpty());
        assertEquals("11", rule.server.stored("member/tool/v1/lesson/comments").get(0).get("course_id"));

        activity.findViewById(R.id.tv_lecturer_lessons).performClick();
        Intent courses = shadowOf(activity).getNextStartedActivity();
        assertEquals(CommonLessonsActivity.class.getName(), courses.getComponent().getClassName());
        // The screen is built only so that it sends its courses request, which must carry
        // teacher_id 3.
        Robolectric.buildActivity(CommonLessonsActivity.class, courses).setup();
        MainLooper.idleUntil(() -> rule.lastReceived("member/tool/v1/lesson/courses") != null);
        assertEquals("3", rule.lastReceived("member/tool/v1/lesson/courses").get("teacher_id"));
    }
}
