/*
 * Covers FamousDetailActivity, the page opened with a teacher id. It loads the teacher and her
 * courses from the rule's server and subscribes to her. It posts a comment and a reward whose
 * counters update on the page, and keeps its share count in step with sticky LectureShareEvent
 * posts on RxBus. It also answers a reply in the discussion tab. Each test signs in, idles the
 * main looper, seeds the server, opens the page with INP_TEACHER_ID 7 and waits for the name
 * before acting, because the tabs and counters depend on the loaded teacher.
 */
package com.norvoria.motherandbaby.module.tools.lecture.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calvatra.framlib.util.bus.RxBus;
import com.norvoria.motherandbaby.entity.lecture.LectureShareEvent;
import com.norvoria.motherandbaby.view.commentview.CommentDialog;

import com.norvoria.motherandbaby.R;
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

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class FamousDetailActivityTest {

    @Rule
    public StandInServerRule rule = new StandInServerRule();

    @Test
    public void theTeacherLoadsWithHerCoursesAndCanBeSubscribed() {
        rule.signIn();
        ShadowLooper.idleMainLooper();
        Map<String, String> teacher = new HashMap<>();
        teacher.put("teacher_id", "7");
        teacher.put("name", "王老师");
        teacher.put("subscription_count", "12");
        teacher.put("subscription_flag", "0");
        rule.server.store("member/tool/v1/education/teacher", teacher);
        Map<String, String> course = new HashMap<>();
        course.put("teacher_id", "7");
        course.put("course_id", "42");
        course.put("title", "孕期营养");
        // The record's fields are all strings, so the tag list is passed as the JSON text of an
        // empty array.
        course.put("tag", "[]");
        rule.server.store("member/tool/v1/education/teacher_courses", course);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FamousDetailActivity.class).putExtra("INP_TEACHER_ID", 7L);
        FamousDetailActivity activity = Robolectric.buildActivity(FamousDetailActivity.class, intent).setup().get();
        TextView name = activity.findViewById(R.id.tv_famous_name);
        // The name is set only once the teacher record arrives, so it marks the end of loading.
        MainLooper.idleUntil(() -> "王老师".equals(name.getText().toString()));
        androidx.recyclerview.widget.RecyclerView courses = activity.findViewById(R.id.rv_famous_course);
        // The teacher's single seeded course, matched by teacher_id 7, should give one course row.
        MainLooper.idleUntil(() -> courses.getAdapter() != null && courses.getAdapter().getItemCount() == 1);

        activity.findViewById(R.id.tv_famous_sub).performClick();
        TextView sub = activity.findViewById(R.id.tv_famous_sub);
        MainLooper.idleUntil(() -> sub.getText().toString().startsWith("已订阅"));
        Map<String, String> sent = rule.lastReceived("member/tool/v1/education/subscription");
        assertEquals("7", sent.get("teacher_id"));
        assertEquals("1", sent.get("subscription_flag"));
        // The button shows the subscribed state and the count, 12 + 1 = 13, separated by a bar.
        assertEquals("已订阅 | 13", sub.getText().toString());
    }

    @Test
    public void aCommentAndARewardOnTheTeachersPageArePostedAndCounted() {
        rule.signIn();
        ShadowLooper.idleMainLooper();
        // This teacher record carries no counters, so after one comment and one reward the labels
        // read 1.
        rule.server.store("member/tool/v1/education/teacher", Map.of("teacher_id", "7", "name", "王老师"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FamousDetailActivity.class).putExtra("INP_TEACHER_ID", 7L);
        FamousDetailActivity activity = Robolectric.buildActivity(FamousDetailActivity.class, intent).setup().get();
        MainLooper.idleUntil(() -> "王老师".contentEquals(((TextView) activity.findViewById(R.id.tv_famous_name)).getText()));

        activity.findViewById(R.id.tv_lectrue_comment_input).performClick();
        ShadowLooper.idleMainLooper();
        // Here the dialog is on the activity's own fragment manager, so a direct tag lookup finds
        // it.
        CommentDialog dialog = (CommentDialog) activity.getSupportFragmentManager().findFragmentByTag("comment");
        ((EditText) dialog.getDialog().findViewById(R.id.dialog_comment_content)).setText("老师讲得真好");
        dialog.getDialog().findViewById(R.id.dialog_comment_send).performClick();
        MainLooper.idleUntil(() -> "评论1".contentEquals(((TextView) activity.findViewById(R.id.tv_lectrue_comment)).getText()));
        // On this page the comment is addressed by teacher_id, not course_id.
        assertEquals("7", rule.server.stored("member/tool/v1/education/comments").get(0).get("teacher_id"));

        activity.findViewById(R.id.ll_points_reward).performClick();
        // The tv_sur_reward click in the newest dialog sends the reward, which carries 5 points as
        // checked below.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sur_reward).performClick();
        MainLooper.idleUntil(() -> "打赏1".contentEquals(((TextView) activity.findViewById(R.id.tv_points_reward)).getText()));
        Map<String, String> reward = rule.lastReceived("member/tool/v1/education/reward");
        assertEquals("7", reward.get("teacher_id"));
        assertEquals("5", reward.get("reward_point"));
    }

    @Test
    public void aTeachersPageOpensAfterAnEarlierTeacherWasShared() {
        rule.signIn();
        ShadowLooper.idleMainLooper();
        // what ShareController leaves behind once a teacher's page was shared; on a device the
        // page used to crash as it opened
        RxBus.getInstance().postSticky(new LectureShareEvent(2));
        // The label shows the record's share_count of 3 on opening, so the earlier sticky event is
        // not counted against this page.
        rule.server.store("member/tool/v1/education/teacher", Map.of("teacher_id", "7", "name", "王老师", "share_count", "3"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FamousDetailActivity.class).putExtra("INP_TEACHER_ID", 7L);
        FamousDetailActivity activity = Robolectric.buildActivity(FamousDetailActivity.class, intent).setup().get();
        MainLooper.idleUntil(() -> "王老师".contentEquals(((TextView) activity.findViewById(R.id.tv_famous_name)).getText()));
        assertEquals("分享3", ((TextView) activity.findViewById(R.id.tv_lectrue_share)).getText().toString());
        // and sharing this teacher counts
        RxBus.getInstance().postSticky(new LectureShareEvent(2));
        // A post while the page is open is counted at once, with no idling, so 3 becomes 4.
        assertEquals("分享4", ((TextView) activity.findViewById(R.id.tv_lectrue_share)).getText().toString());
    }

    @Test
    public void aReplyByAnotherMemberInTheTeachersDiscussionIsAnswered() {
        rule.signIn();
        ShadowLooper.idleMainLooper();
        rule.server.store("member/tool/v1/education/teacher", Map.of("teacher_id", "7", "name", "王老师"));
        // A comment by member 5 on teacher 7. The reply seeded next reuses the comment_id that
        // store assigned to it.
        Map<String, String> comment = rule.server.store("member/tool/v1/education/comments",
                Map.of("teacher_id", "7", "member_id", "5", "nick_name", "妈妈", "content", "讲得真细"));
        rule.server.store("member/tool/v1/education/comments", Map.of("comment_id", comment.get("comment_id"),
                "author_id", "6", "author_name", "小雨", "floor_id", "3", "content", "我也觉得"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FamousDetailActivity.class).putExtra("INP_TEACHER_ID", 7L);
        FamousDetailActivity activity = Robolectric.buildActivity(FamousDetailActivity.class, intent).setup().get();
        // the tabs are set up once the teacher has loaded
        MainLooper.idleUntil(() -> "王老师".contentEquals(((TextView) activity.findViewById(R.id.tv_famous_name)).getText()));
        ((androidx.viewpager.widget.ViewPager) activity.findViewById(R.id.vp_famous_detail)).setCurrentItem(1);
        // The discussion list exists only once the pager has built its second page, so the test
        // waits for the view before reading it.
        MainLooper.idleUntil(() -> activity.findViewById(R.id.rv_famous_discuss) != null);
        RecyclerView list = activity.findViewById(R.id.rv_famous_discuss);
        MainLooper.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);

        // The first row's inner ListView holds the seeded reply, and clicking its first child
        // opens the answer dialog.
        ListView replies = CommonFragActivityTest.row(list).findViewById(R.id.lv_discuss_replies_list);
        replies.getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
        // The dialog belongs to the tab's fragment, which is why the shared send helper is used.
        DiscussDetailActivityTest.send(activity, "谢谢你的分享");
        MainLooper.idleUntil(() -> rule.server.stored("member/tool/v1/education/comments").size() == 3);
        // Index 2 comes after the seeded comment and reply. The answer targets the reply's author
        // 6 and floor 3.
        Map<String, String> sent = rule.server.stored("member/tool/v1/education/comments").get(2);
        assertEquals(comment.get("comment_id"), sent.get("comment_id"));
        assertEquals("6", sent.get("author_id"));
        assertEquals("3", sent.get("floor_id"));
    }
}
