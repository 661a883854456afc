package com.norvoria.motherandbaby.module.tools.recipes;

import static com.norvoria.motherandbaby.module.tools.ToolsViews.row;
import static com.norvoria.motherandbaby.module.tools.ToolsViews.tap;
import static com.norvoria.motherandbaby.module.tools.ToolsViews.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.entity.tools.recipes.RecipesBean;
import com.norvoria.motherandbaby.module.tools.recipes.activity.AddReStepFActivity;
import com.norvoria.motherandbaby.module.tools.recipes.activity.CommonRecipesActivity;
import com.norvoria.motherandbaby.module.tools.recipes.activity.RecipeBigActivity;
import com.norvoria.motherandbaby.module.tools.recipes.activity.RecipesAddEdtActivity;
import com.norvoria.motherandbaby.module.tools.recipes.activity.RecipesDetailsActivity;
import com.norvoria.motherandbaby.testing.MainLooper;
import com.norvoria.motherandbaby.testing.StandInServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class RecipesTest {

    static final String RECIPES = "member/home/v1/recipe/recipes";

    @Rule
    public StandInServerRule rule = new StandInServerRule();

    @Test
    public void aFoodsRecipesAreListedAndOneOpensWithItsSteps() {
        rule.signIn();
        rule.server.store(RECIPES, Map.of("recipe_name", "南瓜小米粥", "summary", "补气养胃", "category_type", "food", "food_id", "42",
                "introduction", "小米与南瓜同煮", "material", "[{\"name\":\"小米\",\"unit\":\"50克\"}]", "step", "[{\"content\":\"小米淘洗干净\"},{\"content\":\"南瓜切块同煮\"}]"));
        rule.server.store(RECIPES, Map.of("recipe_name", "清蒸鲈鱼", "category_type", "food", "food_id", "7"));
        CommonRecipesActivity activity = Robolectric.buildActivity(CommonRecipesActivity.class, new Intent()
                .putExtra("COMMON_RECIPES_LIST_TYPE", "food").putExtra("COMMON_RECIPES_LIST_ID", 42L)
                .putExtra("COMMON_RECIPES_LIST_TITLE", "南瓜")).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_recipes_list);
        MainLooper.idleUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("42", rule.lastReceived(RECIPES).get("food_id"));
        assertEquals("南瓜小米粥", text(row(list, 0), R.id.tv_recipes_title));
        assertEquals("补气养胃", text(row(list, 0), R.id.tv_recipes_content));

        tap(row(list, 0));
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(RecipesDetailsActivity.class.getName(), open.getComponent().getClassName());
        RecipesDetailsActivity details = Robolectric.buildActivity(RecipesDetailsActivity.class, open).setup().get();
        MainLooper.idleUntil(() -> text(details.getWindow().getDecorView(), R.id.tv_recipes_details_content).length() > 0);
        assertEquals("小米与南瓜同煮", text(details.getWindow().getDecorView(), R.id.tv_recipes_details_content));
        ListView steps = details.findViewById(R.id.nolv_cooking_steps);
        assertEquals(2, steps.getAdapter().getCount());

        tap(details.findViewById(R.id.tv_big_picture_mode));
        RecipeBigActivity big = Robolectric.buildActivity(RecipeBigActivity.class, shadowOf(details).getNextStartedActivity()).setup().get();
        assertEquals("1/2", text(big.getWindow().getDecorView(), R.id.tv_recipes_page_num));
        ((ViewPager) big.findViewById(R.id.recipes_big_pager)).setCurrentItem(1);
        assertEquals("2/2", text(big.getWindow().getDecorView(), R.id.tv_recipes_page_num));
        assertEquals("南瓜切块同煮", text(big.getWindow().getDecorView(), R.id.tv_page_food_data));
    }

    @Test
    public void aNewRecipeNeedsACoverAndANameAndThenTakesItsSteps() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.MANAGE_EXTERNAL_STORAGE", "android.permission.CAMERA");
        AddReStepFActivity first = Robolectric.buildActivity(AddReStepFActivity.class).setup().get();
        View next = first.findViewById(R.id.tv_ntb_right);
        tap(next);
        assertEquals("请添加封面", ShadowToast.getTextOfLatestToast());

        tap(first.findViewById(R.id.img_recipes_add_cover));
        shadowOf(first).receiveResult(shadowOf(first).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("data", "/sdcard/cover.jpg"));
        tap(next);
        assertEquals("请填写食谱名称", ShadowToast.getTextOfLatestToast());

        ((EditText) first.findViewById(R.id.edt_recipes_add_name)).setText("番茄炒蛋");
        ((EditText) first.findViewById(R.id.edt_recipes_add_introduce)).setText("酸甜开胃");
        tap(next);
        assertTrue(first.isFinishing());
        Intent open = shadowOf(first).getNextStartedActivity();
        RecipesAddEdtActivity edit = Robolectric.buildActivity(RecipesAddEdtActivity.class, open).setup().get();
        assertEquals("番茄炒蛋", text(edit.getWindow().getDecorView(), R.id.edt_recipes_add_name));
        assertEquals("酸甜开胃", text(edit.getWindow().getDecorView(), R.id.edt_recipes_add_introduce));

        ListView steps = edit.findViewById(R.id.nslv_add_step_photo);
        tap(edit.findViewById(R.id.tv_recipes_add_step));
        assertEquals(2, steps.getAdapter().getCount());
        ((EditText) row(steps, 0).findViewById(R.id.edt_recipes_step_info)).setText("鸡蛋打散");
        ((EditText) row(steps, 1).findViewById(R.id.edt_recipes_step_info)).setText("番茄切块");
        assertEquals("第2步", text(row(steps, 1), R.id.tv_position_step));

        tap(edit.findViewById(R.id.tv_recipes_adjust_step));
        assertEquals(View.GONE, edit.findViewById(R.id.tv_recipes_add_step).getVisibility());
        tap(row(steps, 1).findViewById(R.id.img_up_step));
        assertEquals("番茄切块", text(row(steps, 0), R.id.edt_recipes_step_info));
        assertEquals("鸡蛋打散", text(row(steps, 1), R.id.edt_recipes_step_info));
    }

    @Test
    public void aRecipeShowsItsWorksAndIsPraisedAndCollected() {
        rule.signIn();
        Map<String, String> seeded = rule.server.store(RECIPES, Map.of("recipe_name", "番茄炒蛋", "praise_count", "4", "action_flag", "0", "material", "[]", "step", "[]"));
        String id = seeded.get("recipe_id");
        rule.server.store("member/home/v1/recipe/pieces", Map.of("recipe_id", id, "content", "第一次做"));
        RecipesBean bean = new Gson().fromJson("{\"recipe_id\":" + id + "}", RecipesBean.class);
        RecipesDetailsActivity details = Robolectric.buildActivity(RecipesDetailsActivity.class,
                new Intent().putExtra("RECIPES_BEAN", bean)).setup().get();
        GridView works = details.findViewById(R.id.gvsv_horizontal_view);
        MainLooper.idleUntil(() -> works.getAdapter().getCount() == 1);
        assertEquals(View.VISIBLE, details.findViewById(R.id.ll_work_list_data).getVisibility());

        tap(details.findViewById(R.id.ll_details_praise));
        MainLooper.idleUntil(() -> text(details.getWindow().getDecorView(), R.id.tv_details_praise).equals("5"));
        assertEquals(id, rule.lastReceived("member/home/v1/recipe/praise").get("recipe_id"));
        assertEquals("1", rule.lastReceived("member/home/v1/recipe/praise").get("type"));
        tap(details.findViewById(R.id.ntb_recipes_details_collec));
        MainLooper.idleUntil(() -> details.findViewById(R.id.ntb_recipes_details_collec).isSelected());
        assertEquals("1", rule.lastReceived("member/home/v1/recipe/recipe_action").get("status"));
    }
}
