/*
 * Drives the add-growth-record screen. The start helper signs in, stores cart baby id 7 in prefs,
 * opens the screen with record type 0 and fills the height, weight and head fields. The save
 * helper waits past the tap throttle and taps the title bar's right button, and open chains the
 * two. The tests then check one of two outcomes. Either the posted form (baby id, values, chosen
 * date) arrives and the screen closes, or the screen shows a toast refusing a value and nothing is
 * posted.
 */
package com.norvoria.motherandbaby.module.inoculation.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;

import com.calvatra.framlib.baseapp.BaseApplication;
import com.calvatra.framlib.commonwidget.finder.addresswheelfinder.widget.WheelView;
import com.calvatra.framlib.util.AppTimeInfo;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.Date;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class AddGrowthRecordActivityTest {

    /**
     * Endpoint the screen posts a new record to; the tests read its last request and its stored
     * entries.
     */
    private static final String GROWTH = "member/growth/v1/time_car/baby_growth";

    @Rule
    public StandInServerRule rule = new StandInServerRule();

    /**
     * Fills and submits in one step; a test that must act between filling and saving calls start
     * and save itself.
     */
    private AddGrowthRecordActivity open(String height, String weight, String head) {
        return save(start(height, weight, head));
    }

    private AddGrowthRecordActivity start(String height, String weight, String head) {
        rule.signIn();
        // The stored cart baby id is what the screen sends as baby_id, checked as "7" below.
        PrefsUtils.putLong("BABY_CART_ID", 7L);
        AddGrowthRecordActivity activity = Robolectric.buildActivity(AddGrowthRecordActivity.class,
                new Intent().putExtra("GROWTHRECORDTYPE", 0)).setup().get();
        ((EditText) activity.findViewById(R.id.et_add_height_growth_record)).setText(height);
        ((EditText) activity.findViewById(R.id.et_add_weight_growth_record)).setText(weight);
        ((EditText) activity.findViewById(R.id.et_add_head_circumference_growth_record)).setText(head);
        return activity;
    }

    private AddGrowthRecordActivity save(AddGrowthRecordActivity activity) {
        try {
            Thread.sleep(1001); // ClickThrottle drops a second tap on the same view id within a second
        } catch (InterruptedException e) {
            // Wraps the interruption in an AssertionError so the helper needs no throws clause and
            // the test fails instead of tapping too early.
            throw new AssertionError(e);
        }
        activity.findViewById(R.id.tv_ntb_right).performClick();
        return activity;
    }

    @Test
    public void aRecordIsPostedForTheCartBabyAndTheScreenCloses() {
        AddGrowthRecordActivity activity = open("75.5", "9.8", "45");
        // The post completes asynchronously, so the test waits until the screen is finishing
        // before reading what the server received.
        MainLooper.idleUntil(activity::isFinishing);
        Map<String, String> sent = rule.lastReceived(GROWTH);
        assertEquals("7", sent.get("baby_id"));
        assertEquals("75.5", sent.get("height"));
        assertEquals("9.8", sent.get("weight"));
        assertEquals("45", sent.get("head_circum_ference"));
        // A single stored record shows the form was posted once.
        assertEquals(1, rule.server.stored(GROWTH).size());
    }

    /** Opens the date picker, turns its year wheel back a year and confirms. */
    private void pickLastYear(AddGrowthRecordActivity activity) {
        activity.findViewById(R.id.tv_add_date_growth_record).performClick();
        // Climbs from the dialog's submit button up two parents to the picker's root; this rests
        // on that exact view tree.
        ViewGroup root = (ViewGroup) ShadowDialog.getLatestDialog().findViewById(com.calvatra.framlib.R.id.picker_submit).getParent().getParent();
        // Takes the first child of the root's last child as the year wheel, which again rests on
        // the picker's layout order.
        WheelView years = (WheelView) ((ViewGroup) root.getChildAt(root.getChildCount() - 1)).getChildAt(0);
        int old = years.getValue();
        years.setValue(old - 1);
        // setValue alone does not notify the picker, so the listener is called by hand with the
        // old and new values, as a user's scroll would.
        shadowOf(years).getOnValueChangeListener().onValueChange(years, old, years.getValue());
        ShadowDialog.getLatestDialog().findViewById(com.calvatra.framlib.R.id.picker_submit).performClick();
    }

    private String sentDay() {
        // The posted date is in epoch seconds; multiplying by 1000 gives milliseconds, and
        // formatting both sides the same way compares days, not times.
        return AppTimeInfo.formatDate(new Date(Long.parseLong(rule.lastReceived(GROWTH).get("date")) * 1000L));
    }

    @Test
    public void aMeasurementFromAnEarlierDayCanBeDatedSo() {
        AddGrowthRecordActivity activity = start("75.5", "9.8", "45");
        pickLastYear(activity);
        MainLooper.idleUntil(save(activity)::isFinishing);
        // Expected day: today with the year moved back by one, matching the single step of the
        // year wheel.
        Calendar lastYear = Calendar.getInstance();
        lastYear.add(Calendar.YEAR, -1);
        assertEquals(AppTimeInfo.formatDate(lastYear.getTime()), sentDay());
    }

    @Test
    public void emptyOrImplausibleValuesAreRefusedBeforeSending() {
        // Each open call builds a fresh screen and the latest toast is read right after, so each
        // check sees only its own refusal.
        open("", "9.8", "45");
        assertEquals("请输入宝宝的身高信息", ShadowToast.getTextOfLatestToast());
        // By these cases, a height of 220 is refused while 75 passes, and a head size of 70 is
        // refused while 45 passes.
        open("220", "9.8", "45");
        assertEquals("请正确输入宝宝的身高信息", ShadowToast.getTextOfLatestToast());
        AddGrowthRecordActivity last = open("75", "9.8", "70");
        assertEquals("请正确输入宝宝的头围信息", ShadowToast.getTextOfLatestToast());
        assertTrue(!last.isFinishing());
        // No request reached the growth endpoint across all three refusals.
        assertNull(rule.lastReceived(GROWTH));
    }

    @Test
    public void aLoneDecimalPointIsRefusedAsAHeight() {
        // A lone "." gets the same message as an out-of-range height, not the one for an empty
        // height.
        AddGrowthRecordActivity activity = open(".", "9.8", "45");
        assertEquals("请正确输入宝宝的身高信息", ShadowToast.getTextOfLatestToast());
        assertTrue(!activity.isFinishing());
    }
}
