/*
 * Tests the replies screen for one course comment. Started with the comment and the course id, it
 * requests that comment's replies with course_id and comment_id and lists the comment first,
 * followed by its replies. Replies are written through CommentDialog: a text under five characters
 * is refused with a toast and nothing is posted, while a longer text is posted with the comment's
 * author and id and appended to the list.
 */
package com.norvoria.motherandbaby.module.tools.lessons.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.entity.lecture.LectureComment;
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
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class LessonsCommentActivityTest {

    @Rule
    public StandInServerRule rule = new StandInServerRule();

    @Test
    public void aCourseCommentsRepliesLoadAndAReplyToTheCommentIsPosted() {
        rule.signIn();
        Map<String, String> reply = new HashMap<>();
        reply.put("comment_id", "5");
        reply.put("author_id", "77");
        reply.put("author_name", "小丽");
        reply.put("content", "学到了");
        // This is the one stored reply; the server's list for this path starts with one entry, and
        // a successful post adds a second.
        rule.server.store("member/tool/v1/lesson/comment", reply);
        // member_id 9 is the comment's author, and a reply sends it as author_id.
        LectureComment comment = new Gson().fromJson("{\"comment_id\":5,\"member_id\":9,\"nick_name\":\"宝妈\",\"content\":\"很实用\"}", LectureComment.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LessonsCommentActivity.class)
                .putExtra("LESSONS_COMMENT_DATA", comment).putExtra("LESSONS_COMMENT_COURSE_ID", 11L);
        LessonsCommentActivity activity = Robolectric.buildActivity(LessonsCommentActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_lessons_replies_list);
        // the comment heads the list, its replies follow
        MainLooper.idleUntil(() -> list.getAdapter().getItemCount() == 2);
        Map<String, String> query = rule.lastReceived("member/tool/v1/lesson/comment");
        assertEquals("11", query.get("course_id"));
        assertEquals("5", query.get("comment_id"));

        activity.findViewById(R.id.ll_lessons_comment).performClick();
        ShadowLooper.idleMainLooper();
        // The tap shows the dialog under the tag "comment", where it is found.
        CommentDialog dialog = (CommentDialog) activity.getSupportFragmentManager().findFragmentByTag("comment");
        EditText input = dialog.getDialog().findViewById(R.id.dialog_comment_content);
        // a reply needs at least five characters
        input.setText("谢谢分享");
        dialog.getDialog().findViewById(R.id.dialog_comment_send).performClick();
        assertEquals("评论最少5个字", ShadowToast.getTextOfLatestToast());
        // Still only one stored record under the path, so the refused reply was not posted.
        assertEquals(1, rule.server.stored("member/tool/v1/lesson/comment").size());

        // Six characters, so this reply is accepted.
        input.setText("谢谢老师分享");
        dialog.getDialog().findViewById(R.id.dialog_comment_send).performClick();
        // Three items: the comment, the stored reply and the new reply.
        MainLooper.idleUntil(() -> list.getAdapter().getItemCount() == 3);
        // Index 1 is the reply just posted, after the one stored at the start.
        Map<String, String> sent = rule.server.stored("member/tool/v1/lesson/comment").get(1);
        assertEquals("9", sent.get("author_id"));
        assertEquals("5", sent.get("comment_id"));
        assertEquals("谢谢老师分享", sent.get("content"));
    }
}
