/*
 * Robolectric tests of the growth screen's height chart. Each test stores chart points, growth
 * records or a baby profile on the rule's server. heightChart then opens the screen, moves its
 * ViewPager to page 1 and waits until the resumed GrowthRecordFragment's chart has data. The chart
 * holds four data sets: three reference curves, of which index 1 is read as the median, and the
 * current baby's curve at index 3, with x in months of age. The last test reaches the screen from
 * the baby record screen to check that a girl's profile selects the girls' reference values.
 */
package com.norvoria.motherandbaby.module.inoculation.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.calvatra.framlib.baseapp.BaseApplication;
import com.calvatra.framlib.util.PrefsUtils;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.module.inoculation.fragment.GrowthRecordFragment;
import com.norvoria.motherandbaby.module.inoculation.view.LineChartInViewPager;
import com.norvoria.motherandbaby.testing.MainLooper;
import com.norvoria.motherandbaby.testing.StandInServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class GrowthRecordActivityTest {

    /**
     * The rows stored under this path feed the first test, and the last request sent to it is
     * checked for type and baby_id.
     */
    private static final String CHART = "member/growth/v1/time_car/chart_baby";

    @Rule
    public StandInServerRule rule = new StandInServerRule();

    @Test
    public void theHeightTabDrawsTheBabysCurveOverTheReferenceCurves() {
        rule.signIn();
        PrefsUtils.putLong("BABY_CART_ID", 7L);
        // Two stored points for baby 7: 50 at birth (month 0) and 62.5 at month 3; the type "1"
        // matches what the height tab requests at 178.
        rule.server.store(CHART, Map.of("baby_id", "7", "type", "1", "month", "0", "value", "50"));
        rule.server.store(CHART, Map.of("baby_id", "7", "type", "1", "month", "3", "value", "62.5"));
        LineChartInViewPager chart = heightChart();
        assertEquals("1", rule.lastReceived(CHART).get("type"));
        assertEquals("7", rule.lastReceived(CHART).get("baby_id"));
        LineData data = chart.getData();
        // Four sets in total: the three reference curves followed by the baby's own.
        assertEquals(4, data.getDataSetCount());
        assertEquals("低位数", data.getDataSets().get(0).getLabel());
        ILineDataSet baby = data.getDataSets().get(3);
        assertEquals("当前宝宝", baby.getLabel());
        List<Entry> points = baby.getEntries();
        assertEquals(2, points.size());
        assertEquals(3f, points.get(1).getX(), 0f);
        assertEquals(62.5f, points.get(1).getY(), 0f);
        // An x of 0 is formatted as the birth label instead of a month count.
        assertEquals("出生", chart.getXAxis().getValueFormatter().getFormattedValue(0f, chart.getXAxis()));
    }

    /** The curve comes from the baby's growth records, at their month of age. */
    @Test
    public void theCurveIsDrawnFromTheBabysGrowthRecords() {
        long birthday = signInWithBabyBorn();
        rule.server.store("member/growth/v1/time_car/baby_growth", Map.of("baby_id", "7", "height", "50", "date", String.valueOf(birthday)));
        // 61 days after the birthday (61 × 86400 = 5,270,400 seconds) counts as month 2, so the
        // second point is expected at x 2 with height 58.5.
        rule.server.store("member/growth/v1/time_car/baby_growth", Map.of("baby_id", "7", "height", "58.5", "date", String.valueOf(birthday + 61 * 86400)));
        LineChartInViewPager chart = heightChart();
        List<Entry> points = chart.getData().getDataSets().get(3).getEntries();
        assertEquals(2, points.size());
        assertEquals(2f, points.get(1).getX(), 0f);
        assertEquals(58.5f, points.get(1).getY(), 0f);
    }

    /** A record at nine months sits over the reference rows of nine months, whose rows skip months after six. */
    @Test
    public void theBabysPointLinesUpWithTheReferenceRowOfItsMonth() {
        long birthday = signInWithBabyBorn();
        // 274 days after birth falls in month 9; the test then checks that a reference row exists
        // at that x, even though the rows skip months after six.
        rule.server.store("member/growth/v1/time_car/baby_growth", Map.of("baby_id", "7", "height", "72", "date", String.valueOf(birthday + 274 * 86400)));
        LineChartInViewPager chart = heightChart();
        float x = chart.getData().getDataSets().get(3).getEntries().get(0).getX();
        assertEquals(9f, x, 0f);
        assertEquals("9个月", chart.getXAxis().getValueFormatter().getFormattedValue(x, chart.getXAxis()));
        // Finds the median entry that shares the baby's x; get() throws if no reference row sits
        // at month 9, which fails the test.
        Entry median = chart.getData().getDataSets().get(1).getEntries().stream().filter(e -> e.getX() == x).findFirst().get();
        assertEquals(72.0f, median.getY(), 0f);
    }

    /** A girl's record opens her growth curves over the girls' reference tables. */
    @Test
    public void aGirlsCurvesFromHerRecordUseTheGirlsTables() {
        rule.signIn();
        PrefsUtils.putLong("BABY_CART_ID", 7L);
        // The profile has sex "0"; the first median value of 49.1 asserted below is what marks the
        // girls' table being used.
        rule.server.store("member/user/v1/baby/babies", Map.of("baby_id", "7", "nickname", "豆豆", "stage", "3", "sex", "0"));
        InoculationRecordActivity record = Robolectric.buildActivity(InoculationRecordActivity.class).setup().get();
        // Waits until the header shows the nickname, so the profile has loaded before the growth
        // button is tapped.
        MainLooper.idleUntil(() -> InoculationRecordActivityTest.headerName(InoculationRecordActivityTest.rows(record, R.id.rv_inoculation_record, 2)).equals("豆豆"));
        record.findViewById(R.id.tv_xb_growth).performClick();
        // Only the start is checked here; heightChart builds a new GrowthRecordActivity without
        // this intent, so the girl's tables must come from state kept after the profile load, not
        // from extras of this intent.
        assertEquals(GrowthRecordActivity.class.getName(), shadowOf(record).getNextStartedActivity().getComponent().getClassName());
        assertEquals(49.1f, heightChart().getData().getDataSets().get(1).getEntries().get(0).getY(), 0f);
    }

    /** Signs in with baby 7 chosen, and stores the baby as born at the returned time (seconds). */
    private long signInWithBabyBorn() {
        rule.signIn();
        PrefsUtils.putLong("BABY_CART_ID", 7L);
        // A fixed birthday in epoch seconds, so the ages worked out from record dates come out the
        // same on every run.
        long birthday = 1_700_000_000L;
        rule.server.store("member/user/v1/baby/babies", Map.of("baby_id", "7", "stage", "3", "birthday", String.valueOf(birthday)));
        return birthday;
    }

    /** Opens the growth screen on its height tab and waits for the chart's data. */
    private static LineChartInViewPager heightChart() {
        GrowthRecordActivity activity = Robolectric.buildActivity(GrowthRecordActivity.class).setup().get();
        ((ViewPager) activity.findViewById(R.id.vp_growth_recoder)).setCurrentItem(1);
        // A one-element array lets the lambda store the found chart, because locals captured by a
        // lambda must be effectively final.
        LineChartInViewPager[] chart = new LineChartInViewPager[1];
        MainLooper.idleUntil(() -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                // Only a resumed GrowthRecordFragment is taken, and the loop runs again on every
                // idle step until that fragment's chart is found.
                if (f instanceof GrowthRecordFragment && f.isResumed()) chart[0] = f.getView().findViewById(R.id.lcv_growth_record);
            }
            // The chart's data stays null until the server's answer has been drawn, so both
            // conditions are needed.
            return chart[0] != null && chart[0].getData() != null;
        });
        return chart[0];
    }
}
