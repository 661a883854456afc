package com.norvoria.motherandbaby.module.tools.bbx;

import static com.norvoria.motherandbaby.module.tools.ToolsViews.row;
import static com.norvoria.motherandbaby.module.tools.ToolsViews.tap;
import static com.norvoria.motherandbaby.module.tools.ToolsViews.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.GridView;

import androidx.fragment.app.Fragment;

import com.calvatra.framlib.commonwidget.flycotab.SlidingTabLayout;
import com.calvatra.framlib.util.AppTimeInfo;
import com.norvoria.motherandbaby.Dapplication;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.entity.personal.BabyInfo;
import com.norvoria.motherandbaby.entity.personal.PersonalInfo;
import com.norvoria.motherandbaby.module.tools.bbx.activity.MoreToolsActivity;
import com.norvoria.motherandbaby.module.tools.eat.activity.EatMainActivity;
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
public class MoreToolsTest {

    @Rule
    public StandInServerRule rule = new StandInServerRule();

    /**
     * Replaces the application's baby info with a fresh one holding only this stage; it has to run
     * before an activity is built to affect which tab opens.
     */
    private static void stage(int stage) {
        BabyInfo baby = new BabyInfo();
        baby.setStage(stage);
        Dapplication.setBabyInfo(baby);
    }

    /**
     * Each call stores one more record under the home menu resource, with type and category as
     * strings; the category decides which tab's grid can show it.
     */
    private void tool(String name, int type, int category) {
        rule.server.store("member/user/v1/home/menu", Map.of("menu_name", name, "menu_type", String.valueOf(type),
                "category_type", String.valueOf(category)));
    }

    @Test
    public void eachTabListsItsStagesToolsAndOpensThem() {
        rule.signIn();
        stage(2);
        tool("能不能吃", 8, 2);
        tool("听微课", 36, 2);
        tool("开奶宝典", 20, 3);
        // This first activity serves only as the context from which ToolNavigator starts the real
        // screen; its own tab is never checked.
        MoreToolsActivity any = Robolectric.buildActivity(MoreToolsActivity.class).setup().get();
        ToolNavigator.openTool(any, 10000);
        MoreToolsActivity more = Robolectric.buildActivity(MoreToolsActivity.class,
                shadowOf(any).getNextStartedActivity()).setup().get();
        // With stage 2 the screen opens on the tab at index 1.
        assertEquals(1, ((SlidingTabLayout) more.findViewById(R.id.tab_more_tools)).getCurrentTab());
        GridView pregnancy = null;
        // Fragments are matched by their TOOLS_TYPE argument rather than by position, so the order
        // the fragment manager returns does not matter.
        for (Fragment f : more.getSupportFragmentManager().getFragments()) {
            if (f.getArguments().getInt("TOOLS_TYPE") == 2) pregnancy = f.getView().findViewById(R.id.gv_tools_data);
        }
        // The lambda below needs an effectively final reference, which the reassigned loop
        // variable is not.
        GridView grid = pregnancy;
        // The grid is filled after the server answers, so the main looper is run until rows
        // appear.
        MainLooper.idleUntil(() -> grid.getAdapter().getCount() > 0);
        // Two category-2 records were stored, yet only one is listed.
        assertEquals(1, grid.getAdapter().getCount());
        assertEquals("能不能吃", text(row(grid, 0), R.id.tv_toolname));
        tap(row(grid, 0));
        assertEquals(EatMainActivity.class.getName(), shadowOf(more).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aMotherOpensOnPostpartumUntilTheChildIs24WeeksOldThenOnParenting() {
        // Seconds in a day, because the birthday is stored in epoch seconds.
        long day = 86400L;
        int[] expected = {2, 3};
        long[] ageInDays = {100, 200};
        // 100 days is about 14.3 weeks, under 24, so tab 2 is expected; 200 days is about 28.6
        // weeks, past 24, so tab 3 is expected.
        for (int i = 0; i < 2; i++) {
            stage(3);
            PersonalInfo me = new PersonalInfo();
            // Current time in seconds minus the age, so each pass simulates a child born that many
            // days ago.
            me.setBirthday(AppTimeInfo.getCurrentTimeMillis() / 1000 - ageInDays[i] * day);
            Dapplication.setPersonalInfo(me);
            MoreToolsActivity more = Robolectric.buildActivity(MoreToolsActivity.class).setup().get();
            assertEquals(expected[i], ((SlidingTabLayout) more.findViewById(R.id.tab_more_tools)).getCurrentTab());
        }
    }
}
