/*
 * Drives CommonFragActivity under Robolectric against the rule's server. The test seeds one
 * teacher record and opens the activity with type extra 2. It waits for the list to show that
 * teacher, then taps subscribe and checks both the row's new text and the request the server
 * received. The static helpers row and text lay the RecyclerView out at a fixed size so its first
 * row is bound, and DiscussDetailActivityTest and FamousDetailActivityTest reuse them.
 */
package com.norvoria.motherandbaby.module.tools.lecture.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvoria.motherandbaby.R;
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
public class CommonFragActivityTest {

    @Rule
    public StandInServerRule rule = new StandInServerRule();

    /**
     * Measures and lays out the list at exactly 1080 by 1920 before asking for the holder at
     * adapter position 0. Without that layout pass no view holder is bound and
     * findViewHolderForAdapterPosition returns null. Each call lays out again, so it picks up rows
     * rebound after data changes. The adapter must hold at least one item.
     */
    static View row(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(0).itemView;
    }

    /**
     * Reads the text of the view with this id inside the first row, so that view must be a
     * TextView.
     */
    static String text(RecyclerView list, int id) {
        return ((TextView) row(list).findViewById(id)).getText().toString();
    }

    @Test
    public void theTeacherListLoadsAndATeacherIsSubscribed() {
        rule.signIn();
        Map<String, String> teacher = new HashMap<>();
        teacher.put("teacher_id", "7");
        teacher.put("name", "王老师");
        // Flag 0 and a count of 12 make the tap below a subscribe, which takes the count to 13.
        teacher.put("subscription_flag", "0");
        teacher.put("subscription_count", "12");
        rule.server.store("member/tool/v1/education/teachers", teacher);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommonFragActivity.class).putExtra("INP_COMMON_FRAG_TYPE", 2);
        CommonFragActivity activity = Robolectric.buildActivity(CommonFragActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_nutrition_consultant);
        // The list loads asynchronously, so row assertions wait until the adapter holds the single
        // seeded teacher.
        MainLooper.idleUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("王老师", ((TextView) row(list).findViewById(R.id.tv_teacher_name)).getText().toString());

        row(list).findViewById(R.id.tv_lecture_teacher_subscribe).performClick();
        MainLooper.idleUntil(() -> ((TextView) row(list).findViewById(R.id.tv_lecture_teacher_subscribe)).getText().toString().equals("已订阅"));
        // The 12 seeded subscribers plus this one give the 13 in the label.
        assertEquals("13人订阅", ((TextView) row(list).findViewById(R.id.tv_teacher_subscribe)).getText().toString());
        Map<String, String> sent = rule.lastReceived("member/tool/v1/education/subscription");
        assertEquals("7", sent.get("teacher_id"));
        assertEquals("1", sent.get("subscription_flag"));
    }
}
