/*
 * Checks the reading screen from the server reply to the redrawn row. The rule signs a user in and
 * its server is primed with one day's journal answer. The screen is built, and the main looper is
 * idled until the day list shows its row. The test then reads the request the screen sent, the
 * row's date label and view counter, taps the article, and checks the started detail screen and
 * the row's read state.
 */
package com.norvoria.motherandbaby.module.home.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvoria.motherandbaby.Dapplication;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.entity.personal.PersonalInfo;
import com.norvoria.motherandbaby.module.tools.knowledge.activity.KnowledgeDetailActivity;
import com.norvoria.motherandbaby.testing.MainLooper;
import com.norvoria.motherandbaby.testing.StandInServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ReadingActivityTest {

    @Rule
    public StandInServerRule rule = new StandInServerRule();

    @Test
    public void todaysReadingOpensItsArticleAndIsMarkedRead() {
        rule.signIn();
        PersonalInfo info = new PersonalInfo();
        info.setStage(2);
        info.setDue_date(1_900_000_000L);
        // Set before the activity is built, because the due_date the screen sends (checked as
        // "1900000000") is read from this object.
        Dapplication.setPersonalInfo(info);
        // today_flag "1" marks the single day as today, which the date label check relies on;
        // data_id 9 and view_count 12 feed the later extra and counter checks.
        rule.server.store("member/tool/v1/journal/journals", Map.of("period_name", "孕25周5天", "today_flag", "1",
                "list", "[{\"title\":\"孕中期饮食\",\"data_type\":1,\"data_id\":9,\"view_count\":12}]"));
        ReadingActivity activity = Robolectric.buildActivity(ReadingActivity.class).setup().get();
        RecyclerView days = activity.findViewById(R.id.rv_reading_list);
        // The row appears only after the reply is handled on the main looper, so the test waits
        // for it instead of reading the list at once.
        MainLooper.idleUntil(() -> days.getChildCount() == 1);
        assertEquals("1900000000", rule.lastReceived("member/tool/v1/journal/journals").get("due_date"));
        View day = days.getChildAt(0);
        assertEquals("今天", ((TextView) day.findViewById(R.id.tv_reading_date)).getText().toString());
        ListView articles = day.findViewById(R.id.list_reading);
        // Built from the adapter with no convertView, so the row reflects the adapter's data at
        // this moment.
        View article = articles.getAdapter().getView(0, null, articles);
        assertEquals("12人阅读过", ((TextView) article.findViewById(R.id.tv_info_read_state)).getText().toString());
        article.performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(KnowledgeDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(9, opened.getLongExtra("INO_KNOWLEDGE_ID", 0));
        // A fresh view is asked for after the click, so the read text shows that the adapter's
        // data changed, not just the clicked view.
        View read = articles.getAdapter().getView(0, null, articles);
        assertEquals("已读", ((TextView) read.findViewById(R.id.tv_info_read_state)).getText().toString());
    }
}
