/*
 * Walks the recipe category screen under Robolectric: the left list switches the right-hand page
 * between the stage, food and nutrition fragments, each filled from subcategory rows stored for
 * its category_type. Stage and nutrition taps start the shared recipe list screen with a type and
 * id, while a food tap opens the food details screen, which is built from the captured intent and
 * shows nutrients and related recipes. The page helper finds a fragment's view by class, and the
 * test waits on it before each step.
 */
package com.norvoria.motherandbaby.module.tools.recipes;

import static com.norvoria.motherandbaby.module.tools.ToolsViews.row;
import static com.norvoria.motherandbaby.module.tools.ToolsViews.tap;
import static com.norvoria.motherandbaby.module.tools.ToolsViews.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.module.tools.recipes.activity.ClassifyRecipesActivity;
import com.norvoria.motherandbaby.module.tools.recipes.activity.FoodDetailsActivity;
import com.norvoria.motherandbaby.module.tools.recipes.fragment.RecipesFoodFragment;
import com.norvoria.motherandbaby.module.tools.recipes.fragment.RecipesNutritionFragment;
import com.norvoria.motherandbaby.module.tools.recipes.fragment.RecipesStageFragment;
import com.norvoria.motherandbaby.testing.MainLooper;
import com.norvoria.motherandbaby.testing.StandInServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class RecipeCategoriesTest {

    private static final String API = "member/home/v1/recipe/";

    @Rule
    public StandInServerRule rule = new StandInServerRule();

    /**
     * Returns the view of the first fragment of the given class, or null when that fragment has
     * not been added yet; the waits below check for null first for that reason.
     */
    private static View page(ClassifyRecipesActivity activity, Class<? extends Fragment> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f.getView();
        }
        return null;
    }

    @Test
    public void stagesOpenTheirRecipesAndAFoodOpensItsNutritionAndRecipes() {
        rule.signIn();
        // Three category rows, one per category_type; left list rows 0, 1 and 2 are expected to be
        // stage, food and nutrition in that order.
        rule.server.store(API + "categories", Map.of("category_id", "1", "category_name", "分期", "category_type", "stage"));
        rule.server.store(API + "categories", Map.of("category_id", "2", "category_name", "食材", "category_type", "food"));
        rule.server.store(API + "categories", Map.of("category_id", "3", "category_name", "营养", "category_type", "nutrition"));
        rule.server.store(API + "subcategories", Map.of("category_type", "nutrition", "category_id", "3", "nutrition_id", "31", "nutrition_name", "补钙"));
        // A stage period holds a children array of months; the month's stage_id 11, not the
        // category_id 1, is what the list screen receives.
        rule.server.store(API + "subcategories", Map.of("category_type", "stage", "category_id", "1", "periods_name", "孕早期",
                "children", "[{\"stage_id\":11,\"stage_name\":\"1-3月\",\"category_type\":\"stage\"}]"));
        rule.server.store(API + "subcategories", Map.of("category_type", "food", "category_id", "2", "food_id", "21", "food_name", "南瓜"));
        rule.server.store(API + "food", Map.of("food_id", "21", "category_type", "food", "name", "南瓜", "view_count", "88",
                "nutrition", "[{\"nutrition_name\":\"维生素A\",\"content\":\"148\",\"unit\":\"微克\"}]"));
        rule.server.store(API + "recipes", Map.of("category_type", "food", "food_id", "21", "recipe_name", "南瓜小米粥"));

        ClassifyRecipesActivity classify = Robolectric.buildActivity(ClassifyRecipesActivity.class).setup().get();
        MainLooper.idleUntil(() -> page(classify, RecipesStageFragment.class) != null
                && ((RecyclerView) page(classify, RecipesStageFragment.class).findViewById(R.id.rv_recipes_classfy_right)).getAdapter().getItemCount() == 1);
        RecyclerView stages = page(classify, RecipesStageFragment.class).findViewById(R.id.rv_recipes_classfy_right);
        assertEquals("孕早期", text(row(stages, 0), R.id.tv_stage_title));
        GridView months = row(stages, 0).findViewById(R.id.nsgv_stage_data_list);
        // Tapping month 0 inside the period's grid starts the recipe list with type "stage" and id
        // 11 as a long extra.
        tap(row(months, 0));
        Intent stageRecipes = shadowOf(classify).getNextStartedActivity();
        assertEquals("stage", stageRecipes.getStringExtra("COMMON_RECIPES_LIST_TYPE"));
        assertEquals(11L, stageRecipes.getLongExtra("COMMON_RECIPES_LIST_ID", 0));

        RecyclerView left = classify.findViewById(R.id.rv_recipes_left);
        // Row 1 of the left list switches to the food page, which then fills with the single food
        // row.
        tap(row(left, 1));
        MainLooper.idleUntil(() -> page(classify, RecipesFoodFragment.class) != null
                && ((RecyclerView) page(classify, RecipesFoodFragment.class).findViewById(R.id.rv_recipes_classfy_right)).getAdapter().getItemCount() == 1);
        RecyclerView foods = page(classify, RecipesFoodFragment.class).findViewById(R.id.rv_recipes_classfy_right);
        assertEquals("南瓜", text(row(foods, 0), R.id.tv_classfy_title));
        tap(row(foods, 0));

        // The food details screen is built from the intent the food tap started, so it receives
        // food_id 21.
        FoodDetailsActivity food = Robolectric.buildActivity(FoodDetailsActivity.class,
                shadowOf(classify).getNextStartedActivity()).setup().get();
        ListView related = food.findViewById(R.id.nolv_related_recipes);
        // Waiting on the related recipes list also gives the nutrient list time to fill from the
        // food row.
        MainLooper.idleUntil(() -> related.getAdapter().getCount() == 1);
        // The heading puts the food name into a per-100-gram phrase.
        assertEquals("每100克南瓜含：", text(food.getWindow().getDecorView(), R.id.tv_nutritional_analysis));
        ListView nutrition = food.findViewById(R.id.nolv_nutritional_analysis);
        // The row joins name, content and unit; content "148" is shown as "148.0", so it passes
        // through a floating-point number before display.
        assertEquals("维生素A148.0微克", text(row(nutrition, 0), R.id.tv_nutritious_name));
        assertEquals("南瓜小米粥", text(row(related, 0), R.id.tv_recipes_title));

        // Row 2 switches to the nutrition page, whose single row is nutrition_id 31.
        tap(row(left, 2));
        MainLooper.idleUntil(() -> page(classify, RecipesNutritionFragment.class) != null
                && ((RecyclerView) page(classify, RecipesNutritionFragment.class).findViewById(R.id.rv_recipes_classfy_right)).getAdapter().getItemCount() == 1);
        RecyclerView nutrients = page(classify, RecipesNutritionFragment.class).findViewById(R.id.rv_recipes_classfy_right);
        tap(row(nutrients, 0));
        Intent nutrientRecipes = shadowOf(classify).getNextStartedActivity();
        assertEquals("nutrition", nutrientRecipes.getStringExtra("COMMON_RECIPES_LIST_TYPE"));
        assertEquals(31L, nutrientRecipes.getLongExtra("COMMON_RECIPES_LIST_ID", 0));
    }
}
