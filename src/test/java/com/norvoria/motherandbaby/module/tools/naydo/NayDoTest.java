/*
 * Exercises the behavior taboo screens: the main screen's category grid and search box, the list
 * screen that asks for behaviors by category or keyword, the details page that turns stage flags
 * into labels, and the favorite toggle. Each step builds the next activity from the Intent the
 * previous one started. Assertions check both the rendered text and the parameters the rule
 * recorded for the latest request to an endpoint.
 */
package com.norvoria.motherandbaby.module.tools.naydo;

import static com.norvoria.motherandbaby.module.tools.ToolsViews.row;
import static com.norvoria.motherandbaby.module.tools.ToolsViews.tap;
import static com.norvoria.motherandbaby.module.tools.ToolsViews.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RadioButton;

import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.module.tools.naydo.activity.NayDoDetailsActivity;
import com.norvoria.motherandbaby.module.tools.naydo.activity.NayDoListActivity;
import com.norvoria.motherandbaby.module.tools.naydo.activity.NayDoMainActivity;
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
public class NayDoTest {

    /**
     * Prefix shared by the categories, behaviors and favorite endpoints used below.
     */
    private static final String API = "member/tool/v1/behavior_taboo/";

    @Rule
    public StandInServerRule rule = new StandInServerRule();

    @Test
    public void aCategoryListsItsActivitiesAndOneShowsWhenItMayBeDone() {
        rule.signIn();
        // store returns the saved record. Its generated id links the behavior below to this
        // category, and the list screen is later expected to send it back as category_id.
        Map<String, String> sport = rule.server.store(API + "categories", Map.of("category_name", "运动"));
        // The flags are expected to render on the details page as labels: pregnancy 4 as 谨慎,
        // lactation 1 as 能, puerperal 3 as 不能. Only the pregnancy stage carries explanatory
        // content.
        rule.server.store(API + "behaviors", Map.of("behavior_name", "游泳", "category_id", sport.get("id"), "pregnancy_flag", "4",
                "pregnancy_content", "水温适宜，避免剧烈", "lactation_flag", "1", "puerperal_flag", "3"));
        NayDoMainActivity main = Robolectric.buildActivity(NayDoMainActivity.class).setup().get();
        // With the search box still empty, the search tap only shows a prompt toast; the category
        // grid is checked afterwards.
        tap(main.findViewById(R.id.tv_naydo_search));
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        GridView categories = main.findViewById(R.id.nogv_naydo_popular);
        MainLooper.idleUntil(() -> categories.getAdapter().getCount() == 1);
        // Tapping the single category row starts the list screen with the category name as an
        // extra.
        tap(row(categories, 0));
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals("运动", open.getStringExtra("INP_NAYDO_CATEGORY_NAME"));

        NayDoListActivity list = Robolectric.buildActivity(NayDoListActivity.class, open).setup().get();
        ListView behaviors = list.findViewById(R.id.lv_naydo_list);
        // The adapter can still be null before the first response arrives, so the wait checks for
        // null before counting rows.
        MainLooper.idleUntil(() -> behaviors.getAdapter() != null && behaviors.getAdapter().getCount() == 1);
        assertEquals(sport.get("id"), rule.lastReceived(API + "behaviors").get("category_id"));
        assertEquals("游泳", text(row(behaviors, 0), R.id.tv_naydo_data_name));

        tap(row(behaviors, 0));
        NayDoDetailsActivity details = Robolectric.buildActivity(NayDoDetailsActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        View page = details.getWindow().getDecorView();
        MainLooper.idleUntil(() -> text(page, R.id.naydo_behaviors_name).length() > 0);
        assertEquals("谨慎", text(page, R.id.naydo_tag_pregnancy_tv));
        assertEquals("水温适宜，避免剧烈", text(page, R.id.naydo_content_pregnancy_tv));
        assertEquals("不能", text(page, R.id.naydo_tag_puerperal_tv));
        assertEquals("能", text(page, R.id.naydo_tag_lactation_tv));

        // Tapping the favorite area sends favorite_flag 1, and the shown count becomes 1 once the
        // response is handled.
        tap(details.findViewById(R.id.ll_naydo_drtails_collec));
        MainLooper.idleUntil(() -> text(page, R.id.tv_naydo_drtails_collec).equals("1"));
        assertEquals("1", rule.lastReceived(API + "favorite").get("favorite_flag"));
    }

    @Test
    public void aSearchedWordListsItsActivitiesAndTheFilterAsksAgainForTheChosenStages() {
        rule.signIn();
        NayDoMainActivity main = Robolectric.buildActivity(NayDoMainActivity.class).setup().get();
        ((EditText) main.findViewById(R.id.ed_naydo_search)).setText("游泳");
        // With a keyword typed, the same search tap starts the list screen instead of showing the
        // toast.
        tap(main.findViewById(R.id.tv_naydo_search));
        NayDoListActivity list = Robolectric.buildActivity(NayDoListActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        // the home screen's own behaviors request comes first
        MainLooper.idleUntil(() -> rule.lastReceived(API + "behaviors") != null
                && "游泳".equals(rule.lastReceived(API + "behaviors").get("keyword")));
        ((RadioButton) list.findViewById(R.id.rb_moon_prohibit)).setChecked(true);
        ((RadioButton) list.findViewById(R.id.rb_lactation_suitable)).setChecked(true);
        // Confirming the filter asks for behaviors again with the keyword kept and one flag per
        // checked stage. The puerperal prohibit button gives 3 and the lactation suitable button
        // gives 1.
        tap(list.findViewById(R.id.tv_filter_sure));
        // lastReceived holds only the latest request per path, so waiting for type 2 separates the
        // filtered request from the earlier keyword-only one.
        MainLooper.idleUntil(() -> "2".equals(rule.lastReceived(API + "behaviors").get("type")));
        Map<String, String> asked = rule.lastReceived(API + "behaviors");
        assertEquals("游泳", asked.get("keyword"));
        assertEquals("3", asked.get("puerperal_flag"));
        assertEquals("1", asked.get("lactation_flag"));
        // The untouched pregnancy stage sends no parameter at all, so the lookup yields null
        // rather than an empty value.
        assertEquals(null, asked.get("pregnancy_flag"));
    }
}
