/*
 * Checks the mother's weekly-changes pager. It opens on the page for the baby's period and shows
 * that period's change text. A question answered yes reveals a linked article, and tapping it
 * opens the knowledge detail screen. Two periods are stored, so period_id 3 is page index 1. The
 * mother_variations record carries its question list as a JSON string, with a yes answer pointing
 * at article 5 and an empty no answer.
 */
package com.norvoria.motherandbaby.module.home.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Parcelable;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.entity.personal.BabyInfo;
import com.norvoria.motherandbaby.module.tools.knowledge.activity.KnowledgeDetailActivity;
import com.norvoria.motherandbaby.testing.MainLooper;
import com.norvoria.motherandbaby.testing.StandInServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class MotherVariationActivityTest {

    @Rule
    public StandInServerRule rule = new StandInServerRule();

    @Test
    public void theWeeksChangesAnswerLeadsToItsArticle() {
        rule.signIn();
        rule.server.store("member/user/v1/home/periods", Map.of("period_id", "2", "title", "孕19周", "week", "19"));
        rule.server.store("member/user/v1/home/periods", Map.of("period_id", "3", "title", "孕20周", "week", "20"));
        rule.server.store("member/user/v1/home/mother_variations", Map.of("mother_variation", "子宫增大", "question_answer",
                "[{\"title\":\"腰酸\",\"question_flag\":1,\"question\":\"最近腰酸吗?\",\"yes_answer\":{\"article_id\":5,\"title\":\"缓解腰酸\"},\"no_answer\":{}}]"));
        BabyInfo baby = new BabyInfo();
        baby.setStage(2);
        baby.setPeriod_id(3);
        MotherVariationActivity activity = Robolectric.buildActivity(MotherVariationActivity.class,
                new Intent().putExtra("INP_BABY_INFO", (Parcelable) baby)).setup().get();
        ViewPager pager = activity.findViewById(R.id.vp_mother_variation);
        // The pager is filled from the periods request, so the test waits for both the adapter and
        // the move to page 1.
        MainLooper.idleUntil(() -> pager.getAdapter() != null && pager.getCurrentItem() == 1);
        View page = ((Fragment) pager.getAdapter().instantiateItem(pager, 1)).getView();
        ListView answers = page.findViewById(R.id.nslv_mother_variation);
        // The page's answer list loads on its own request after the page is created.
        MainLooper.idleUntil(() -> answers.getAdapter().getCount() == 1);
        assertEquals("子宫增大", ((TextView) page.findViewById(R.id.tv_mother_variation_content)).getText().toString());
        // The page asks for the changes of its own period, id 3.
        assertEquals("3", rule.lastReceived("member/user/v1/home/mother_variations").get("period_id"));

        // getView builds a row from the adapter's current data; before any answer the article link
        // is hidden.
        View row = answers.getAdapter().getView(0, null, answers);
        assertEquals(View.GONE, row.findViewById(R.id.rl_question_artical).getVisibility());
        row.findViewById(R.id.img_question_state_mom_yes).performClick();
        // Runs the update that the yes click posted.
        ShadowLooper.idleMainLooper();
        // The row is built again so that the state after the answer is read.
        row = answers.getAdapter().getView(0, null, answers);
        assertEquals("缓解腰酸", ((TextView) row.findViewById(R.id.tv_qestion_artical_title)).getText().toString());
        row.findViewById(R.id.rl_question_artical).performClick();
        Intent article = shadowOf(activity).getNextStartedActivity();
        assertEquals(KnowledgeDetailActivity.class.getName(), article.getComponent().getClassName());
        // 5 is the article_id of the yes answer, passed as a long extra.
        assertEquals(5, article.getLongExtra("INO_KNOWLEDGE_ID", 0));
    }
}
