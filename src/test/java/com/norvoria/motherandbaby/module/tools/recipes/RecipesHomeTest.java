/*
 * Drives the recipe screens under Robolectric against records seeded into the StandInServerRule's
 * server, waiting on the main looper until adapters fill before asserting on rows and on the
 * requests the server last received. The first test reaches the home screen through ToolNavigator,
 * checks each section and which screens its taps start. The second checks which sections collapse
 * when only a recommended recipe exists, and the third covers praising and deleting works in
 * DfMomentsActivity. Each test seeds the server and any signed-in state before building an
 * activity, since the lists fill only after setup.
 */
package com.norvoria.motherandbaby.module.tools.recipes;

import static com.norvoria.motherandbaby.module.tools.ToolsViews.row;
import static com.norvoria.motherandbaby.module.tools.ToolsViews.tap;
import static com.norvoria.motherandbaby.module.tools.ToolsViews.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvoria.motherandbaby.Dapplication;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.entity.personal.BabyInfo;
import com.norvoria.motherandbaby.entity.personal.PersonalInfo;
import com.norvoria.motherandbaby.entity.tools.recipes.RecipesBean;
import com.norvoria.motherandbaby.module.tools.recipes.activity.AddReStepFActivity;
import com.norvoria.motherandbaby.module.tools.recipes.activity.ClassifyRecipesActivity;
import com.norvoria.motherandbaby.module.tools.recipes.activity.DfMomentsActivity;
import com.norvoria.motherandbaby.module.tools.recipes.activity.RecipesDetailsActivity;
import com.norvoria.motherandbaby.module.tools.recipes.activity.RecipesMainActivity;
import com.norvoria.motherandbaby.testing.MainLooper;
import com.norvoria.motherandbaby.testing.StandInServerRule;
import com.norvoria.motherandbaby.util.ToolNavigator;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class RecipesHomeTest {

    /**
     * Shared path prefix for every endpoint these tests seed or inspect; "recipes", "banners",
     * "praise" and the rest are appended to it.
     */
    private static final String API = "member/home/v1/recipe/";

    @Rule
    public StandInServerRule rule = new StandInServerRule();

    @Test
    public void theHomeShowsTodaysPlansAndRecommendedRecipesAndOpensThem() {
        // Signing in and setting a baby of stage 2 happen before the screen is built; the second
        // test, with neither, expects the title without the part after the middle dot.
        rule.signIn();
        BabyInfo baby = new BabyInfo();
        baby.setStage(2);
        Dapplication.setBabyInfo(baby);
        // Both records share the "recipes" path and differ by category_type: the "home" one is
        // expected in the today grid and the "recommend" one in the recommended list, so each
        // adapter ends with one row.
        rule.server.store(API + "recipes", Map.of("category_type", "home", "recipe_name", "燕麦粥"));
        rule.server.store(API + "recipes", Map.of("category_type", "recommend", "recipe_name", "番茄牛腩", "situation", "孕中期"));
        // The screen is expected to request banners with position 3, which the check on the last
        // banners request confirms.
        rule.server.store(API + "banners", Map.of("position", "3", "title", "春季食谱", "images_src", "banner.png"));
        rule.server.store(API + "nutrition_plans", Map.of("title", "补铁计划", "recipe_num", "12"));
        // This first activity only serves as the context for ToolNavigator.openTool; the intent
        // that call starts is used to build the home screen under test, so the route taken for
        // tool 40 is covered too.
        RecipesMainActivity any = Robolectric.buildActivity(RecipesMainActivity.class).setup().get();
        ToolNavigator.openTool(any, 40);
        RecipesMainActivity home = Robolectric.buildActivity(RecipesMainActivity.class,
                shadowOf(any).getNextStartedActivity()).setup().get();
        ListView recommended = home.findViewById(R.id.lv_recommenda_list);
        ListView plans = home.findViewById(R.id.lv_nutritious_list);
        GridView today = home.findViewById(R.id.gvsv_horizontal_view);
        // Waits until all three adapters hold exactly one row; asserting before the server answers
        // would find empty adapters.
        MainLooper.idleUntil(() -> recommended.getAdapter().getCount() == 1 && plans.getAdapter().getCount() == 1
                && today.getAdapter().getCount() == 1);
        assertEquals("今天吃什么·怀孕", text(home.getWindow().getDecorView(), R.id.tv_breakfast_today));
        assertEquals("燕麦粥", text(row(today, 0), R.id.tv_recipes_title));
        // The plan's recipe_num "12" is shown with a suffix appended, giving "12个食谱".
        assertEquals("12个食谱", text(row(plans, 0), R.id.tv_nutritious_amount));
        assertEquals("孕中期", text(row(recommended, 0), R.id.tv_suitable_period));
        assertEquals("3", rule.lastReceived(API + "banners").get("position"));

        // The tapped recommended row must start RecipesDetailsActivity with that row's RecipesBean
        // as the RECIPES_BEAN parcelable extra.
        tap(row(recommended, 0));
        Intent detail = shadowOf(home).getNextStartedActivity();
        assertEquals(RecipesDetailsActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("番茄牛腩", ((RecipesBean) detail.getParcelableExtra("RECIPES_BEAN")).getRecipe_name());
        // Position 1 of the quick-entry grid is the entry expected to open
        // ClassifyRecipesActivity.
        tap(row(home.findViewById(R.id.gv_recipes_main_quick), 1));
        assertEquals(ClassifyRecipesActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // The add button opens a popup window; the tap inside its content view, not on the
        // activity, starts AddReStepFActivity.
        tap(home.findViewById(R.id.img_add_recipes));
        tap(shadowOf(home.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.img_add_recipes_view));
        assertEquals(AddReStepFActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withNoRecipesOfTodayOrPlansTheirSectionsAreHidden() {
        // Only a recommended recipe is seeded and nobody signs in, so the today and plan sections
        // have nothing to show.
        rule.server.store(API + "recipes", Map.of("category_type", "recommend", "recipe_name", "番茄牛腩"));
        RecipesMainActivity home = Robolectric.buildActivity(RecipesMainActivity.class).setup().get();
        ListView recommended = home.findViewById(R.id.lv_recommenda_list);
        // The wait also covers both titles turning GONE, since they are hidden only once the
        // responses arrive.
        MainLooper.idleUntil(() -> recommended.getAdapter().getCount() == 1
                && home.findViewById(R.id.rl_show_today_title).getVisibility() == View.GONE
                && home.findViewById(R.id.rl_nutritious_title).getVisibility() == View.GONE);
        assertEquals(View.GONE, home.findViewById(R.id.ll_show_today_data).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.lv_nutritious_list).getVisibility());
        assertEquals("今天吃什么", text(home.getWindow().getDecorView(), R.id.tv_breakfast_today));
    }

    @Test
    public void theFoodCircleLikesAWorkAndDeletesOnlyTheMembersOwn() {
        // Member id 5 is set as the current member, so the work with member_id 5 counts as the
        // member's own.
        rule.signIn();
        PersonalInfo me = new PersonalInfo();
        me.setMember_id(5);
        Dapplication.setPersonalInfo(me);
        // Work 21 belongs to member 5 and work 22 to member 6 with praise_count 3; the list is
        // expected in this order.
        rule.server.store(API + "recipe_moments", Map.of("pieces_id", "21", "member_id", "5", "recipe_name", "我的蛋羹"));
        rule.server.store(API + "recipe_moments", Map.of("pieces_id", "22", "member_id", "6", "recipe_name", "鱼汤", "praise_count", "3"));
        DfMomentsActivity circle = Robolectric.buildActivity(DfMomentsActivity.class).setup().get();
        RecyclerView works = circle.findViewById(R.id.rv_df_moments);
        MainLooper.idleUntil(() -> works.getAdapter().getItemCount() == 2);
        // Only the own work's delete button is visible; assertNotEquals accepts either GONE or
        // INVISIBLE for the other row.
        assertEquals(View.VISIBLE, row(works, 0).findViewById(R.id.img_delete_recipes_work).getVisibility());
        assertNotEquals(View.VISIBLE, row(works, 1).findViewById(R.id.img_delete_recipes_work).getVisibility());

        // Liking work 22 raises its shown count from 3 to 4 and sends a praise request with
        // pieces_id 22 and state 1.
        tap(row(works, 1).findViewById(R.id.ll_work_layout_fabulous));
        MainLooper.idleUntil(() -> text(row(works, 1), R.id.tv_work_layout_fabulous).equals("4"));
        assertEquals("22", rule.lastReceived(API + "praise").get("pieces_id"));
        assertEquals("1", rule.lastReceived(API + "praise").get("state"));
        // Deleting the own work sends pieces_id 21 to the pieces endpoint and removes its row,
        // leaving the other work at position 0.
        tap(row(works, 0).findViewById(R.id.img_delete_recipes_work));
        MainLooper.idleUntil(() -> works.getAdapter().getItemCount() == 1);
        assertEquals("21", rule.lastReceived(API + "pieces").get("pieces_id"));
        assertEquals("鱼汤", text(row(works, 0), R.id.tv_df_moments_title));
    }
}
