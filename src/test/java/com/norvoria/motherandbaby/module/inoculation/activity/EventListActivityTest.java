/*
 * Robolectric tests of the baby's event list, opened with baby_pregnancy 3 and baby 7 chosen in
 * prefs, against journal entries stored on the rule's server. The list puts the baby's recorded
 * events first, with their content, and then the suggested first-time events that the baby has not
 * recorded yet. The second test posts bus code 167 after loading and checks that the reload
 * neither grows the list nor changes its suggestion rows.
 */
package com.norvoria.motherandbaby.module.inoculation.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.calvatra.framlib.baseapp.BaseApplication;
import com.calvatra.framlib.util.PrefsUtils;
import com.calvatra.framlib.util.bus.BusEvent;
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

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class EventListActivityTest {

    @Rule
    public StandInServerRule rule = new StandInServerRule();

    /**
     * Builds the row straight from the adapter with no recycled view, so the text can be read
     * whether or not the ListView has laid out its children.
     */
    private static String text(ListView list, int position, int id) {
        View row = list.getAdapter().getView(position, null, list);
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void theBabysEventsComeFirstAndOnlyUnrecordedSuggestionsFollow() {
        rule.signIn();
        PrefsUtils.putLong("BABY_CART_ID", 7L);
        // The event value is comma-separated, and its last part becomes the row title: "游泳" is
        // shown as "第一次游泳" in row 0.
        rule.server.store("member/growth/v1/time_car/journal", // the member's journal entry with an event
                Map.of("baby_id", "7", "event", "ic_ft_swim,1,游泳", "content", "在小区泳池游了十米"));
        EventListActivity activity = Robolectric.buildActivity(EventListActivity.class,
                new Intent().putExtra("baby_pregnancy", 3)).setup().get();
        ListView list = activity.findViewById(R.id.lrv_baby_memorabilia);
        // Replies arrive asynchronously, so the loop idles until there are three rows: one
        // recorded event and two suggestions.
        MainLooper.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 3);
        assertEquals("第一次游泳", text(list, 0, R.id.tv_first_experience));
        assertEquals("在小区泳池游了十米", text(list, 0, R.id.tv_baby_memorabilia));
        assertEquals("第一次叫妈妈", text(list, 1, R.id.tv_first_experience));
        assertEquals("第一次生日", text(list, 2, R.id.tv_first_experience));
    }

    @Test
    public void aSavedRecordEventLeavesEachSuggestionOnce() {
        rule.signIn();
        PrefsUtils.putLong("BABY_CART_ID", 7L);
        rule.server.store("member/growth/v1/time_car/journal",
                Map.of("baby_id", "7", "event", "ic_ft_swim,1,游泳", "content", "在小区泳池游了十米"));
        EventListActivity activity = Robolectric.buildActivity(EventListActivity.class,
                new Intent().putExtra("baby_pregnancy", 3)).setup().get();
        ListView list = activity.findViewById(R.id.lrv_baby_memorabilia);
        MainLooper.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 3);
        // Code 167 makes the list reload; still having three rows afterwards shows the suggestions
        // are not appended a second time.
        RxBus.getInstance().postWithCode(167, new BusEvent<>(167)); // as BabyChangeListActivity posts for a saved record
        // Runs the bus handler and any work it posts on the main looper before the rows are read.
        ShadowLooper.idleMainLooper();
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("第一次叫妈妈", text(list, 1, R.id.tv_first_experience));
        assertEquals("第一次生日", text(list, 2, R.id.tv_first_experience));
    }
}
