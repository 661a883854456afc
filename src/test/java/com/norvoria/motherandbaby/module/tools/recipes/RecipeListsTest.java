package com.norvoria.motherandbaby.module.tools.recipes;

import static com.norvoria.motherandbaby.module.tools.ToolsViews.row;
import static com.norvoria.motherandbaby.module.tools.ToolsViews.tap;
import static com.norvoria.motherandbaby.module.tools.ToolsViews.text;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.calvatra.framlib.baseapp.BaseApplication;
import com.google.gson.Gson;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.entity.tools.recipes.RecipesPlan;
import com.norvoria.motherandbaby.module.tools.recipes.activity.MyRecipesActivity;
import com.norvoria.motherandbaby.module.tools.recipes.activity.NotDoneRecipesActivity;
import com.norvoria.motherandbaby.module.tools.recipes.activity.RecipesPlanDetailsActivity;
import com.norvoria.motherandbaby.module.tools.recipes.activity.WorkListActivity;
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
public class RecipeListsTest {

    private static final String API = "member/home/v1/recipe/";

    @Rule
    public StandInServerRule rule = new StandInServerRule();

    @Test
    public void aRecipeSavedForLaterIsMarkedDone() {
        rule.signIn();
        // Two action rows with action_flag 2 and 1; the page for type 2 is expected to list only
        // the first.
        rule.server.store(API + "recipe_actions", Map.of("action_flag", "2", "recipe_id", "5", "recipe_name", "番茄蛋汤"));
        rule.server.store(API + "recipe_actions", Map.of("action_flag", "1", "recipe_id", "6", "recipe_name", "红烧鱼"));
        NotDoneRecipesActivity later = Robolectric.buildActivity(NotDoneRecipesActivity.class).setup().get();
        View page = null;
        // Picks the fragment whose CURRENT_RECIPES_TYPE argument is 2; if none matches, page stays
        // null and the next line throws.
        for (Fragment f : later.getSupportFragmentManager().getFragments()) {
            if (f.getArguments().getInt("CURRENT_RECIPES_TYPE") == 2) page = f.getView();
        }
        RecyclerView recipes = page.findViewById(R.id.rv_recipes_list);
        MainLooper.idleUntil(() -> recipes.getAdapter().getItemCount() == 1);
        assertEquals("番茄蛋汤", text(row(recipes, 0), R.id.tv_recipes_title));
        assertEquals(View.VISIBLE, row(recipes, 0).findViewById(R.id.tv_recipes_done_state).getVisibility());
        // Tapping the done marker sends recipe_id 5 with status "2" to the recipe_action path.
        tap(row(recipes, 0).findViewById(R.id.tv_recipes_done_state));
        MainLooper.idleUntil(() -> rule.lastReceived(API + "recipe_action") != null);
        assertEquals("5", rule.lastReceived(API + "recipe_action").get("recipe_id"));
        assertEquals("2", rule.lastReceived(API + "recipe_action").get("status"));
    }

    @Test
    public void aNutritionPlanShowsItsRecipesAndIsPraised() {
        rule.signIn();
        rule.server.store(API + "nutrition_plan", Map.of("plan_id", "3", "title", "补铁食谱", "descriptions", "孕中期补铁", "praise_count", "4",
                "foods", "[{\"name\":\"猪肝\"}]"));
        rule.server.store(API + "recipes", Map.of("category_type", "plan", "plan_id", "3", "recipe_name", "猪肝粥", "summary", "补铁"));
        // The plan passed in carries no descriptions, so the description shown below has to come
        // from the stored nutrition_plan row.
        RecipesPlan plan = new Gson().fromJson("{\"plan_id\":3,\"title\":\"补铁食谱\",\"foods\":[]}", RecipesPlan.class);
        RecipesPlanDetailsActivity details = Robolectric.buildActivity(RecipesPlanDetailsActivity.class,
                new Intent().putExtra("RECIPES_PLAN_BEAN", plan)).setup().get();
        ListView recipes = details.findViewById(R.id.nolv_nutrition_recipes);
        MainLooper.idleUntil(() -> recipes.getAdapter().getCount() == 1);
        View page = details.getWindow().getDecorView();
        assertEquals("孕中期补铁", text(page, R.id.tv_nutrition_details_content));
        assertEquals("猪肝粥", text(row(recipes, 0), R.id.tv_recommend_recipes_name));
        tap(details.findViewById(R.id.ll_details_praise));
        // Praising raises the shown count from the stored 4 to 5, sent with state "1" and type
        // "4".
        MainLooper.idleUntil(() -> text(page, R.id.tv_details_praise).equals("5"));
        assertEquals("1", rule.lastReceived(API + "praise").get("state"));
        assertEquals("4", rule.lastReceived(API + "praise").get("type"));
    }

    @Test
    public void myRecipesAreChosenOnlyInSelectMode() {
        rule.signIn();
        rule.server.store(API + "my_recipes", Map.of("recipe_name", "蒸蛋羹", "view_count", "31"));
        MyRecipesActivity mine = Robolectric.buildActivity(MyRecipesActivity.class).setup().get();
        RecyclerView recipes = mine.findViewById(R.id.rv_my_recipes);
        MainLooper.idleUntil(() -> recipes.getAdapter().getItemCount() == 1);
        assertEquals("31", text(row(recipes, 0), R.id.tv_recipes_browse));
        assertEquals(View.GONE, row(recipes, 0).findViewById(R.id.img_select_recipe_me).getVisibility());
        // Outside select mode a row tap leaves the selection icon hidden and unselected.
        tap(row(recipes, 0));
        assertEquals(false, row(recipes, 0).findViewById(R.id.img_select_recipe_me).isSelected());

        // The toolbar's right button switches to select mode, and its label becomes "删除".
        tap(mine.findViewById(R.id.tv_ntb_right));
        assertEquals("删除", text(mine.getWindow().getDecorView(), R.id.tv_ntb_right));
        tap(row(recipes, 0));
        assertEquals(View.VISIBLE, row(recipes, 0).findViewById(R.id.img_select_recipe_me).getVisibility());
        // In select mode the same tap shows the icon and marks it selected.
        assertEquals(true, row(recipes, 0).findViewById(R.id.img_select_recipe_me).isSelected());
    }

    @Test
    public void aRecipesWorksAreListedAndOneIsPraised() {
        rule.signIn();
        rule.server.store(API + "pieces", Map.of("recipe_id", "7", "pieces_id", "40", "nickname", "朵朵妈", "content", "第一次做成功", "praise_count", "2"));
        WorkListActivity works = Robolectric.buildActivity(WorkListActivity.class, new Intent().putExtra("WORK_LIST_ID", 7L)).setup().get();
        RecyclerView list = works.findViewById(R.id.rv_works_list);
        MainLooper.idleUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("第一次做成功", text(row(list, 0), R.id.tv_df_moments_title));
        tap(row(list, 0).findViewById(R.id.ll_work_layout_fabulous));
        // The row can be absent while the list rebinds after the praise, so the wait checks for
        // null before reading the count, expected to go from 2 to 3.
        MainLooper.idleUntil(() -> row(list, 0) != null && text(row(list, 0), R.id.tv_work_layout_fabulous).equals("3"));
        assertEquals("40", rule.lastReceived(API + "praise").get("pieces_id"));
        tap(row(list, 0).findViewById(R.id.img_delete_recipes_work));
        MainLooper.idleUntil(() -> list.getAdapter().getItemCount() == 0);
        // Deleting a work goes to the pieces path, the same one the list is read from, with
        // pieces_id 40.
        assertEquals("40", rule.lastReceived(API + "pieces").get("pieces_id"));
    }
}
