/*
 * Checks that the reminder list fills from the server. One reminder flagged as today is stored,
 * and RemindHintListActivity is built with BaseApplication as the application. The test waits
 * until the adapter holds that item, then measures and lays out the list by hand. This gives the
 * layout manager a row view to read the content and today marker from.
 */
package com.norvoria.motherandbaby.module.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calvatra.framlib.baseapp.BaseApplication;
import com.norvoria.motherandbaby.R;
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
public class RemindHintListActivityTest {

    @Rule
    public StandInServerRule rule = new StandInServerRule();

    @Test
    public void remindHintsLoadFromTheServer() {
        rule.signIn();
        rule.server.store("tp5/public/index.php/api/v1/home/prepregnancy_reminder",
                Map.of("member_status", "备孕期", "content", "每天补充叶酸", "today_flag", "1", "reminder_date", "1700000000"));
        RemindHintListActivity activity = Robolectric.buildActivity(RemindHintListActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_remind_hint_list);
        // Waits on the adapter count, not the child count, because no layout has run yet and the
        // RecyclerView has no children.
        MainLooper.idleUntil(() -> list.getAdapter().getItemCount() == 1);
        // The list gets no size by itself here; an exact 1080 width and at-most 1920 height, then
        // layout, bind position 0 to a view.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 1920);
        View item = list.getLayoutManager().findViewByPosition(0);
        assertNotNull(item);
        assertEquals("每天补充叶酸", ((TextView) item.findViewById(R.id.tv_gestat_week_content)).getText().toString());
        // today_flag "1" in the stored record is what this visible marker reflects.
        assertEquals(View.VISIBLE, item.findViewById(R.id.tv_user_today).getVisibility());
    }
}
