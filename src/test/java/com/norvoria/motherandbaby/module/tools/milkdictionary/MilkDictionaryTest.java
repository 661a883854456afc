/*
 * Drives the lactation dictionary screens under Robolectric, against records seeded into the test
 * rule's server: the home layout's tiles, an article's details with its related content, and a
 * second-level column's article lists. Each test signs in, seeds responses under one path prefix,
 * builds an activity and idles the main looper until the loaded data shows. It then taps views and
 * builds the next screen from the Intent the activity started, which carries either the article id
 * or the column object.
 */
package com.norvoria.motherandbaby.module.tools.milkdictionary;

import static com.norvoria.motherandbaby.module.tools.ToolsViews.row;
import static com.norvoria.motherandbaby.module.tools.ToolsViews.tap;
import static com.norvoria.motherandbaby.module.tools.ToolsViews.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.calvatra.framlib.baseapp.BaseApplication;
import com.google.gson.Gson;
import com.norvoria.motherandbaby.entity.tools.milkdictionary.LayoutColumn;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.module.tools.milkdictionary.activity.MilkDicDetailsActivity;
import com.norvoria.motherandbaby.module.tools.milkdictionary.activity.MilkDicMainActivity;
import com.norvoria.motherandbaby.module.tools.milkdictionary.activity.SecondColumnActivity;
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
public class MilkDictionaryTest {

    /**
     * Common prefix of every endpoint these tests seed or inspect; the endpoint name is appended
     * at each call.
     */
    private static final String API = "member/tool/v1/lactagogue_dictionary/";

    @Rule
    public StandInServerRule rule = new StandInServerRule();

    @Test
    public void theHomepageColumnsOpenAnArticleOrASecondColumn() {
        rule.signIn();
        // Only the first two of the five column entries are exercised. The column_type 2 entry
        // with article_id 8 backs tile 11, which opens that article. The column_type 1 entry backs
        // tile 12, which opens a second column. The empty objects only fill the remaining
        // positions.
        rule.server.store(API + "homepage", Map.of("layout_name", "催乳宝典", "layout_type", "1", "layout_column",
                "[{\"column_type\":2,\"page_type\":1,\"article_id\":8},{\"column_type\":1,\"module_name\":\"催乳食谱\"},{},{},{}]"));
        // relation_flag 1 goes with the related content seeded next; the details page is expected
        // to list exactly that one relation.
        rule.server.store(API + "column_article", Map.of("article_id", "8", "title", "产后怎样开奶", "relation_flag", "1"));
        rule.server.store(API + "relation_content", Map.of("article_id", "8", "title", "通草猪蹄汤"));
        MilkDicMainActivity main = Robolectric.buildActivity(MilkDicMainActivity.class).setup().get();
        // The layout loads asynchronously, so the test waits until the first tile view exists
        // before reading the title or tapping.
        MainLooper.idleUntil(() -> main.findViewById(R.id.img_milk_controler_11) != null);
        assertEquals("催乳宝典", text(main.getWindow().getDecorView(), R.id.tv_ntb_title));
        tap(main.findViewById(R.id.img_milk_controler_12));
        // getNextStartedActivity takes the intent off the queue, so each tap's intent is read
        // right after that tap.
        Intent column = shadowOf(main).getNextStartedActivity();
        assertEquals(SecondColumnActivity.class.getName(), column.getComponent().getClassName());
        tap(main.findViewById(R.id.img_milk_controler_11));
        Intent open = shadowOf(main).getNextStartedActivity();
        // The id travels as a long extra; a missing extra would give the default 0 and fail
        // against 8.
        assertEquals(8L, open.getLongExtra("INP_MILK_ARTICAL_ID", 0));

        // The captured intent goes straight into the details activity, so it loads article 8 from
        // that same extra.
        MilkDicDetailsActivity article = Robolectric.buildActivity(MilkDicDetailsActivity.class, open).setup().get();
        View page = article.getWindow().getDecorView();
        MainLooper.idleUntil(() -> text(page, R.id.tv_milk_dic_title).length() > 0);
        assertEquals("产后怎样开奶", text(page, R.id.tv_milk_dic_title));
        ListView related = article.findViewById(R.id.nolv_relation_content);
        // Related content arrives through a separate request after the title, hence a second wait
        // for exactly one row.
        MainLooper.idleUntil(() -> related.getAdapter().getCount() == 1);
        assertEquals("通草猪蹄汤", text(row(related, 0), R.id.tv_milk_relation_title));
    }

    @Test
    public void aSecondColumnListsItsColumnsArticles() {
        rule.signIn();
        rule.server.store(API + "sub_column", Map.of("module_id", "6", "layout_type", "1", "module_column",
                "[{\"column_id\":2,\"column_name\":\"催乳汤\",\"column_article\":[{\"article_id\":9,\"title\":\"鲫鱼豆腐汤\"}]}]"));
        // The column object is built from JSON the way a response would be parsed, then passed as
        // the activity's extra; its module_id 6 must reappear in the sub_column request.
        LayoutColumn column = new Gson().fromJson("{\"module_id\":6,\"module_name\":\"催乳食谱\",\"column_type\":1}", LayoutColumn.class);
        SecondColumnActivity second = Robolectric.buildActivity(SecondColumnActivity.class,
                new Intent().putExtra("INP_MILK_MODULE", column)).setup().get();
        RecyclerView columns = second.findViewById(R.id.rv_milk_second_column);
        MainLooper.idleUntil(() -> columns.getAdapter().getItemCount() == 1);
        assertEquals("6", rule.lastReceived(API + "sub_column").get("module_id"));
        // Each column row holds its own nested article list, so the article is found inside the
        // first row rather than on the page.
        ListView articles = row(columns, 0).findViewById(R.id.nslv_layout_column);
        assertEquals("鲫鱼豆腐汤", text(row(articles, 0), R.id.tv_artical_data_title));
        tap(row(articles, 0));
        // Tapping a nested article opens it with the same article id extra that the home tiles
        // use.
        assertEquals(9L, shadowOf(second).getNextStartedActivity().getLongExtra("INP_MILK_ARTICAL_ID", 0));
    }
}
