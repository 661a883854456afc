/*
 * Checks that the growth-record list shows only the records of the baby whose id is kept under
 * BABY_CART_ID, and how a zero weight is drawn. The test seeds two records on the rule's server,
 * one for each baby, attaches the fragment to a bare activity and waits until the adapter holds
 * one row. It then lays the list out so that a row view exists to read. Sign-in and the prefs
 * value are both set before the fragment is attached.
 */
package com.norvoria.motherandbaby.module.inoculation.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.calvatra.framlib.baseapp.BaseApplication;
import com.calvatra.framlib.util.PrefsUtils;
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
public class GrowthRecordListFragmentTest {

    private static final String GROWTH = "member/growth/v1/time_car/baby_growth";

    @Rule
    public StandInServerRule rule = new StandInServerRule();

    @Test
    public void theCartBabysRecordsAreListedAndAMissingWeightShowsADash() {
        rule.signIn();
        PrefsUtils.putLong("BABY_CART_ID", 7L);
        // The weight of 0 is what the later assertion expects to be drawn as a dash. Baby 8's
        // record, stored next, should not reach the list.
        rule.server.store(GROWTH, Map.of("baby_id", "7", "height", "75.5", "weight", "0", "head_circum_ference", "45", "date", "1700000000"));
        rule.server.store(GROWTH, Map.of("baby_id", "8", "height", "60", "weight", "6", "head_circum_ference", "40", "date", "1700000000"));
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, GrowthRecordListFragment.newInstance()).commitNow();
        RecyclerView list = host.findViewById(R.id.rv_growth_record_list);
        // Waiting for exactly one item shows that baby 8's record was left out. The adapter may
        // still be null when the wait starts, hence the null check.
        MainLooper.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        // A RecyclerView binds rows only during layout, so without this measure and layout
        // findViewByPosition(0) would return null. The width is exactly 1080 and the height at
        // most 1920.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 1920);
        View row = list.getLayoutManager().findViewByPosition(0);
        assertTrue(((TextView) row.findViewById(R.id.tv_record_list_height_num)).getText().toString().contains("75.5"));
        assertTrue(((TextView) row.findViewById(R.id.tv_record_list_weight_num)).getText().toString().contains("-"));
        // The list request goes to the plural path, and its baby_id must be the 7 put in prefs.
        assertEquals("7", rule.lastReceived("member/growth/v1/time_car/baby_growths").get("baby_id"));
    }
}
