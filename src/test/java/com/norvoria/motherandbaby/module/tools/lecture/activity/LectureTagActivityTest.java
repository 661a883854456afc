/*
 * Tests that LectureTagActivity, started with a parcelled Tag, searches by that tag's id with type
 * 2 and lists the returned lecture. It also checks that the row joins the praise and comment
 * counts into one two-line label and that tapping the row opens LectureDetailActivity with the
 * course id.
 */
package com.norvoria.motherandbaby.module.tools.lecture.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.entity.lecture.Tag;
import com.norvoria.motherandbaby.testing.MainLooper;
import com.norvoria.motherandbaby.testing.StandInServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class LectureTagActivityTest {

    @Rule
    public StandInServerRule rule = new StandInServerRule();

    @Test
    public void aTagListsItsLecturesAndOneOpensItsDetail() {
        rule.signIn();
        Map<String, String> lecture = new HashMap<>();
        lecture.put("type", "2");
        lecture.put("tag_id", "5");
        lecture.put("course_id", "42");
        lecture.put("title", "孕期营养");
        lecture.put("praise_count", "12");
        lecture.put("comment_count", "3");
        lecture.put("tag", "[]");
        rule.server.store("member/tool/v1/education/search", lecture);
        // The tag has id 5, which the search request must send back as tag_id.
        Tag tag = new Gson().fromJson("{\"tag_id\":5,\"tag_name\":\"营养\"}", Tag.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LectureTagActivity.class).putExtra("LECTRUE_LABEL", tag);
        LectureTagActivity activity = Robolectric.buildActivity(LectureTagActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_tag_search);
        MainLooper.idleUntil(() -> list.getAdapter().getItemCount() == 1);
        Map<String, String> query = rule.lastReceived("member/tool/v1/education/search");
        assertEquals("5", query.get("tag_id"));
        assertEquals("2", query.get("type"));

        // RecyclerView only creates view holders during layout, so it is measured and laid out at
        // 1080 by 1920 before findViewHolderForAdapterPosition can return row 0.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        // praise_count 12 and comment_count 3 are joined into one label, with a line break between
        // them.
        assertEquals("12人觉得有用\n3评论", ((TextView) row.findViewById(R.id.tv_lecture_discuss)).getText().toString());
        row.performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(LectureDetailActivity.class.getName(), opened.getComponent().getClassName());
        // The detail screen gets the clicked course's id, 42, as a long.
        assertEquals(42L, opened.getLongExtra("INP_COURSE_ID", 0));
    }
}
