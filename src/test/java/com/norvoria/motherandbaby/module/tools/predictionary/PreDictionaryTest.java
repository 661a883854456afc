/*
 * Walks the prenatal dictionary from its main screen to one entry's details. A category, that
 * category's entry group with one child, and the child's dictionary record are seeded. The main
 * screen requests the entries of the seeded category and renders each group with tag views.
 * Tapping a tag starts the details screen, which fetches the entry and lists its related articles.
 */
package com.norvoria.motherandbaby.module.tools.predictionary;

import static com.norvoria.motherandbaby.module.tools.ToolsViews.row;
import static com.norvoria.motherandbaby.module.tools.ToolsViews.tap;
import static com.norvoria.motherandbaby.module.tools.ToolsViews.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.calvatra.framlib.baseapp.BaseApplication;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.module.tools.predictionary.activity.DictionaryDetailActivity;
import com.norvoria.motherandbaby.module.tools.predictionary.activity.PreDictionaryMainActivity;
import com.norvoria.motherandbaby.testing.MainLooper;
import com.norvoria.motherandbaby.testing.StandInServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class PreDictionaryTest {

    /**
     * Prefix of the categories, entries and dictionary endpoints seeded below.
     */
    private static final String API = "member/tool/v1/inoculation_dictionary/";

    @Rule
    public StandInServerRule rule = new StandInServerRule();

    @Test
    public void aPeriodsEntriesOpenAnEntryWithItsRelatedArticles() {
        rule.signIn();
        // The generated category id is expected back as the entries request's category_id.
        Map<String, String> early = rule.server.store(API + "categories", Map.of("category_name", "孕早期"));
        // The group's children array becomes its tags; the single child, dictionary_id 3, is the
        // entry the details screen must ask for.
        rule.server.store(API + "entries", Map.of("category_id", early.get("id"), "category_name", "产检",
                "children", "[{\"dictionary_id\":3,\"title\":\"NT检查\"}]"));
        rule.server.store(API + "dictionary", Map.of("dictionary_id", "3", "title", "NT检查", "content", "<p>孕11-13周</p>",
                "relevant", "[{\"knowledge_id\":1,\"title\":\"NT检查前要空腹吗\",\"view_count\":9}]"));
        PreDictionaryMainActivity main = Robolectric.buildActivity(PreDictionaryMainActivity.class).setup().get();
        // The recycler is looked up inside the wait because it may not exist until the category
        // data arrives.
        MainLooper.idleUntil(() -> main.findViewById(R.id.rv_pre_dictionary) != null
                && ((RecyclerView) main.findViewById(R.id.rv_pre_dictionary)).getAdapter().getItemCount() == 1);
        RecyclerView entries = main.findViewById(R.id.rv_pre_dictionary);
        assertEquals(early.get("id"), rule.lastReceived(API + "entries").get("category_id"));
        assertEquals("产检", text(row(entries, 0), R.id.tv_pre_dictionary_rv));
        ViewGroup tags = row(entries, 0).findViewById(R.id.fl_pre_dictionary_rv);
        // The group's tags sit inside a layout, so the first child's tag view is the one tapped.
        tap(tags.getChildAt(0).findViewById(R.id.tv_dictionary_content_tag));

        DictionaryDetailActivity entry = Robolectric.buildActivity(DictionaryDetailActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        ListView related = entry.findViewById(R.id.lv_dictionary_detail_relate);
        MainLooper.idleUntil(() -> related.getAdapter().getCount() == 1);
        // The details request carries the tapped child's dictionary_id.
        assertEquals("3", rule.lastReceived(API + "dictionary").get("dictionary_id"));
        assertEquals("NT检查", text(entry.getWindow().getDecorView(), R.id.tv_dictionary_detail_title));
        // view_count 9 renders as the number followed by 学习.
        assertEquals("9学习", text(row(related, 0), R.id.tv_dictionary_detail_study));
        // The related list is expected to be visible once it holds an item.
        assertEquals(View.VISIBLE, related.getVisibility());
    }
}
