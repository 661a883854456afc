/*
 * Tests the lecture search screen and the results screen it opens. Hot tags load into a
 * FlowLayout, and a search with an empty field shows a toast. A typed keyword or a tapped tag
 * starts LectureResultActivity, which is then built from that intent and checked for the search
 * parameter it sent. Before each test, signedIn idles the main looper so that the sign-in work
 * finishes first; store turns alternating key and value arguments into one record.
 */
package com.norvoria.motherandbaby.module.tools.lecture.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.calvatra.framlib.commonwidget.FlowLayout;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.module.tools.Taps;
import com.norvoria.motherandbaby.testing.MainLooper;
import com.norvoria.motherandbaby.testing.StandInServerRule;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class LectureSearchActivityTest {

    @Rule
    public StandInServerRule rule = new StandInServerRule();

    @Before
    public void signedIn() {
        rule.signIn();
        // Idling here lets the work queued by sign-in run before any screen is built.
        ShadowLooper.idleMainLooper();
    }

    private void store(String path, String... keysAndValues) {
        Map<String, String> r = new HashMap<>();
        // The arguments must come in pairs; an odd count makes keysAndValues[i + 1] throw
        // ArrayIndexOutOfBoundsException on the last key.
        for (int i = 0; i < keysAndValues.length; i += 2) r.put(keysAndValues[i], keysAndValues[i + 1]);
        rule.server.store(path, r);
    }

    @Test
    public void hotTagsShowAndAKeywordListsItsLectures() {
        store("member/tool/v1/education/tags", "tag_id", "5", "tag_name", "营养");
        store("member/tool/v1/education/search", "type", "1", "course_id", "42", "title", "孕期营养", "tag", "[]");
        LectureSearchActivity search = Robolectric.buildActivity(LectureSearchActivity.class).setup().get();
        FlowLayout tags = search.findViewById(R.id.fl_search_data);
        // One stored tag record gives exactly one child view in the flow layout.
        MainLooper.idleUntil(() -> tags.getChildCount() == 1);

        // With the field still empty, the tap only shows the toast asking for input.
        search.findViewById(R.id.tv_lecture_search).performClick();
        assertEquals("请输入需要搜索的内容", ShadowToast.getTextOfLatestToast());
        ShadowLooper.idleMainLooper();
        // Taps.forget clears the tap record, so the second tap on the search button is not taken
        // as a repeat of the first.
        Taps.forget();
        ((EditText) search.findViewById(R.id.ed_lecture_search)).setText("营养");
        search.findViewById(R.id.tv_lecture_search).performClick();
        Intent results = shadowOf(search).getNextStartedActivity();
        // The keyword reaches the results screen under the "LECTRUE_KEYWORDS" extra.
        assertEquals("营养", results.getStringExtra("LECTRUE_KEYWORDS"));

        // The results screen is built from the captured intent; its search request must carry the
        // keyword typed above.
        LectureResultActivity result = Robolectric.buildActivity(LectureResultActivity.class, results).setup().get();
        RecyclerView list = result.findViewById(R.id.rv_lectrue_search);
        MainLooper.idleUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("营养", rule.lastReceived("member/tool/v1/education/search").get("keyword"));
    }

    @Test
    public void aHotTagListsTheLecturesCarryingIt() {
        store("member/tool/v1/education/tags", "tag_id", "5", "tag_name", "营养");
        // The stored result has type 2 and tag_id 5, matching the tag the chip stands for.
        store("member/tool/v1/education/search", "type", "2", "tag_id", "5", "course_id", "43", "title", "补铁食谱", "tag", "[]");
        LectureSearchActivity search = Robolectric.buildActivity(LectureSearchActivity.class).setup().get();
        FlowLayout tags = search.findViewById(R.id.fl_search_data);
        MainLooper.idleUntil(() -> tags.getChildCount() == 1);
        // Tapping the tag chip starts the results screen directly, with no typing involved.
        tags.getChildAt(0).performClick();
        Intent results = shadowOf(search).getNextStartedActivity();
        LectureResultActivity result = Robolectric.buildActivity(LectureResultActivity.class, results).setup().get();
        RecyclerView list = result.findViewById(R.id.rv_lectrue_search);
        MainLooper.idleUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("5", rule.lastReceived("member/tool/v1/education/search").get("tag_id"));
    }
}
