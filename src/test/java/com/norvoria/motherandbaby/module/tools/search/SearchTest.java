/*
 * Runs a cross-tool search end to end with BaseApplication as the Robolectric application.
 * BaseSearchActivity, opened with SEARCH_TYPE 0, offers links to other searches, refuses an empty
 * keyword and hands a typed one to SearchResultActivity, which sends it to the home search
 * endpoint and lists the seeded knowledge article. The results screen's "more" entry passes the
 * keyword on to KnowledgeListActivity.
 */
package com.norvoria.motherandbaby.module.tools.search;

import static com.norvoria.motherandbaby.module.tools.ToolsViews.row;
import static com.norvoria.motherandbaby.module.tools.ToolsViews.tap;
import static com.norvoria.motherandbaby.module.tools.ToolsViews.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import com.calvatra.framlib.baseapp.BaseApplication;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.module.tools.knowledge.activity.KnowledgeListActivity;
import com.norvoria.motherandbaby.module.tools.recipes.activity.SearchRecipesActivity;
import com.norvoria.motherandbaby.module.tools.search.activity.BaseSearchActivity;
import com.norvoria.motherandbaby.module.tools.search.activity.SearchResultActivity;
import com.norvoria.motherandbaby.testing.MainLooper;
import com.norvoria.motherandbaby.testing.StandInServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class SearchTest {

    @Rule
    public StandInServerRule rule = new StandInServerRule();

    @Test
    public void aSearchAcrossToolsShowsItsArticlesAndLeadsToTheOtherSearches() {
        rule.signIn();
        // The seeded answer has one knowledge article and an education_count of 0; the zero count
        // is expected to hide the lecture section on the results screen.
        rule.server.store("member/user/v1/home/search", Map.of("knowledge_count", "1", "education_count", "0",
                "knowledge", "[{\"knowledge_id\":4,\"title\":\"孕期如何补钙\"}]"));
        BaseSearchActivity search = Robolectric.buildActivity(BaseSearchActivity.class,
                new Intent().putExtra("SEARCH_TYPE", 0)).setup().get();
        ViewGroup others = search.findViewById(R.id.fl_other_search);
        // Five links to other searches are expected; the child at index 2 opens
        // SearchRecipesActivity.
        assertEquals(5, others.getChildCount());
        tap(others.getChildAt(2));
        assertEquals(SearchRecipesActivity.class.getName(), shadowOf(search).getNextStartedActivity().getComponent().getClassName());

        EditText box = search.findViewById(R.id.cet_search_content);
        // The search action on an empty box only shows a toast; after text is set, the same action
        // starts the results screen with the keyword in KEYWORD_CONTENT.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入需要搜索的内容", ShadowToast.getTextOfLatestToast());
        box.setText("补钙");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent open = shadowOf(search).getNextStartedActivity();
        assertEquals("补钙", open.getStringExtra("KEYWORD_CONTENT"));

        // The results screen is built from that intent, so the keyword it sends comes from the
        // extra.
        SearchResultActivity results = Robolectric.buildActivity(SearchResultActivity.class, open).setup().get();
        ListView articles = results.findViewById(R.id.nolv_knowledge_data);
        MainLooper.idleUntil(() -> articles.getAdapter().getCount() == 1);
        assertEquals("补钙", rule.lastReceived("member/user/v1/home/search").get("keyword"));
        assertEquals("孕期如何补钙", text(row(articles, 0), R.id.tv_home_read_title));
        assertEquals(View.GONE, results.findViewById(R.id.ll_lecture_layout).getVisibility());
        tap(results.findViewById(R.id.ll_move_knowledge));
        Intent more = shadowOf(results).getNextStartedActivity();
        assertEquals(KnowledgeListActivity.class.getName(), more.getComponent().getClassName());
        // The keyword moves to a different extra name, INP_KNOWLEDGE_KEYWORD, for the knowledge
        // list.
        assertEquals("补钙", more.getStringExtra("INP_KNOWLEDGE_KEYWORD"));
    }
}
