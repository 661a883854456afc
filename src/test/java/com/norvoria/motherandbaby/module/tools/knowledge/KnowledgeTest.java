/*
 * Robolectric tests cover the knowledge screens: search with its tags and history, the category
 * tree, the article list, and article detail with its useful, collect, related-article and share
 * actions. Each test stores records on the rule's server, builds a screen, waits for its list or
 * text to fill, and then follows a tap into the next screen by building it from the intent the
 * previous one started. Requests are checked by reading the last parameters sent to each endpoint.
 */
package com.norvoria.motherandbaby.module.tools.knowledge;

import org.robolectric.shadows.ShadowDialog;
import com.norvoria.motherandbaby.entity.personal.PersonalInfo;
import com.norvoria.motherandbaby.Dapplication;
import static com.norvoria.motherandbaby.module.tools.ToolsViews.row;
import static com.norvoria.motherandbaby.module.tools.ToolsViews.tap;
import static com.norvoria.motherandbaby.module.tools.ToolsViews.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.module.tools.knowledge.activity.KnowledgeDetailActivity;
import com.norvoria.motherandbaby.module.tools.knowledge.activity.KnowledgeListActivity;
import com.norvoria.motherandbaby.module.tools.knowledge.activity.KnowledgeMainActivity;
import com.norvoria.motherandbaby.module.tools.knowledge.activity.KnowledgeSearchActivity;
import com.norvoria.motherandbaby.testing.MainLooper;
import com.norvoria.motherandbaby.testing.StandInServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class KnowledgeTest {

    private static final String KNOWLEDGES = "member/tool/v1/journal/knowledges";

    @Rule
    public StandInServerRule rule = new StandInServerRule();

    @Test
    public void aSearchedWordListsItsArticlesAndOneIsMarkedUseful() {
        rule.signIn();
        // One tag, so the search screen's tag group should hold exactly one child.
        rule.server.store("member/tool/v1/journal/tags", Map.of("tag_name", "孕早期"));
        rule.server.store(KNOWLEDGES, Map.of("title", "孕期如何补充叶酸", "view_count", "120", "content", "<p>每天0.4毫克</p>",
                "praise_flag", "2", "praise_count", "5"));
        KnowledgeSearchActivity search = Robolectric.buildActivity(KnowledgeSearchActivity.class).setup().get();
        ViewGroup tags = search.findViewById(R.id.fl_search_data);
        MainLooper.idleUntil(() -> tags.getChildCount() == 1);
        assertEquals("孕早期", ((TextView) tags.getChildAt(0)).getText().toString());
        // With the field empty, the search shows a toast and does not leave.
        tap(search.findViewById(R.id.tv_knowledge_search));
        assertEquals("请输入需要搜索的内容", ShadowToast.getTextOfLatestToast());

        ((EditText) search.findViewById(R.id.ed_knowledge_search)).setText("叶酸");
        // With a keyword, the search finishes itself and starts the list screen, which sends the
        // word as "keyword".
        tap(search.findViewById(R.id.tv_knowledge_search));
        assertTrue(search.isFinishing());
        Intent open = shadowOf(search).getNextStartedActivity();
        KnowledgeListActivity list = Robolectric.buildActivity(KnowledgeListActivity.class, open).setup().get();
        RecyclerView articles = list.findViewById(R.id.rv_knowledge_list);
        MainLooper.idleUntil(() -> articles.getAdapter().getItemCount() == 1);
        assertEquals("叶酸", rule.lastReceived(KNOWLEDGES).get("keyword"));
        assertEquals("孕期如何补充叶酸", text(row(articles, 0), R.id.tv_knowledge_list_name));
        // view_count "120" is shown as "120学习".
        assertEquals("120学习", text(row(articles, 0), R.id.tv_knowledge_list_study));

        tap(row(articles, 0));
        KnowledgeDetailActivity detail = Robolectric.buildActivity(KnowledgeDetailActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        View page = detail.getWindow().getDecorView();
        MainLooper.idleUntil(() -> text(page, R.id.tv_knowledge_detail_title).length() > 0);
        assertEquals("孕期如何补充叶酸", text(page, R.id.tv_knowledge_detail_title));
        // The article starts with praise_flag "2" and 5 praises. Tapping useful sends praise_flag
        // "1", shows 6 and hides the button.
        tap(detail.findViewById(R.id.tv_knowledge_useful));
        MainLooper.idleUntil(() -> text(page, R.id.tv_knowledge_useful_count).equals("6人觉得有用"));
        assertEquals("1", rule.lastReceived("member/tool/v1/journal/praise").get("praise_flag"));
        assertEquals(View.GONE, detail.findViewById(R.id.tv_knowledge_useful).getVisibility());

        // A new search screen lists 叶酸 as history, so the earlier search is kept beyond the first
        // instance. Clearing it empties the group at once.
        KnowledgeSearchActivity again = Robolectric.buildActivity(KnowledgeSearchActivity.class).setup().get();
        ViewGroup history = again.findViewById(R.id.fl_knowledge_search);
        assertEquals("叶酸", ((TextView) history.getChildAt(0)).getText().toString());
        tap(again.findViewById(R.id.ll_emptying_history));
        assertEquals(0, history.getChildCount());
    }

    @Test
    public void aCategoryShowsItsSubjectsUnderTheirTitlesAndASubjectListsItsArticles() {
        rule.signIn();
        // The children JSON nests subject 营养 (2) under category 1, with 补钙 (3) and 补铁 (4) under
        // it. The flattened list is expected to hold three rows: the 营养 title at 0, then 补钙 and
        // 补铁.
        rule.server.store("member/tool/v1/journal/categories", Map.of("category_id", "1", "category_name", "孕期",
                "children", "[{\"category_id\":2,\"category_name\":\"营养\",\"icon_src\":\"\",\"children\":[{\"category_id\":3,\"category_name\":\"补钙\"},{\"category_id\":4,\"category_name\":\"补铁\"}]}]"));
        KnowledgeMainActivity main = Robolectric.buildActivity(KnowledgeMainActivity.class).setup().get();
        // The list view may not exist until the categories load, so it is null-checked before its
        // adapter is read.
        MainLooper.idleUntil(() -> main.findViewById(R.id.rv_knowledge_ultimate) != null
                && ((RecyclerView) main.findViewById(R.id.rv_knowledge_ultimate)).getAdapter().getItemCount() == 3);
        RecyclerView subjects = main.findViewById(R.id.rv_knowledge_ultimate);
        assertEquals("营养", text(row(subjects, 0), R.id.tv_title));
        assertEquals("补铁", text(row(subjects, 2), R.id.tv_ultimate_detail_title));
        tap(row(subjects, 2));
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(1, open.getIntExtra("INP_KNOWLEDGE_TYPE", 0));

        // Stored after the category screen has loaded. The list built from the intent asks for
        // category_id "4" and gets this article.
        rule.server.store(KNOWLEDGES, Map.of("category_id", "4", "title", "孕中期补铁吃什么"));
        KnowledgeListActivity list = Robolectric.buildActivity(KnowledgeListActivity.class, open).setup().get();
        RecyclerView articles = list.findViewById(R.id.rv_knowledge_list);
        MainLooper.idleUntil(() -> articles.getAdapter().getItemCount() == 1);
        assertEquals("4", rule.lastReceived(KNOWLEDGES).get("category_id"));
        assertEquals("孕中期补铁吃什么", text(row(articles, 0), R.id.tv_knowledge_list_name));
    }

    @Test
    public void anArticleListsItsRelatedArticlesAndIsCollected() {
        rule.signIn();
        // store returns the saved record with its assigned knowledge_id. The id links the
        // recommendation and is passed as INO_KNOWLEDGE_ID.
        String id = rule.server.store(KNOWLEDGES, Map.of("title", "孕吐怎么办", "favorite_count", "3")).get("knowledge_id");
        rule.server.store("member/tool/v1/journal/recommendation", Map.of("knowledge_id", id, "title", "孕吐吃什么", "content_type", "1", "view_count", "8"));
        KnowledgeDetailActivity detail = Robolectric.buildActivity(KnowledgeDetailActivity.class,
                new Intent().putExtra("INO_KNOWLEDGE_ID", Long.parseLong(id))).setup().get();
        ListView related = detail.findViewById(R.id.lv_related_knowledge);
        MainLooper.idleUntil(() -> related.getAdapter().getCount() == 1);
        assertEquals("8学习", text(row(related, 0), R.id.tv_knowledge_list_study));
        // A related row opens another KnowledgeDetailActivity.
        tap(row(related, 0));
        assertEquals(KnowledgeDetailActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());

        // Collecting sends favorite_flag "1" and raises the shown count from the stored 3 to 4.
        tap(detail.findViewById(R.id.rl_knowledge_detail_collection));
        View page = detail.getWindow().getDecorView();
        MainLooper.idleUntil(() -> text(page, R.id.tv_knowledge_detail_collection).equals("已收藏 (4)"));
        assertEquals("1", rule.lastReceived("member/tool/v1/journal/favorite").get("favorite_flag"));
    }

    /** A shared article earns the bonus of the operator's record for sharing, not a record id. */
    @Test
    public void aSharedArticleEarnsTheOperatorsBonus() {
        rule.signIn();
        Dapplication.setPersonalInfo(new PersonalInfo());
        // Bonus record for share_type "encyclopedias" worth 5 points, which the points dialog
        // shows as 获得 5 积分.
        rule.server.store("member/system/bonus/sns_share", Map.of("share_type", "encyclopedias", "bonus", "5"));
        String id = rule.server.store(KNOWLEDGES, Map.of("title", "孕吐怎么办", "content", "<p>少吃多餐</p>")).get("knowledge_id");
        KnowledgeDetailActivity detail = Robolectric.buildActivity(KnowledgeDetailActivity.class,
                new Intent().putExtra("INO_KNOWLEDGE_ID", Long.parseLong(id))).setup().get();
        // The recommendation request marks that the detail screen has loaded before sharing is
        // triggered.
        MainLooper.idleUntil(() -> rule.lastReceived("member/tool/v1/journal/recommendation") != null);
        // The share handler is called directly rather than through a view tap.
        detail.onWechatClick();
        // The latest dialog may not yet be the points dialog, so the wait also needs its points
        // view to exist.
        MainLooper.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_points_content) != null);
        assertEquals("获得 5 积分", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_points_content));
    }
}
