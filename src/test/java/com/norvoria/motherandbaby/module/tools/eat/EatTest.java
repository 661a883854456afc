package com.norvoria.motherandbaby.module.tools.eat;

import static com.norvoria.motherandbaby.module.tools.ToolsViews.row;
import static com.norvoria.motherandbaby.module.tools.ToolsViews.tap;
import static com.norvoria.motherandbaby.module.tools.ToolsViews.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.module.tools.eat.activity.EatDetailsActivity;
import com.norvoria.motherandbaby.module.tools.eat.activity.EatListActivity;
import com.norvoria.motherandbaby.module.tools.eat.activity.EatMainActivity;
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
public class EatTest {

    private static final String FOODS = "member/tool/v1/food_taboo/foods";

    @Rule
    public StandInServerRule rule = new StandInServerRule();

    @Test
    public void aCategoryListsItsFoodsAndAFoodShowsWhoMayEatIt() {
        rule.signIn();
        // Storing returns the saved record including its generated id, which links the food below
        // to this category.
        Map<String, String> fruit = rule.server.store("member/tool/v1/food_taboo/categories", Map.of("category_name", "水果"));
        rule.server.store(FOODS, Map.of("food_name", "榴莲", "category_id", fruit.get("id"), "baby_flag", "2",
                "pregnancy_flag", "4", "pregnancy_content", "热量高，适量吃", "lactation_flag", "1"));
        // A food in another category, which the fruit list must not show.
        rule.server.store(FOODS, Map.of("food_name", "螃蟹", "category_id", "99", "baby_flag", "3"));
        EatMainActivity main = Robolectric.buildActivity(EatMainActivity.class).setup().get();
        GridView grid = main.findViewById(R.id.gv_eat_data);
        // The grid lists categories, so one stored category gives one cell.
        MainLooper.idleUntil(() -> grid.getAdapter().getCount() == 1);
        tap(row(grid, 0));
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals("水果", open.getStringExtra("INP_EATTYPE_NAME"));

        EatListActivity list = Robolectric.buildActivity(EatListActivity.class, open).setup().get();
        RecyclerView foods = list.findViewById(R.id.rv_eat_list);
        // The adapter may still be null before the first answer, hence the null check.
        MainLooper.idleUntil(() -> foods.getAdapter() != null && foods.getAdapter().getItemCount() == 1);
        // The list asks for foods of the category passed in the intent.
        assertEquals(fruit.get("id"), rule.lastReceived(FOODS).get("category_id"));
        assertEquals("榴莲", text(row(foods, 0), R.id.tv_eat_data_name));
        // baby_flag 2 is shown as this label.
        assertEquals("宝宝少吃", text(row(foods, 0), R.id.tv_eat_data_tip));

        tap(row(foods, 0));
        EatDetailsActivity details = Robolectric.buildActivity(EatDetailsActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        View page = details.getWindow().getDecorView();
        MainLooper.idleUntil(() -> text(page, R.id.eat_food_name).length() > 0);
        // pregnancy_flag 4 is shown as this label, and lactation_flag 1 as the one checked below.
        assertEquals("慎吃", text(page, R.id.eat_tag_pregnancy_tv));
        assertEquals("热量高，适量吃", text(page, R.id.eat_content_pregnancy_tv));
        assertEquals("能吃", text(page, R.id.eat_tag_lactation_tv));

        // Tapping collect sends favorite_flag 1, and the count shown next to it becomes 1 once the
        // server answers.
        tap(details.findViewById(R.id.ll_eat_drtails_collec));
        MainLooper.idleUntil(() -> text(page, R.id.tv_eat_drtails_collec).equals("1"));
        assertEquals("1", rule.lastReceived("member/tool/v1/food_taboo/favorite").get("favorite_flag"));
    }

    @Test
    public void theFilterAsksAgainForTheChosenStagesAndAnEmptySearchIsRefused() {
        rule.signIn();
        EatMainActivity main = Robolectric.buildActivity(EatMainActivity.class).setup().get();
        // With the search box empty, no activity is started and a toast asks for input.
        tap(main.findViewById(R.id.img_eat_search));
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        ((EditText) main.findViewById(R.id.ed_eat_search)).setText("螃蟹");
        tap(main.findViewById(R.id.img_eat_search));
        // The typed word is passed to the next screen as the keyword extra.
        assertEquals("螃蟹", shadowOf(main).getNextStartedActivity().getStringExtra("INP_KEYWORD"));

        EatListActivity list = Robolectric.buildActivity(EatListActivity.class,
                new Intent().putExtra("INP_EATTYPE_ID", 5L).putExtra("INP_EATTYPE_NAME", "海鲜")).setup().get();
        // Wait for the first load to finish so that the request read below is the one sent by the
        // filter.
        MainLooper.idleUntil(() -> rule.lastReceived(FOODS) != null);
        ((RadioButton) list.findViewById(R.id.rb_pregnant_prudent)).setChecked(true);
        ((RadioButton) list.findViewById(R.id.rb_baby_prohibit)).setChecked(true);
        tap(list.findViewById(R.id.tv_filter_sure));
        // The filter request carries type 2, which tells it apart from the first load.
        MainLooper.idleUntil(() -> "2".equals(rule.lastReceived(FOODS).get("type")));
        Map<String, String> asked = rule.lastReceived(FOODS);
        assertEquals("5", asked.get("category_id"));
        // The prudent pregnancy choice sends 4 and the prohibited baby choice sends 3, the same
        // values the stored foods use.
        assertEquals("4", asked.get("pregnancy_flag"));
        assertEquals("3", asked.get("baby_flag"));
        // A stage left unchosen is not sent at all.
        assertEquals(null, asked.get("lactation_flag"));
    }
}
