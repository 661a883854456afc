/*
 * Exercises DiscussDetailActivity's comment thread for a lecture (type extra 1 with a LectureBean)
 * and for a teacher (type 2 with a LetureTeacher). Each test signs in, seeds comments on the
 * rule's server and opens the activity. It then waits for the list or the load request and writes
 * through CommentDialog, checking what the server stored. The tests also praise a comment, reply
 * to it and to another member's reply, and follow a reply into LectureCommentActivity. The static
 * send helper finds the dialog when a fragment, not the activity, shows it, and
 * FamousDetailActivityTest reuses it.
 */
package com.norvoria.motherandbaby.module.tools.lecture.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.entity.lecture.LectureBean;
import com.norvoria.motherandbaby.entity.lecture.LectureComment;
import com.norvoria.motherandbaby.entity.lecture.LetureTeacher;
import com.norvoria.motherandbaby.testing.MainLooper;
import com.norvoria.motherandbaby.testing.StandInServerRule;
import com.norvoria.motherandbaby.view.commentview.CommentDialog;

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
public class DiscussDetailActivityTest {

    @Rule
    public StandInServerRule rule = new StandInServerRule();

    @Test
    public void aLecturesDiscussionListsItsCommentsAndTakesANewOne() {
        rule.signIn();
        // One earlier comment on course 42 makes the first load list exactly one row. It is stored
        // first, so the comment posted below lands at index 1.
        Map<String, String> earlier = new HashMap<>();
        earlier.put("course_id", "42");
        earlier.put("nick_name", "妈妈");
        earlier.put("content", "期待下一节");
        rule.server.store("member/tool/v1/education/comments", earlier);
        // Gson fills only course_id and title, and the title is what the heading shows.
        LectureBean lecture = new Gson().fromJson("{\"course_id\":42,\"title\":\"孕期营养\"}", LectureBean.class);
        // The cast selects the Parcelable overload of putExtra for the lecture.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DiscussDetailActivity.class)
                .putExtra("INP_DISCUSS_DETAIL_TYPE", 1).putExtra("INP_DISCUSS_DETAIL_DATA", (android.os.Parcelable) lecture);
        DiscussDetailActivity activity = Robolectric.buildActivity(DiscussDetailActivity.class, intent).setup().get();
        assertEquals("孕期营养", ((TextView) activity.findViewById(R.id.tv_discuss_title)).getText().toString());
        RecyclerView list = activity.findViewById(R.id.rv_famous_discuss);
        // The adapter can still be null right after setup, so the wait checks it before counting
        // rows.
        MainLooper.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        // The load request carries the lecture's course_id 42 as a string.
        assertEquals("42", rule.lastReceived("member/tool/v1/education/comments").get("course_id"));

        activity.findViewById(R.id.tv_lectrue_comment).performClick();
        // The tap only commits the dialog fragment, and idling runs that commit so the fragment
        // can be found by its tag.
        ShadowLooper.idleMainLooper();
        CommentDialog dialog = (CommentDialog) activity.getSupportFragmentManager().findFragmentByTag("comment");
        ((EditText) dialog.getDialog().findViewById(R.id.dialog_comment_content)).setText("营养搭配讲得很细");
        dialog.getDialog().findViewById(R.id.dialog_comment_send).performClick();
        // the discussion reloads from its first page with the new comment in it
        MainLooper.idleUntil(() -> list.getAdapter().getItemCount() == 2);
        // Index 1 is the comment sent here, after the seeded one at index 0. Its type 1 matches
        // the thread type given in the intent.
        Map<String, String> sent = rule.server.stored("member/tool/v1/education/comments").get(1);
        assertEquals("1", sent.get("type"));
        assertEquals("42", sent.get("course_id"));
        assertEquals("营养搭配讲得很细", sent.get("content"));
    }

    @Test
    public void aTeachersDiscussionTakesACommentForThatTeacher() {
        rule.signIn();
        // For a teacher thread the heading shows the teacher's description rather than a title.
        LetureTeacher teacher = new Gson().fromJson("{\"teacher_id\":8,\"teacher_desciption\":\"产科医生\"}", LetureTeacher.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DiscussDetailActivity.class)
                .putExtra("INP_DISCUSS_DETAIL_TYPE", 2).putExtra("INP_DISCUSS_TEACHER_DATA", teacher);
        DiscussDetailActivity activity = Robolectric.buildActivity(DiscussDetailActivity.class, intent).setup().get();
        assertEquals("产科医生", ((TextView) activity.findViewById(R.id.tv_discuss_title)).getText().toString());
        // This thread has no seeded comments, so the test waits for the load request itself
        // instead of a row count.
        MainLooper.idleUntil(() -> rule.lastReceived("member/tool/v1/education/comments") != null);
        assertEquals("8", rule.lastReceived("member/tool/v1/education/comments").get("teacher_id"));

        activity.findViewById(R.id.ll_lectrue_comment_input).performClick();
        ShadowLooper.idleMainLooper();
        CommentDialog dialog = (CommentDialog) activity.getSupportFragmentManager().findFragmentByTag("comment");
        ((EditText) dialog.getDialog().findViewById(R.id.dialog_comment_content)).setText("医生讲解很专业");
        dialog.getDialog().findViewById(R.id.dialog_comment_send).performClick();
        MainLooper.idleUntil(() -> !rule.server.stored("member/tool/v1/education/comments").isEmpty());
        // With nothing seeded, the new comment is the first stored record. Its type 2 and
        // teacher_id 8 come from the intent's teacher.
        Map<String, String> sent = rule.server.stored("member/tool/v1/education/comments").get(0);
        assertEquals("2", sent.get("type"));
        assertEquals("8", sent.get("teacher_id"));
    }

    @Test
    public void aCommentIsPraisedAndRepliedTo() {
        rule.signIn();
        // Seeds comment 9 by member 5 with a praise count of 2, so one praise should show 3.
        rule.server.store("member/tool/v1/education/comments", Map.of("course_id", "42", "comment_id", "9", "member_id", "5", "nick_name", "妈妈", "praise_count", "2"));
        LectureBean lecture = new Gson().fromJson("{\"course_id\":42}", LectureBean.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DiscussDetailActivity.class)
                .putExtra("INP_DISCUSS_DETAIL_TYPE", 1).putExtra("INP_DISCUSS_DETAIL_DATA", (android.os.Parcelable) lecture);
        DiscussDetailActivity activity = Robolectric.buildActivity(DiscussDetailActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_famous_discuss);
        MainLooper.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        // The praise control sits in the first row. The count is read again through text, which
        // lays the list out again after the rebind.
        CommonFragActivityTest.row(list).findViewById(R.id.ll_discuss_praise_count).performClick();
        MainLooper.idleUntil(() -> CommonFragActivityTest.text(list, R.id.tv_discuss_replies_flag).equals("3"));
        // The praise request names the comment by its id 9.
        assertEquals("9", rule.lastReceived("member/tool/v1/education/comment_praise").get("comment_id"));

        // The reply dialog is reached through send, which searches the fragments' child managers
        // rather than the activity's own.
        CommonFragActivityTest.row(list).findViewById(R.id.tv_reply).performClick();
        ShadowLooper.idleMainLooper();
        send(activity, "谢谢妈妈分享");
        MainLooper.idleUntil(() -> rule.server.stored("member/tool/v1/education/comments").size() == 2);
        Map<String, String> reply = rule.server.stored("member/tool/v1/education/comments").get(1);
        // The reply names the comment it answers and, as author_id, member 5 who wrote it.
        assertEquals("9", reply.get("comment_id"));
        assertEquals("5", reply.get("author_id"));
        // The reload lists the comment alone with the reply under it, and its replies page lists the reply
        MainLooper.idleUntil(() -> ((ListView) CommonFragActivityTest.row(list).findViewById(R.id.lv_discuss_replies_list)).getCount() == 1);
        // The reply adds no row of its own: the list still holds the one comment.
        assertEquals(1, list.getAdapter().getItemCount());
        // Opens a reply page for comment 9 on object 42, which should list the comment followed by
        // its one reply, 2 items in all.
        Intent replies = new Intent().putExtra("INP_LECTURE_COMMENT_DATA", new Gson().fromJson("{\"comment_id\":9}", LectureComment.class))
                .putExtra("INP_LECTURE_COMMENT_OBJECT_ID", 42L);
        RecyclerView page = Robolectric.buildActivity(LectureCommentActivity.class, replies).setup().get().findViewById(R.id.rv_lecture_replies_list);
        MainLooper.idleUntil(() -> page.getAdapter().getItemCount() == 2);
    }

    @Test
    public void aReplyByAnotherMemberIsAnswered() {
        rule.signIn();
        // store returns the stored record, and its comment_id ties the reply seeded next to this
        // comment.
        Map<String, String> comment = rule.server.store("member/tool/v1/education/comments",
                Map.of("course_id", "42", "member_id", "5", "nick_name", "妈妈", "content", "期待下一节"));
        // A reply by member 6 at floor 3; answering it should address member 6 and floor 3.
        rule.server.store("member/tool/v1/education/comments", Map.of("comment_id", comment.get("comment_id"),
                "author_id", "6", "author_name", "小雨", "floor_id", "3", "content", "我也期待"));
        LectureBean lecture = new Gson().fromJson("{\"course_id\":42}", LectureBean.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DiscussDetailActivity.class)
                .putExtra("INP_DISCUSS_DETAIL_TYPE", 1).putExtra("INP_DISCUSS_DETAIL_DATA", (android.os.Parcelable) lecture);
        DiscussDetailActivity activity = Robolectric.buildActivity(DiscussDetailActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_famous_discuss);
        MainLooper.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);

        ((ListView) CommonFragActivityTest.row(list).findViewById(R.id.lv_discuss_replies_list)).getChildAt(0).performClick();
        // The click on the reply row commits the dialog, and idling runs that commit before send
        // looks for it.
        ShadowLooper.idleMainLooper();
        send(activity, "谢谢你的分享");
        MainLooper.idleUntil(() -> rule.server.stored("member/tool/v1/education/comments").size() == 3);
        // Index 2 follows the seeded comment and reply. The answer carries the reply's author 6
        // and floor 3, not the comment's member 5.
        Map<String, String> sent = rule.server.stored("member/tool/v1/education/comments").get(2);
        assertEquals(comment.get("comment_id"), sent.get("comment_id"));
        assertEquals("6", sent.get("author_id"));
        assertEquals("3", sent.get("floor_id"));
    }

    /** Types the text into the open comment dialog, which a fragment shows as its child, and sends it. */
    static void send(androidx.fragment.app.FragmentActivity activity, String text) {
        // If no fragment's child manager holds a comment dialog, this stays null and the lines
        // below throw a NullPointerException, failing the test.
        CommentDialog dialog = null;
        // Each top-level fragment of the activity is checked and the last match wins. Fragments
        // nested deeper are not searched.
        for (androidx.fragment.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f.getChildFragmentManager().findFragmentByTag("comment") != null) dialog = (CommentDialog) f.getChildFragmentManager().findFragmentByTag("comment");
        }
        ((EditText) dialog.getDialog().findViewById(R.id.dialog_comment_content)).setText(text);
        // The send click posts the text. Callers then wait on the server's stored records to see
        // it.
        dialog.getDialog().findViewById(R.id.dialog_comment_send).performClick();
    }
}
