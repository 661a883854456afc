/*
 * Stores one canned search reply and opens ConsultaSearchActivity. It first taps search with an
 * empty field, which must show a toast and send no request. After the click throttle's wait, it
 * types a keyword and searches again. It then checks the total line, the first expert row and the
 * first problem row, and that the request carried the keyword.
 */
package com.norvoria.motherandbaby.module.consulta.activity;

import static com.norvoria.motherandbaby.module.consulta.activity.ConsultTesting.layout;
import static com.norvoria.motherandbaby.module.consulta.activity.ConsultTesting.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.widget.EditText;
import android.widget.ListView;

import com.calvatra.framlib.baseapp.BaseApplication;
import com.calvatra.framlib.util.bus.RxBus;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.testing.MainLooper;
import com.norvoria.motherandbaby.testing.StandInServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class ConsultaSearchActivityTest {
    private static final String SEARCH = "tp5/public/index.php/api/v2/consulation/search";

    @Rule
    public StandInServerRule rule = new StandInServerRule();

    @Test
    public void aKeywordFindsExpertsAndProblemsAndAnEmptyOneIsRefused() throws InterruptedException {
        rule.signIn();
        // One record holds the whole search reply: total as a string, and the expert and question
        // lists as JSON array strings.
        Map<String, String> found = new HashMap<>();
        found.put("keyword", "发烧");
        found.put("total", "2");
        found.put("expert", "[{\"real_name\":\"李医生\"}]");
        found.put("question", "[{\"content\":\"宝宝发烧怎么办\",\"type\":\"text\",\"reply_content\":\"多喝水\"}]");
        rule.server.store(SEARCH, found);
        // an evaluation elsewhere leaves a sticky ConsultListBus, on which this screen searches again
        RxBus.getInstance().clearSticky();
        ConsultaSearchActivity activity = Robolectric.buildActivity(ConsultaSearchActivity.class).setup().get();

        // Tapping search with the field empty must show a toast and send nothing.
        activity.findViewById(R.id.tv_consulta_search).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("请收入搜索内容", ShadowToast.getTextOfLatestToast());
        assertNull(rule.lastReceived(SEARCH));

        Thread.sleep(1100); // the click throttle takes a second tap on the same view after a second
        ((EditText) activity.findViewById(R.id.cet_search_content)).setText("发烧");
        activity.findViewById(R.id.tv_consulta_search).performClick();
        ShadowLooper.idleMainLooper();
        // The total text is empty until the reply arrives, so a non-empty text marks the search as
        // done.
        MainLooper.idleUntil(() -> text(activity, R.id.tv_search_total).length() > 0);
        // The stored total "2" is set into the sentence.
        assertEquals("为您找到相关结果约2个", text(activity, R.id.tv_search_total));
        ListView experts = activity.findViewById(R.id.nolv_search_expert_list);
        ListView problems = activity.findViewById(R.id.nolv_search_problem_list);
        // The ListViews need a layout before getChildAt(0) returns a row.
        layout(experts);
        layout(problems);
        assertEquals("李医生", text(experts.getChildAt(0), R.id.tv_expert_name));
        assertEquals("宝宝发烧怎么办", text(problems.getChildAt(0), R.id.tv_problem_content));
        // The keyword typed into the field is what the request carried.
        assertEquals("发烧", rule.lastReceived(SEARCH).get("keyword"));
    }
}
