/*
 * Opens LectureCommentActivity for comment 3 on object 42 and checks that it loads the stored
 * replies with course_id 42 in the request. It then posts a reply through CommentDialog and checks
 * both the list and what the rule's server stored. The single test covers the path from load to
 * post.
 */
package com.norvoria.motherandbaby.module.tools.lecture.activity;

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

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class LectureCommentActivityTest {

    @Rule
    public StandInServerRule rule = new StandInServerRule();

    @Test
    public void theRepliesLoadAndAReplyIsPostedAndListed() {
        rule.signIn();
        Map<String, String> reply = new HashMap<>();
        reply.put("comment_id", "3");
        reply.put("author_name", "小美");
        reply.put("content", "同意");
        // One reply under comment 3 is seeded on the comment endpoint, which is separate from the
        // comments endpoint the discussion pages use.
        rule.server.store("member/tool/v1/education/comment", reply);
        // Gson builds the comment the page opens for. Its comment_id 3 matches the seeded reply.
        LectureComment comment = new Gson().fromJson("{\"comment_id\":3,\"member_id\":1,\"nick_name\":\"妈妈\",\"content\":\"讲得好\"}", LectureComment.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LectureCommentActivity.class)
                .putExtra("INP_LECTURE_COMMENT_DATA", comment).putExtra("INP_LECTURE_COMMENT_OBJECT_ID", 42L);
        LectureCommentActivity activity = Robolectric.buildActivity(LectureCommentActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_lecture_replies_list);
        // the comment itself heads the list of its replies
        MainLooper.idleUntil(() -> list.getAdapter().getItemCount() == 2);
        // The object id extra 42 reaches the load request as course_id.
        assertEquals("42", rule.lastReceived("member/tool/v1/education/comment").get("course_id"));

        activity.findViewById(R.id.ll_lectrue_comment_input).performClick();
        // Idling runs the dialog fragment's commit so it can be found by its tag.
        ShadowLooper.idleMainLooper();
        CommentDialog dialog = (CommentDialog) activity.getSupportFragmentManager().findFragmentByTag("comment");
        ((EditText) dialog.getDialog().findViewById(R.id.dialog_comment_content)).setText("我也觉得很有用");
        dialog.getDialog().findViewById(R.id.dialog_comment_send).performClick();
        // The new reply makes three items: the heading comment and two replies.
        MainLooper.idleUntil(() -> list.getAdapter().getItemCount() == 3);
        // Index 1 follows the seeded reply, and the post names the comment by its id 3.
        Map<String, String> sent = rule.server.stored("member/tool/v1/education/comment").get(1);
        assertEquals("3", sent.get("comment_id"));
        assertEquals("我也觉得很有用", sent.get("content"));
    }
}
